// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.webview.jshandler.PayloadHandler: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.webview.jshandler;

public class PayloadHandler {
    public PayloadHandler() {}
    public static class Payload {
        public java.lang.String data;
        public Payload() {}
    }
}
