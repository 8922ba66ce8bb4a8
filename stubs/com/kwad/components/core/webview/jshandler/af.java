// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.webview.jshandler.af: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.webview.jshandler;

public class af {
    public af() {}
    public af(com.kwad.sdk.core.webview.b_2 p0) {}
}
