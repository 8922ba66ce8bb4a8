// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.common.display.MemoryUtils: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.common.display;

public class MemoryUtils {
    public MemoryUtils() {}
    public static float getScreenDensity(java.lang.Object p0) { return 0f; }
    public static float getScreenHeight(java.lang.Object p0) { return 0f; }
    public static int getScreenWidth(java.lang.Object p0) { return 0; }
    public static float getDensity(java.lang.Object p0) { return 0f; }
}
