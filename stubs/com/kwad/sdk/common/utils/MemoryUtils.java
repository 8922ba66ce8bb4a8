// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.common.utils.MemoryUtils: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.common.utils;

public class MemoryUtils {
    public MemoryUtils() {}
    public static int getViewportHeight(android.content.Context p0) { return 0; }
}
