// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.webview.tachikoma.render.TkRenderManager: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.webview.tachikoma.render;

public class TkRenderManager {
    private static final TkRenderManager sInstance = new TkRenderManager();
    public TkRenderManager() {}
    public static com.kwad.components.core.webview.tachikoma.render.TkRenderManager getInstance() { return sInstance; }
    public void removeListener(com.kwad.components.core.webview.tachikoma.listener.TkRenderListener p0) {}
    public void addListener(com.kwad.components.core.webview.tachikoma.listener.TkRenderListener p0) {}
}
