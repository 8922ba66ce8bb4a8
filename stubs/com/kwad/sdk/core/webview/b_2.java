// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.webview.b_2: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.webview;

public class b_2 {
    public java.lang.Object Qg;
    public int mScreenOrientation;
    public b_2() {}
    public com.kwad.sdk.core.webview.b_2 setAdTemplate(com.kwad.sdk.core.response.model.AdTemplate p0) { return this; }
}
