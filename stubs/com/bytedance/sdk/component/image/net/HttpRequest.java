// Stand-in for the Pangle SDK's com.bytedance.sdk.component.image.net.HttpRequest (the SDK is not in this build): what an image request sends (method, headers, body, progress listener).
package com.bytedance.sdk.component.image.net;

import java.util.Map;

public class HttpRequest {
    public final String method;
    public final Map<String, String> headers;
    public final byte[] body;
    public final com.bytedance.sdk.component.image.ProgressListener listener;

    public HttpRequest(String method, Map<String, String> headers, byte[] body, com.bytedance.sdk.component.image.ProgressListener listener) {
        this.method = method;
        this.headers = headers;
        this.body = body;
        this.listener = listener;
    }
}
