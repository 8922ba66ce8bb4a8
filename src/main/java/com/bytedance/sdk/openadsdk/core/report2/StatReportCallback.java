/*
 * Fills the params of a stat event for a StatReportTask. It builds an extra object from: device
 * info for the task's slot type, ad flags and times, the task's extra map, SDK uptime and state
 * values, and material metadata. It then stores that object as a string next to the elapsed
 * seconds. StatReportTask.run creates it with the seconds it computed.
 */
package com.bytedance.sdk.openadsdk.core.report2;

import android.os.SystemClock;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.openadsdk.common.ImageUrlBuilder;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AdSettings;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.cache2.DeviceInfo;
import com.bytedance.sdk.openadsdk.core.nativeexpress.AdSlotUtils;
import com.bytedance.sdk.openadsdk.core.vendor.VendorStrategy;
import com.bytedance.sdk.openadsdk.event.callback.JsonCallback;

import java.util.Map;

import app.crypto.Base64Decryptor;

import org.json.JSONException;
import org.json.JSONObject;

public class StatReportCallback implements JsonCallback {
    public final StatReportTask task;
    public final float elapsedSeconds;

    public StatReportCallback(final StatReportTask task, final float elapsedSeconds) {
        this.task = task;
        this.elapsedSeconds = elapsedSeconds;
    }

    @Override
    public void call(JSONObject jsonObject) throws JSONException {
        JSONObject extra = new JSONObject();
        extra.put(StringDecoder.decryptString(new byte[]{}, 125), DeviceInfo.getDeviceInfo(SdkContext.getContext(), AdSlotUtils.getSlotType(this.task.tag)).toString());
        extra.put(Base64Decryptor.decodeString(new byte[]{}, 19), this.task.ad.isSplashOnly() ? 1 : 0);
        extra.put(Base64Decryptor.decodeString(new byte[]{}, 81), this.task.ad.getRenderMode());
        extra.put(Base64Decryptor.decodeString(new byte[]{}, 17), this.task.ad.getLastRequestTime());
        extra.put(StringDecoder.decryptString(new byte[]{}, 168), this.task.ad.getLastShowTime());
        Map<String, Object> extras = this.task.extras;
        if (extras != null) {
            for (Map.Entry<String, Object> entry : extras.entrySet()) {
                // Map entries are written after the ad fields, so a matching key replaces those
                // values. Fields written afterwards replace any map entry with the same key.
                extra.put(entry.getKey(), entry.getValue());
            }
        }

        // Milliseconds on the elapsedRealtime clock since AdSettings.startElapsedTime; this clock
        // is not affected by wall-clock changes.
        extra.put(StringDecoder.decryptString(new byte[]{}, 201), SystemClock.elapsedRealtime() - AdSettings.startElapsedTime);
        // Sends 0 when initialized and 1 when not.
        extra.put(Base64Decryptor.decodeString(new byte[]{}, 154), AdSettings.initialized.get() ? 0 : 1);
        extra.put(StringDecoder.decryptString(new byte[]{}, 3), AdReporter.reportCount);
        extra.put(Base64Decryptor.decodeString(new byte[]{}, 118), AdSdkManager.getInstance().getSdkState());
        extra.put(StringDecoder.decryptString(new byte[]{}, 177), AdSdkManager.getInstance().getSdkMode());
        extra.put(Base64Decryptor.decodeString(new byte[]{}, 158), VendorStrategy.getInstance().getState());
        AdReporter.putMaterialMeta(this.task.ad, this.task.tag, extra);
        ImageUrlBuilder.appendTo(extra, this.task.ad);
        jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 24), extra.toString());
        // Zero or negative seconds are reported as 0.0.
        jsonObject.putOpt(Base64Decryptor.decodeString(new byte[]{}, 138), elapsedSeconds > 0.0f ? elapsedSeconds : 0.0f);
    }
}
