/*
 * Builds the report for the app-activity collector type. It adds two fixed fields and SDK info to
 * the base collector's result, then device details built from configuration, stored and custom
 * parameters, and finally a signature for the type.
 */
package com.bytedance.vf.s.activitystate;

import android.content.Context;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.core.config.CollectorType;
import com.bytedance.core.config.SdkState;
import com.bytedance.crash.report.DeviceInfoBuilder;
import com.bytedance.crash.report.ExceptionReport;
import com.bytedance.diagnostics.ParamUtils;

import app.crypto.Base64Decryptor;

public class AppActivityRequest extends BaseCollector {
    public AppActivityRequest(Context context, ActivityTracker tracker, ProgressTracker params) {
        super(CollectorType.APP_ACTIVITY, context, tracker, params);
    }

    @Override
    public ExceptionReport collect(ExceptionReport report) {
        // Here the local name context holds the report; this.context is the Android Context
        // inherited from the base collector.
        ExceptionReport context = super.collect(report);
        context.put(StringDecoder.decryptString(new byte[]{}, 34), 1);
        context.put(StringDecoder.decryptString(new byte[]{}, 168), Base64Decryptor.decodeString(new byte[]{}, 226));
        appendSdkInfo(context);
        DeviceInfoBuilder params = DeviceInfoBuilder.create(this.context);
        // Parameters are merged in order: configuration parameters, then the param store's, then
        // the custom value from the progress tracker.
        params.mergeParams(SdkState.getConfig().getParams());
        params.mergeParams(SdkState.getParamStore().getParams());
        params.putCustomParam(this.params.getParam());
        context.putDetails(params);
        // Called after putDetails, so the report already holds the merged parameters when they are
        // passed in with this collector's type.
        ParamUtils.fillSignature(context, params, this.type);
        return context;
    }
}
