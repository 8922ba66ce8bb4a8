// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.utils.ReportUtils: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.utils;

public class ReportUtils {
    public ReportUtils() {}
    public static void report(java.lang.String p0, java.lang.String p1) {}
}
