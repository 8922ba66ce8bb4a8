// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.webview.jshandler.PackageInfoHandler: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.webview.jshandler;

public class PackageInfoHandler {
    public PackageInfoHandler() {}
    public static class PackageInfo2 {
        public java.lang.String packageName;
        public PackageInfo2() {}
    }
}
