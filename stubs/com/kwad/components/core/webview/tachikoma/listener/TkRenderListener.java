// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.webview.tachikoma.listener.TkRenderListener: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.webview.tachikoma.listener;

public class TkRenderListener {
    public TkRenderListener() {}
    public void onTkMessage(java.lang.String p0) {}
    public void onTkRenderSuccess(java.lang.String p0, long p1, long p2, long p3) {}
}
