// Stand-in for the Pangle SDK's com.bytedance.sdk.component.eventlog.api.net.HttpClient (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.eventlog.api.net;

public class HttpClient {
    public HttpClient() {
    }
}
