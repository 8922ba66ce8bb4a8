// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.commercial.model.WebViewLoadMsg: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.commercial.model;

public class WebViewLoadMsg {
    public java.lang.String costTime;
    public java.lang.String failReason;
    public java.lang.String interval;
    public int state;
    public java.lang.String url;
    public WebViewLoadMsg() {}
    public com.kwad.sdk.commercial.model.WebViewLoadMsg setUrl(java.lang.String p0) { return this; }
    public com.kwad.sdk.commercial.model.WebViewLoadMsg setState(int p0) { return this; }
    public com.kwad.sdk.commercial.model.WebViewLoadMsg setCostTime(java.lang.String p0) { return this; }
    public com.kwad.sdk.commercial.model.WebViewLoadMsg setInterval(java.lang.String p0) { return this; }
    public com.kwad.sdk.commercial.model.WebViewLoadMsg setFailReason(java.lang.String p0) { return this; }
}
