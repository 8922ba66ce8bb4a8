// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.webview.jsbridge.HandlerCallback: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.webview.jsbridge;

public class HandlerCallback {
    public HandlerCallback() {}
    public void onResult(java.lang.Object p0) {}
    public void onSuccess(java.lang.Object p0) {}
    public void sendResult(java.lang.Object p0) {}
    public void onError(int p0, java.lang.String p1) {}
}
