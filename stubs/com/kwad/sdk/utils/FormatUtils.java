// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.utils.FormatUtils: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.utils;

public class FormatUtils {
    public FormatUtils() {}
    public static java.lang.String format(java.lang.String p0, java.lang.String p1) { return ""; }
}
