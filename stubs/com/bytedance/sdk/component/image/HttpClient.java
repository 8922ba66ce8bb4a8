// Stand-in for the Pangle SDK's com.bytedance.sdk.component.image.HttpClient (the SDK is not in this build): no network here; every call answers with an empty response (code 0).
package com.bytedance.sdk.component.image;

public class HttpClient {
    public HttpClient() {
    }
    public NetResponse call(com.bytedance.sdk.component.image.net.HttpRequest request) {
        return new NetResponse();
    }
}
