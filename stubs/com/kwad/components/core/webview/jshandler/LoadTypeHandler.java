// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.webview.jshandler.LoadTypeHandler: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.webview.jshandler;

public class LoadTypeHandler {
    public LoadTypeHandler() {}
    public static class LoadTypeData {
        public int loadType;
        public LoadTypeData() {}
    }
}
