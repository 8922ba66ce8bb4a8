// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.webview.bridge.data.WebViewStatus: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.webview.bridge.data;

public class WebViewStatus {
    public int progress;
    public int status;
    public WebViewStatus() {}
}
