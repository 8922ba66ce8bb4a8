// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.utils.MatchUtils: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.utils;

public class MatchUtils {
    public MatchUtils() {}
    public static boolean isEmpty(java.util.List p0) { return false; }
    public static boolean isEmpty(java.lang.Object p0) { return false; }
    public static boolean matches(java.lang.String p0, java.lang.String p1) { return false; }
}
