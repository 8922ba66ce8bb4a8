// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.webview.jshandler.ai: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.webview.jshandler;

public class ai {
    public ai() {}
    public ai(com.kwad.sdk.core.webview.b_2 p0) {}
}
