// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.webview.jshandler.o: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.webview.jshandler;

public class o {
    public o() {}
    public o(com.kwad.sdk.core.webview.b_2 p0) {}
}
