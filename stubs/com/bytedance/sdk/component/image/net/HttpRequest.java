// Stand-in for the Pangle SDK's com.bytedance.sdk.component.image.net.HttpRequest (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.image.net;

public class HttpRequest {
    public HttpRequest() {
    }
}
