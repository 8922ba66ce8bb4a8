// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.utils.ViewUtils: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.utils;

public class ViewUtils {
    public ViewUtils() {}
    public static boolean isVisibleOver(android.view.View p0, int p1) { return false; }
}
