// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.webview.jshandler.LiveStatusHandler: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.webview.jshandler;

public class LiveStatusHandler {
    public LiveStatusHandler() {}
    public static class LiveStatus {
        public int showLiveStatus;
        public int showLiveStyle;
        public LiveStatus() {}
    }
}
