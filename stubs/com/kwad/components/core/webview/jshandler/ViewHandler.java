// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.webview.jshandler.ViewHandler: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.webview.jshandler;

public class ViewHandler {
    public ViewHandler() {}
    public static class TitleData {
        public java.lang.String title;
        public TitleData() {}
    }
    public static class ViewParams {
        public java.lang.String extra;
        public int height;
        public int type;
        public int width;
        public ViewParams() {}
    }
}
