// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.webview.bridge.model.WebViewLaunchParams: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.webview.bridge.model;

public class WebViewLaunchParams {
    public java.lang.String packageName;
    public java.lang.String url;
    public WebViewLaunchParams() {}
}
