// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.webview.jshandler.as: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.webview.jshandler;

public class as {
    public as() {}
    public as(com.kwad.components.core.webview.jshandler.as.b p0, java.lang.Object p1) {}
    public static class b {
        public b() {}
        public void a(com.kwad.components.core.webview.jshandler.as.a p0) {}
    }
    public static class a {
        public a() {}
    }
}
