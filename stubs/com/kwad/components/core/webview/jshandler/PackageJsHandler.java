// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.webview.jshandler.PackageJsHandler: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.webview.jshandler;

public class PackageJsHandler {
    public PackageJsHandler() {}
    public static class JsPackageParams {
        public java.lang.String packageName;
        public JsPackageParams() {}
    }
}
