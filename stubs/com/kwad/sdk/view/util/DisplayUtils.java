// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.view.util.DisplayUtils: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.view.util;

public class DisplayUtils {
    public DisplayUtils() {}
    public static int dip2px(java.lang.Object p0, float p1) { return 0; }
}
