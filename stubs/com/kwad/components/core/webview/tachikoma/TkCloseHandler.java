// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.webview.tachikoma.TkCloseHandler: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.webview.tachikoma;

public class TkCloseHandler {
    private com.kwad.components.core.webview.tachikoma.TkCloseHandler.Callback callback;
    public TkCloseHandler() {}
    public TkCloseHandler(com.kwad.components.core.webview.tachikoma.TkCloseHandler.Callback p0) { this.callback = p0; }
    public void onTkClose() { if (callback != null) callback.onTkClose(); }
    public static class Callback {
        public Callback() {}
        public void onTkClose() {}
    }
}
