// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.endcard.web.handler.UrlHandler (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.endcard.web.handler;

public class UrlHandler {
    public UrlHandler() {
    }
}
