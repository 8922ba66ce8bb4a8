// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.commercial.model.WebViewLoadMsg: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.commercial.model;

public class WebViewLoadMsg {
    public java.lang.String costTime;
    public java.lang.String failReason;
    public java.lang.String interval;
    public int state;
    public java.lang.String url;
    public WebViewLoadMsg() {}
    public java.lang.Object setUrl(java.lang.String p0) { return null; }
}
