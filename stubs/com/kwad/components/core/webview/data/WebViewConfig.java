// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.webview.data.WebViewConfig: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.webview.data;

public class WebViewConfig {
    public int mode;
    public java.lang.String params;
    public java.lang.String title;
    public java.lang.String url;
    public WebViewConfig() {}
}
