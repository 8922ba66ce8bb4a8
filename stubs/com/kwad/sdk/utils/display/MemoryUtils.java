// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.utils.display.MemoryUtils: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.utils.display;

public class MemoryUtils {
    public MemoryUtils() {}
    public static boolean isFullScreen(android.app.Activity p0) { return false; }
}
