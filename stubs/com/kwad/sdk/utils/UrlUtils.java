// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.utils.UrlUtils: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.utils;

public class UrlUtils {
    public UrlUtils() {}
    public static java.lang.String processUrl(android.content.Context p0, java.lang.String p1, boolean p2) { return ""; }
}
