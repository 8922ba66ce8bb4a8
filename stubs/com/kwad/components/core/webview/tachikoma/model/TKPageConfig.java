// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.webview.tachikoma.model.TKPageConfig: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.webview.tachikoma.model;

public class TKPageConfig {
    public boolean enabled;
    public int type;
    public int visibility;
    public TKPageConfig() {}
}
