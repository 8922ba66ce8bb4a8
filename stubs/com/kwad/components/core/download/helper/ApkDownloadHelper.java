// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.download.helper.ApkDownloadHelper: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.download.helper;

public class ApkDownloadHelper {
    public ApkDownloadHelper() {}
    public void removeListener(java.lang.Object p0) {}
    public void addListener(java.lang.Object p0) {}
}
