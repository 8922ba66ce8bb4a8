// Stand-in for the Pangle SDK's com.bytedance.sdk.component.image.HttpClient (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.image;

public class HttpClient {
    public HttpClient() {
    }
}
