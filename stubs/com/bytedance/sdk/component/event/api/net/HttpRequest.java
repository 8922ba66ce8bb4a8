// Stand-in for the Pangle SDK's com.bytedance.sdk.component.event.api.net.HttpRequest (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.event.api.net;

public class HttpRequest {
    public HttpRequest() {
    }
}
