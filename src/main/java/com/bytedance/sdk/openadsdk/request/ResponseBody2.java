/*
 * Holds the url, method and headers of a WebView resource request for the intercept code, and the
 * getters return them unchanged. The constructor reads all three from the request when one is
 * given. A non-empty string then replaces the url and sets the method to a fixed value, while the
 * headers stay as read from the request.
 */
package com.bytedance.sdk.openadsdk.request;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;

import java.util.Map;

import app.crypto.Base64Decryptor;

public class ResponseBody2 {
    private Map<String, String> headers;
    private String method;
    private Uri uri;

    /**
     * With a null request and a null or empty string, all three fields stay null; with only a
     * string, the headers stay null.
     */
    public ResponseBody2(WebResourceRequest webResourceRequest, String str) {
        if (webResourceRequest != null) {
            this.uri = webResourceRequest.getUrl();
            this.method = webResourceRequest.getMethod();
            this.headers = webResourceRequest.getRequestHeaders();
        }
        // An explicit url overrides the request's url and method.
        if (!TextUtils.isEmpty(str)) {
            this.uri = Uri.parse(str);
            this.method = Base64Decryptor.decodeString(new byte[]{}, 49);
        }
    }

    public Map<String, String> getHeaders() {
        return this.headers;
    }

    public String getMethod() {
        return this.method;
    }

    public Uri getUrl() {
        return this.uri;
    }
}
