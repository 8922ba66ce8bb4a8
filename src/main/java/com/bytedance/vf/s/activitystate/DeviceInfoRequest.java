/*
 * Builds the report for the device-info collector type. It adds device details merged from
 * configuration, stored and custom parameters to the base collector's result, plus the current
 * process name, then fills in a signature for that type.
 */
package com.bytedance.vf.s.activitystate;

import android.content.Context;

import com.bytedance.core.config.CollectorType;
import com.bytedance.core.config.SdkState;
import com.bytedance.crash.report.DeviceInfoBuilder;
import com.bytedance.crash.report.ExceptionReport;
import com.bytedance.diagnostics.ParamUtils;
import com.bytedance.diagnostics.ProcessMemoryUtil;

import app.crypto.Base64Decryptor;

public class DeviceInfoRequest extends BaseCollector {
    public DeviceInfoRequest(Context context, ActivityTracker tracker, ProgressTracker params) {
        super(CollectorType.DEVICE_INFO, context, tracker, params);
    }

    @Override
    public ExceptionReport collect(ExceptionReport report) {
        // The local name context holds the report, while this.context is the Android Context used
        // for the builder and the process name.
        ExceptionReport context = super.collect(report);
        DeviceInfoBuilder params = DeviceInfoBuilder.create(this.context);
        params.mergeParams(SdkState.getConfig().getParams());
        params.mergeParams(SdkState.getParamStore().getParams());
        params.putCustomParam(this.params.getParam());
        context.putDetails(params);
        context.put(Base64Decryptor.decodeString(new byte[]{}, 97), ProcessMemoryUtil.getProcessName(this.context));
        // Runs last, after the details and the process name have been added to the report.
        ParamUtils.fillSignature(context, params, this.type);
        return context;
    }
}
