// Stand-in for the Pangle SDK's com.bytedance.sdk.component.net.http.HttpResponse (the SDK is not in this build): a fetch result (status code, body, error reason, headers); only the members its callers use.
package com.bytedance.sdk.component.net.http;

import java.util.Map;

public class HttpResponse<T> {
    public final int code;
    public final T body;
    public final String errorReason;
    public final Map<String, String> headers;

    public HttpResponse(int code, T body, String errorReason, Map<String, String> headers) {
        this.code = code;
        this.body = body;
        this.errorReason = errorReason;
        this.headers = headers;
    }
}
