// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.webview.jshandler.ApkStatusJsHandler: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.webview.jshandler;

public class ApkStatusJsHandler {
    public ApkStatusJsHandler() {}
    public ApkStatusJsHandler(com.kwad.sdk.core.webview.JsBridgeRegistrar p0) {}
    public static class SizeInfo {
        public int height;
        public int width;
        public SizeInfo() {}
    }
}
