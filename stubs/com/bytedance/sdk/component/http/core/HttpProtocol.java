// Stand-in for the Pangle SDK's com.bytedance.sdk.component.http.core.HttpProtocol (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.http.core;

public class HttpProtocol {
    public HttpProtocol() {
    }
}
