// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.utils.bw: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.utils;

public class bw {
    public bw() {}
    public static void runOnUiThreadDelay(java.lang.Runnable p0, long p1) {}
    public static void b(java.lang.Runnable p0) {}
}
