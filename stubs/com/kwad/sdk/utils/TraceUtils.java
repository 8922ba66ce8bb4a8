// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.utils.TraceUtils: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.utils;

public class TraceUtils {
    public TraceUtils() {}
    public static void trace(java.lang.String p0, java.lang.String p1) {}
}
