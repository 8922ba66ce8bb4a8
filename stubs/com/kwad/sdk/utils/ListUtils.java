// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.utils.ListUtils: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.utils;

public class ListUtils {
    public ListUtils() {}
    public static boolean isNotEmpty(java.util.List p0) { return false; }
}
