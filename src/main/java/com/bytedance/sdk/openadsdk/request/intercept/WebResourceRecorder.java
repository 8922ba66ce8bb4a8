/*
 * Records which resource urls the WebView requests, grouped by the listener's current index, into
 * the params JSON inherited from JsBridge, and reports that JSON when stopped. reset stores
 * apiName and an empty records array. loadUrl appends a record holding the current index and the
 * loaded url. respond files each response url under its media subtype in the record that matches
 * the current index. stop hands sendRecords to the listener. The bind, event, intercept and handle
 * overrides do nothing or return true, and respond always reports false, so this class only
 * observes traffic and never supplies a response.
 */
package com.bytedance.sdk.openadsdk.request.intercept;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.net.request.MediaType2;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.upload.AdEventReporter;
import com.bytedance.sdk.openadsdk.request.CacheCallback;
import com.bytedance.sdk.openadsdk.request.ResponseBody2;

import java.util.Map;

import app.crypto.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

public class WebResourceRecorder extends JsBridge {
    /**
     * Key of the records array in params, read by findCurrentRecord and loadUrl and reset by
     * reset.
     */
    private String recordsKey = StringDecoder.decryptString(new byte[]{}, 104);

    @Override // com.bytedance.sdk.openadsdk.request.intercept.JsBridge
    public boolean bindWebView(WebView webView) {
        return true;
    }

    @Override // com.bytedance.sdk.openadsdk.request.intercept.JsBridge
    public void sendAdEvent(JSONObject jSONObject, String str, MediaType2 mediaType2, String str2, String str3, Map<String, String> map, Map<String, Object> map2) {
    }

    @Override // com.bytedance.sdk.openadsdk.request.intercept.JsBridge
    public void sendEvent(String str, String str2) {
    }

    public WebResourceRecorder(CacheCallback cacheCallback, String str, String str2, JSONObject jSONObject, String str3, String str4) {
        super(cacheCallback, str, str2, jSONObject, str3, str4);
    }

    /**
     * Scans the records array in order and returns the first record whose integer field, read with
     * a default of -1, equals the listener's current index. Records that lack the field therefore
     * never match. Returns null when the array is missing, when no record matches, or when reading
     * fails.
     */
    public JSONObject findCurrentRecord() {
        try {
            int currentIndex = this.listener.getCurrentIndex().get();
            JSONArray optJSONArray = this.params.optJSONArray(this.recordsKey);
            if (optJSONArray == null) {
                return null;
            }
            int length = optJSONArray.length();
            for (int index = 0; index < length; index++) {
                JSONObject jSONObject = optJSONArray.getJSONObject(index);
                int optInt = jSONObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 17), -1);
                if (optInt != -1 && optInt == currentIndex) {
                    return jSONObject;
                }
            }
            return null;
        } catch (Exception e) {
            Logger2.logException(e);
            return null;
        }
    }

    @Override // com.bytedance.sdk.openadsdk.request.intercept.JsBridge
    public boolean canHandle(MediaType2 mediaType2) {
        // Returns true for every media type, including null.
        return true;
    }

    @Override // com.bytedance.sdk.openadsdk.request.intercept.JsBridge
    public void reset() {
        try {
            // putOpt skips the write when apiName is null, while the records array is always
            // replaced, which drops any earlier records.
            this.params.putOpt(StringDecoder.decryptString(new byte[]{}, 151), this.apiName);
            this.params.put(this.recordsKey, new JSONArray());
        } catch (Exception e) {
            Logger2.logException(e);
        }
    }

    @Override // com.bytedance.sdk.openadsdk.request.intercept.JsBridge
    public void interceptRequest(Context context, String str, ResponseBody2 responseBody2, WebResourceResponse webResourceResponse, MediaType2 mediaType2, Map<String, Object> map) {
    }

    @Override // com.bytedance.sdk.openadsdk.request.intercept.JsBridge
    public void handleResponse(Context context, String str, ResponseBody2 responseBody2, WebResourceResponse webResourceResponse, MediaType2 mediaType2, Map<String, Object> map) {
    }

    @Override // com.bytedance.sdk.openadsdk.request.intercept.JsBridge
    public void loadUrl(String url) {
        // If reset has not run, optJSONArray is null and the put throws inside the try, so this
        // record is only logged and then lost. The array is stored under a second key after the
        // append.
        int currentIndex = this.listener.getCurrentIndex().get();
        JSONArray optJSONArray = this.params.optJSONArray(this.recordsKey);
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecoder.decryptString(new byte[]{}, 44), currentIndex);
            jSONObject.put(Base64Decryptor.decodeString(new byte[]{}, 133), url);
            optJSONArray.put(jSONObject);
            this.params.put(StringDecoder.decryptString(new byte[]{}, 88), optJSONArray);
        } catch (Exception e) {
            Logger2.logException(e);
        }
    }

    @Override // com.bytedance.sdk.openadsdk.request.intercept.JsBridge
    public void respond(ResponseBody2 responseBody2, WebResourceResponse webResourceResponse, MediaType2 mediaType2, JsBridge.ResultCallback resultCallback) {
        Uri url = responseBody2.getUrl();
        if (url != null) {
            try {
                String uri = url.toString();
                // Default subtype, used when the media type or its subtype is null. Otherwise the
                // subtype is trimmed and lowercased, so " HTML " and "html" land in the same
                // bucket.
                String subtype = StringDecoder.decryptString(new byte[]{}, 26);
                if (!(mediaType2 == null || mediaType2.subtype() == null)) {
                    subtype = mediaType2.subtype().trim().toLowerCase();
                }
                JSONObject findCurrentRecord = findCurrentRecord();
                if (findCurrentRecord != null) {
                    // Urls accumulate per subtype within the record, and a repeated url is
                    // appended again rather than merged.
                    JSONArray optJSONArray = findCurrentRecord.optJSONArray(subtype);
                    if (optJSONArray == null) {
                        optJSONArray = new JSONArray();
                    }
                    optJSONArray.put(uri);
                    findCurrentRecord.putOpt(subtype, optJSONArray);
                } else {
                    // When no record matches the current index, the url is dropped and only a log
                    // message is written.
                    Logger2.logMessage(Base64Decryptor.decodeString(new byte[]{}, 31), StringDecoder.decryptString(new byte[]{}, 32));
                }
            } catch (Exception e) {
                Logger2.logException(e);
                Logger2.logError(Base64Decryptor.decodeString(new byte[]{}, 14), Base64Decryptor.decodeString(new byte[]{}, 97), e);
            }
        }
        // Always reports false with no response, whether or not the url was recorded, and also
        // when the url is null.
        resultCallback.onResult(false, null);
    }

    @Override // com.bytedance.sdk.openadsdk.request.intercept.JsBridge
    public void stop() {
        // Passes sendRecords to listener.execute instead of calling it on the caller's thread.
        this.listener.execute(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                WebResourceRecorder.this.sendRecords();
            }
        });
    }

    public void sendRecords() {
        if (this.params != null) {
            // Sends the whole params JSON as a string, plus one string field of params as the
            // second argument, which optString makes empty when the field is absent. Nothing is
            // sent when params is null.
            AdEventReporter.getInstance().reportValue(this.params.toString(), this.params.optString(StringDecoder.decryptString(new byte[]{}, 107)));
        }
    }
}
