// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.page.DownloadLandPageActivity: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.page;

public class DownloadLandPageActivity {
    public DownloadLandPageActivity() {}
    public static void launch(java.lang.Object p0, java.lang.Object p1, boolean p2) {}
}
