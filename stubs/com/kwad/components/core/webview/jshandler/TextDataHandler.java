// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.webview.jshandler.TextDataHandler: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.webview.jshandler;

public class TextDataHandler {
    public TextDataHandler() {}
    public static class TextData {
        public java.lang.String data;
        public TextData() {}
    }
}
