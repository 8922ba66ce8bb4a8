// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.webview.jshandler.model.WebViewPageInfo: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.webview.jshandler.model;

public class WebViewPageInfo {
    public int errorCode;
    public java.lang.String errorMsg;
    public com.kwad.sdk.core.webview.jshandler.model.ViewRect viewRect;
    public WebViewPageInfo() {}
    public void parseJson(org.json.JSONObject p0) {}
}
