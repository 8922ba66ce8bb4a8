/*
 * Serves as the abstract base for objects that intercept a WebView's resource requests and report
 * events about them. The constructor builds one JSON parameter object describing the page, device,
 * app, network and session, then calls sendEvent with the page URL and API name straight away.
 * Subclasses supply the rest of the lifecycle: binding a WebView, loading a URL, intercepting
 * requests, handling and answering responses, and reporting ad events. start only delegates to the
 * abstract reset. The pageLoaded and closed flags and params are shared state that subclasses read
 * and change.
 */
package com.bytedance.sdk.openadsdk.request.intercept;

import android.content.Context;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.net.request.MediaType2;
import com.bytedance.sdk.component.utils.DeviceIdUtils;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AdSessionInfo;
import com.bytedance.sdk.openadsdk.core.SdkConfig;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.device.DeviceInfo;
import com.bytedance.sdk.openadsdk.request.CacheCallback;
import com.bytedance.sdk.openadsdk.request.ResponseBody2;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import app.crypto.Base64Decryptor;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsBridge {
    public CacheCallback listener;
    public String pageUrl;
    public String apiName;
    public String sessionId = "";

    /**
     * AtomicBoolean lets subclasses set and read this flag from different threads without locking;
     * the base class only gives it its initial false value.
     */
    public AtomicBoolean pageLoaded = new AtomicBoolean(false);

    public AtomicBoolean closed = new AtomicBoolean(false);

    /**
     * Built once in the constructor; if a JSONException stops it partway, it keeps only the keys
     * put before the failure.
     */
    public JSONObject params;

    /**
     * Lets respond hand back a success flag and a result map when an asynchronous answer is ready.
     */
    public interface ResultCallback {
        void onResult(boolean success, Map<String, Object> result);
    }

    /**
     * message is only read for a WebResourceRecorder and url only for a WebResourceCache, so
     * message must be non-null for the recorder subtype.
     */
    public JsBridge(CacheCallback listener, String pageUrl, String apiName, JSONObject message, String url, String sessionId) {
        this.listener = listener;
        this.pageUrl = pageUrl;
        this.apiName = apiName;
        this.sessionId = sessionId;

        params = new JSONObject();
        try {
            // The subtype check selects which extra fields go in before the common ones; other
            // subtypes get only the common fields.
            if (this instanceof WebResourceCache) {
                params.putOpt(Base64Decryptor.decodeString(new byte[]{}, 39), url);
                params.putOpt(Base64Decryptor.decodeString(new byte[]{}, 9), StringDecoder.decryptString(new byte[]{}, 64));
                // Dividing currentTimeMillis by 1000 stores whole seconds, for example
                // 1700000000123 ms becomes 1700000000.
                params.putOpt(StringDecoder.decryptString(new byte[]{}, 181), System.currentTimeMillis() / 1000);
            }else if (this instanceof WebResourceRecorder) {
                params.putOpt(Base64Decryptor.decodeString(new byte[]{}, 129), System.currentTimeMillis() / 1000);
                // optString yields an empty string when message lacks the key, so the recorder
                // never fails on a missing field.
                params.putOpt(Base64Decryptor.decodeString(new byte[]{}, 113), message.optString(Base64Decryptor.decodeString(new byte[]{}, 187)));
                params.putOpt(StringDecoder.decryptString(new byte[]{}, 117), message.optString(StringDecoder.decryptString(new byte[]{}, 134)));
            }
            // From here on, every subtype gets the same fields describing the page, device, user,
            // app, network, channel and the two session identifiers.
            params.putOpt(Base64Decryptor.decodeString(new byte[]{}, 174), pageUrl);
            params.putOpt(StringDecoder.decryptString(new byte[]{}, 188), DeviceIdUtils.getDeviceIdFromContext(SdkContext.getContext()));
            params.putOpt(Base64Decryptor.decodeString(new byte[]{}, 89), AdSdkManager.getInstance().getUserId());
            params.putOpt(Base64Decryptor.decodeString(new byte[]{}, 74), AdSdkManager.getInstance().getAppName());
            params.putOpt(StringDecoder.decryptString(new byte[]{}, 125), DeviceInfo.getNetworkType());
            params.putOpt(Base64Decryptor.decodeString(new byte[]{}, 168), SdkConfig.appChannel);
            params.putOpt(StringDecoder.decryptString(new byte[]{}, 8), Base64Decryptor.decodeString(new byte[]{}, 54));
            params.putOpt(Base64Decryptor.decodeString(new byte[]{}, 71), StringDecoder.decryptString(new byte[]{}, 111));
            params.putOpt(Base64Decryptor.decodeString(new byte[]{}, 107), AdSessionInfo.getSessionId());
            // org.json putOpt skips a null value, so a null sessionId leaves this key out instead
            // of storing null.
            params.putOpt(Base64Decryptor.decodeString(new byte[]{}, 199), sessionId);
        } catch (JSONException e) {
            Logger2.logThrowable(e);
        }

        // sendEvent runs inside the base constructor, so a subclass override executes before the
        // subclass's own field initializers and constructor body and must not rely on them.
        sendEvent(pageUrl, apiName);
    }

    public void start() {
        reset();
    }

    public abstract void stop();

    public abstract boolean canHandle(MediaType2 mediaType2);

    public abstract void interceptRequest(Context context, String url, ResponseBody2 request, WebResourceResponse response, MediaType2 mediaType2, Map<String, Object> result);

    public abstract void handleResponse(Context context, String url, ResponseBody2 request, WebResourceResponse response, MediaType2 mediaType2, Map<String, Object> result);

    public abstract void loadUrl(String url);

    public abstract boolean bindWebView(WebView wv);

    public abstract void respond(ResponseBody2 request, WebResourceResponse response, MediaType2 mediaType2, ResultCallback callback);

    public abstract void reset();

    public abstract void sendEvent(String url, String tag);

    public abstract void sendAdEvent(JSONObject value, String url, MediaType2 mediaType, String status, String desc,
                                        Map<String, String> header, Map<String, Object> result);
}
