// Stand-in for the Pangle SDK's com.bytedance.sdk.component.engine.api.request.RequestBuilder (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.engine.api.request;

public class RequestBuilder {
    public RequestBuilder() {
    }
}
