// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.ui.utils.MemoryUtils: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.ui.utils;

public class MemoryUtils {
    public MemoryUtils() {}
    public static int[] getLocationOnScreen(android.view.View p0) { return null; }
    public static int getStatusBarHeight(android.content.Context p0) { return 0; }
    public static int dpToPx(android.content.Context p0, float p1) { return 0; }
}
