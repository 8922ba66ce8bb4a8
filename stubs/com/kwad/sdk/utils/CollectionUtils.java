// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.utils.CollectionUtils: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.utils;

public class CollectionUtils {
    public CollectionUtils() {}
    public static boolean isEmpty(java.util.List p0) { return false; }
}
