// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.webview.a_2: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.webview;

public class a_2 {
    public a_2() {}
    public a_2(com.kwad.sdk.core.webview.KsAdWebView p0) {}
    public void a(com.kwad.components.core.webview.jshandler.af p0) {}
    public void a(com.kwad.components.core.webview.jshandler.ai p0) {}
    public void a(com.kwad.components.core.webview.jshandler.am p0) {}
    public void b(com.kwad.components.core.webview.jshandler.o p0) {}
    public void b(com.kwad.components.core.webview.jshandler.n p0) {}
    public void destroy() {}
    public void a(com.kwad.components.core.webview.jshandler.as p0) {}
}
