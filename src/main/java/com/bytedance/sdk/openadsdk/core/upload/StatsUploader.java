/*
 * A singleton upload callback that turns a supplied event request into a JSON cache entry and
 * queues it. onUpload moves the work onto AsyncExecutor, applies the sampling switch, and calls
 * buildAndSend through the static upload helper. buildAndSend adds the session count, session id,
 * config flags and optional report tags to the body's extra JSON string, then enqueues the entry
 * with SdkInitializer.
 */
package com.bytedance.sdk.openadsdk.core.upload;

import android.text.TextUtils;

import app.crypto.Base64Decryptor;
import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.ei.cache.entry.JsonCacheEntry;
import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.plugin.PluginSettings;
import com.bytedance.sdk.openadsdk.core.tt.upload.UploadCallback;
import com.bytedance.sdk.openadsdk.core.util.AdUtils;
import com.bytedance.sdk.openadsdk.event.model.RequestSupplier;
import com.bytedance.sdk.openadsdk.utils.AsyncExecutor;

import java.util.UUID;

import org.json.JSONObject;

/**
 * 上报单例
 */
public class StatsUploader implements UploadCallback {

    public static final StatsUploader INSTANCE = new StatsUploader();

    private StatsUploader() {
    }

    public static void upload(StatsUploader uploader, RequestSupplier rs, boolean forceReport) {
        uploader.buildAndSend(rs, forceReport);
    }

    @Override
    public void onUpload(final RequestSupplier upload, final String key, final boolean forceReport) {
        AsyncExecutor.submit(new NamedRunnable(Base64Decryptor.decodeString(new byte[]{}, 150)) {
            @Override
            public void run() {
                // A sampled-out key is dropped only when forceReport is true; with forceReport
                // false the event is always sent. The default rate of 1 lets a key missing from
                // the config pass.
                if (!ConfigSwitch.isSwitchOn(key, 1) && forceReport) {
                    return;
                }

                StatsUploader.upload(StatsUploader.this, upload, forceReport);
            }
        });
    }

    private void buildAndSend(RequestSupplier rs, boolean forceReport) {
        try {
            // 设置通用参数
            JSONObject requestBody = rs.get().toJson();
            // A null body sends nothing.
            if (requestBody != null) {

                // The existing extra field is parsed as JSON text, and an empty value starts a
                // fresh object. Malformed text throws into the outer catch and drops the event.
                String extra = requestBody.optString(StringDecoder.decryptString(new byte[]{}, 101));
                JSONObject extraJson;
                if (TextUtils.isEmpty(extra)) {
                    extraJson = new JSONObject();
                } else {
                    extraJson = new JSONObject(extra);
                }
                // Incremented once for each body that reaches this point, even if a later step
                // throws; the same count is stored in the body and passed to enqueueRequest.
                int count = SdkInitializer.sessionCount.incrementAndGet();
                extraJson.put(StringDecoder.decryptString(new byte[]{}, 92), count);
                extraJson.put(Base64Decryptor.decodeString(new byte[]{}, 109), SdkInitializer.SESSION_ID);
                extraJson.put(Base64Decryptor.decodeString(new byte[]{}, 208), AdSdkManager.getInstance().isValidV2Config() ? 1 : 0);
                // This key may already be present from the parsed extra; a non-empty
                // AdUtils.reportExtra replaces it.
                if (!TextUtils.isEmpty(AdUtils.reportExtra)) {
                    extraJson.put(StringDecoder.decryptString(new byte[]{}, 101), AdUtils.reportExtra);
                }

                if (!TextUtils.isEmpty(AdUtils.reportTag)) {
                    extraJson.put(StringDecoder.decryptString(new byte[]{}, 222), AdUtils.reportTag);
                }

                try {
                    // The stored value is parsed as a double; an unparsable value skips only this
                    // entry.
                    String splashLoadDuration = PluginSettings.getInstance().getString(StringDecoder.decryptString(new byte[]{}, 233), Base64Decryptor.decodeString(new byte[]{}, 74));
                    double loadEndTime = Double.parseDouble(splashLoadDuration);
                    extraJson.put(StringDecoder.decryptString(new byte[]{}, 44), loadEndTime);
                } catch (Exception e) {
                }

                try {
                    extraJson.put(Base64Decryptor.decodeString(new byte[]{}, 117), AdSdkManager.getInstance().isValidConfig());
                } catch (Exception e) {
                }

                if (AdSdkManager.getInstance().isDebugMode()) {
                    extraJson.putOpt(Base64Decryptor.decodeString(new byte[]{}, 243), 1);
                }

                // The enriched object is written back as a string, not as a nested JSON object.
                requestBody.put(Base64Decryptor.decodeString(new byte[]{}, 111), extraJson.toString());

                // Each entry gets a random UUID as its id, together with channel 0, priority 3 and
                // type 1.
                JsonCacheEntry entry = new JsonCacheEntry(UUID.randomUUID().toString(), requestBody);
                entry.setChannel((byte) 0);
                entry.setPriority((byte) 3);
                entry.setType((byte) 1);
                SdkInitializer.enqueueRequest(entry, requestBody.optString(Base64Decryptor.decodeString(new byte[]{}, 238)), count);
            }
        } catch (Throwable t) { /* Empty */ }
    }
}
