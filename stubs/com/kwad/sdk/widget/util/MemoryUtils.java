// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.widget.util.MemoryUtils: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.widget.util;

public class MemoryUtils {
    public MemoryUtils() {}
    public static int[] getViewLocation(android.view.View p0) { return null; }
}
