// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.utils.ProgressUtils: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.utils;

public class ProgressUtils {
    public ProgressUtils() {}
    public static int calculateProgress(boolean p0, boolean p1, boolean p2, int p3) { return 0; }
    public static int calculateProgress(double p0, long p1, boolean p2, int p3) { return 0; }
}
