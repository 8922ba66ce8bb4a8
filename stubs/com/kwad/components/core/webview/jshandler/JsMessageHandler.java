// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.webview.jshandler.JsMessageHandler: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.webview.jshandler;

public class JsMessageHandler {
    public JsMessageHandler() {}
    public static class MessageData {
        public java.lang.String message;
        public MessageData() {}
    }
}
