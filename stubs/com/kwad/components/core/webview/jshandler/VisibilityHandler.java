// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.webview.jshandler.VisibilityHandler: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.webview.jshandler;

public class VisibilityHandler {
    public VisibilityHandler() {}
    public static class VisibilityState {
        public int visibility;
        public VisibilityState() {}
    }
}
