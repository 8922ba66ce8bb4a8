// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.webview.tachikoma.listener.TkInfoRequestListener: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.webview.tachikoma.listener;

public class TkInfoRequestListener {
    public TkInfoRequestListener() {}
    public void onInfoRequest() {}
}
