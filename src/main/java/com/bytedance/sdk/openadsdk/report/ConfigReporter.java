/*
 * Forwards log events, reports and request rewriting to CallTargets looked up by name in
 * LogRegistry. sendEvent and sendReport serialize a JSONObject with JsonUtils.encode, put it and
 * an int into a HashMap, and dispatch the map as call type 2 or 3. applyConfig passes a URL as
 * call type 1 and applies what comes back. The two send methods swallow every Throwable, including
 * a NullPointerException from a null logArgs, while applyConfig lets exceptions propagate.
 */
package com.bytedance.sdk.openadsdk.report;

import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.fileCache.BaseRequest;
import com.bytedance.sdk.component.utils.JsonUtils;
import com.bytedance.sdk.openadsdk.core.event.provider.LogRegistry;

import java.util.HashMap;
import java.util.Map;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class ConfigReporter extends MethodBridge {

    public static CallTarget bridge;

    public static void sendEvent(JSONObject logArgs, int time) {
        try {

            CallTarget result = LogRegistry.findRegistry(Base64Decryptor.decodeString(new byte[]{}, 222));
            // No registered target means the event is silently dropped.
            if (result == null) {
                return;
            }

            String args = JsonUtils.encode(logArgs.toString()).toString();

            HashMap<String, Object> obj = new HashMap<>();
            obj.put(Base64Decryptor.decodeString(new byte[]{}, 194), args);
            obj.put(StringDecoder.decryptString(new byte[]{}, 114), time);
            // Type 2 picks the method the target registered for that number; the returned value is
            // ignored.
            result.call(2, obj);
        } catch (Throwable ignored) {
        }

    }

    public static String applyConfig(BaseRequest request, String url) {
        CallTarget result = LogRegistry.findRegistry(Base64Decryptor.decodeString(new byte[]{}, 5));
        if (result == null) {
            // Without a target, or below when the call returns null, the URL is returned
            // unchanged.
            return url;
        }

        Map<String, Object> rs = result.call(1, url);
        if (rs == null) {
            return url;
        }

        String t = (String) rs.get(StringDecoder.decryptString(new byte[]{}, 194));
        // An empty or missing replacement keeps the original URL; headers are still applied either
        // way.
        if (!TextUtils.isEmpty(t)) {
            url = t;
        }

        Map<String, String> header = (Map<String, String>) rs.get(StringDecoder.decryptString(new byte[]{}, 153));
        if (header != null) {
            for (String h : header.keySet()) {
                request.addHeader(h, header.get(h));
            }
        }
        return url;
    }

    public static void sendReport(JSONObject body, int type) {
        try {

            CallTarget result = LogRegistry.findRegistry(Base64Decryptor.decodeString(new byte[]{}, 152));
            if (result == null || body == null) {
                return;
            }

            String args = JsonUtils.encode(body.toString()).toString();

            HashMap<String, Object> obj = new HashMap<>();
            obj.put(Base64Decryptor.decodeString(new byte[]{}, 51), args);
            obj.put(StringDecoder.decryptString(new byte[]{}, 86), type);
            result.call(3, obj);
        } catch (Throwable ignored) {
        }

    }

    @Override
    public String getTag() {
        return Base64Decryptor.decodeString(new byte[]{}, 87);
    }
}
