/*
 * Adapts the SDK's configuration and utilities to the event-log engine's AdSettings contract.
 * SdkInitializer.initSdk hands a new instance to the engine, which then asks it for executors, a
 * looper, an HTTP client, a payload builder and feature switches, most of them read live from
 * SdkContext or ConfigManager on each call. createRequestItem turns a JSON event into a cache
 * entry tagged with the process-wide SdkInitializer.SESSION_ID. handleResult passes upload results
 * to AdReporter unless a flagged report meets the matching setting.
 */
package com.bytedance.sdk.openadsdk.core.upload;

import android.content.Context;
import android.os.Looper;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.eventlog.api.AdSettings;
import com.bytedance.sdk.component.eventlog.api.PayloadBuilder;
import com.bytedance.sdk.component.eventlog.api.RequestItem;
import com.bytedance.sdk.component.eventlog.api.net.HttpClient;
import com.bytedance.sdk.component.eventlog.core.EngineHook;
import com.bytedance.sdk.component.ei.cache.entry.JsonCacheEntry;
import com.bytedance.sdk.component.thread.TaskExecutor;
import com.bytedance.sdk.component.looper.HandlerPool;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.config.ConfigManager;
import com.bytedance.sdk.openadsdk.core.config2.SdkMode;
import com.bytedance.sdk.openadsdk.core.util.AdUtils;
import com.bytedance.sdk.openadsdk.core.report2.AdReporter;
import com.bytedance.sdk.openadsdk.core.tt.report.AdEventBuilder;

import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import app.crypto.Base64Decryptor;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigAdapter implements AdSettings {

    @Override
    public RequestItem createRequestItem(JSONObject event) {
        try {
            // Both puts mutate the caller's event before it is serialized below; a JSONException
            // is only logged, so an entry is still built from whatever fields were added.
            event.put(Base64Decryptor.decodeString(new byte[]{}, 229), true);
            event.put(StringDecoder.decryptString(new byte[]{}, 152), SdkInitializer.SESSION_ID);
        } catch (JSONException e) {
            com.bytedance.sdk.component.utils.Logger2.logException(e);
        }
        // The whole event JSON becomes the description text of a generic ad event, so the engine
        // stores it as an opaque string.
        AdEventBuilder builder = AdEventBuilder.create()
                .setAdType(StringDecoder.decryptString(new byte[]{}, 155))
                .setDescription(event.toString());
        // Each call draws a fresh random UUID as the entry id, so submitting the same event twice
        // yields two distinct entries.
        JsonCacheEntry entry = new JsonCacheEntry(UUID.randomUUID().toString(), builder.toJson());
        entry.setChannel((byte) 0);
        // Fixed at 2, whereas SdkInitializer.reportEvent uses 1 for priority events and 2
        // otherwise, with category 0 instead of 1.
        entry.setPriority((byte) 2);
        entry.setCategory((byte) 1);
        return entry;
    }

    @Override
    public boolean isAvailable(Context context) {
        return com.bytedance.sdk.component.utils.DeviceIdUtils.isAvailable(context);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public EngineHook getEngineHook() {
        return null;
    }

    @Override
    public PayloadBuilder getPayloadBuilder() {
        return AdRequestPayloadBuilder.instance;
    }

    @Override
    public HttpClient createHttpClient() {
        // A new probe client is built on each call from the probe config current at that moment.
        return new DirectIpProbe(ConfigManager.getInstance().getConfig().getProbeConfig());
    }

    public ExecutorService getExecutorService() {
        return TaskExecutor.getExecutorService();
    }

    @Override
    public boolean isExtraEnabled() {
        return SdkContext.getConfig().isExtraEnabled();
    }

    @Override
    public boolean isNormalMode() {
        return SdkMode.isNormalMode();
    }

    @Override
    public int getFlags() {
        return 0;
    }

    @Override
    public boolean isLogEnabled() {
        return false;
    }

    @Override
    public String encode(String str) {
        return com.bytedance.sdk.component.utils.JsonUtils.encode(str);
    }

    @Override
    public boolean isLogUploadEnabled() {
        return SdkContext.getConfig().isLogEnabled();
    }

    @Override
    public String decode(String str) {
        return com.bytedance.sdk.component.utils.JsonUtils.decode(str);
    }

    @Override
    public String getClientId() {
        return AdUtils.getClientId();
    }

    @Override
    public String getLabel() {
        return StringDecoder.decryptString(new byte[]{}, 146);
    }

    @Override
    public Looper getLooper() {
        // Engine work bound to a looper runs on the shared pool's secondary handler thread.
        return HandlerPool.getInstance().getSecondaryHandler().getLooper();
    }

    @Override
    public Executor getServiceExecutor() {
        // Returns the same TaskExecutor service as getExecutorService.
        return getExecutorService();
    }

    @Override
    public Executor getExecutor() {
        return TaskExecutor.getExecutor();
    }

    @Override
    public void handleResult(JSONObject object, JSONObject report) {
        boolean uploadSuccessEnabled = SdkContext.getConfig().isUploadSuccessEnabled();
        // Skipped only when the report carries the flag and the setting is on.
        boolean internalTestFlag = report != null &&
                report.optInt(StringDecoder.decryptString(new byte[]{}, 96)) == 1;
        // For example, a null report or a flag value of 0 is forwarded whatever the setting, and a
        // flag of 1 is forwarded while the setting is off.
        if (!internalTestFlag || !uploadSuccessEnabled) {
            AdReporter.reportFromJson(object, report);
        }
    }

    @Override
    public boolean isLocalOnly() {
        return false;
    }
}
