// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.webview.jshandler.KeyValueHandler: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.webview.jshandler;

public class KeyValueHandler {
    public KeyValueHandler() {}
    public static class KeyValueInfo {
        public java.lang.String key;
        public java.lang.String value;
        public KeyValueInfo() {}
    }
}
