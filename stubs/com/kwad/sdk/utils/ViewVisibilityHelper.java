// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.utils.ViewVisibilityHelper: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.utils;

public class ViewVisibilityHelper {
    public ViewVisibilityHelper() {}
    public static boolean isViewVisible(android.view.View p0, int p1) { return false; }
}
