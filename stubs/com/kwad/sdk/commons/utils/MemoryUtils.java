// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.commons.utils.MemoryUtils: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.commons.utils;

public class MemoryUtils {
    public MemoryUtils() {}
    public static void setClickListeners(java.lang.Object p0, android.widget.TextView p1, android.widget.TextView p2) {}
}
