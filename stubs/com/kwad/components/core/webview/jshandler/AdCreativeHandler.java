// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.webview.jshandler.AdCreativeHandler: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.webview.jshandler;

public class AdCreativeHandler {
    public AdCreativeHandler() {}
    public static class CreativeParams {
        public int adStyle;
        public long creativeId;
        public CreativeParams() {}
    }
}
