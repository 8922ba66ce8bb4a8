// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.webview.tachikoma.model.TkWebState: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.webview.tachikoma.model;

public class TkWebState {
    public boolean enabled;
    public int type;
    public TkWebState() {}
}
