// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.webview.offline.download.PackageExtractor: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.webview.offline.download;

public class PackageExtractor {
    public PackageExtractor() {}
    public static boolean extract(android.content.Context p0, com.kwad.sdk.apk.ApkInfo p1) { return false; }
}
