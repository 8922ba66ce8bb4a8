// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.local.LocalConfig: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.local;

public class LocalConfig {
    public LocalConfig() {}
    public static boolean isPreloadEnabled() { return false; }
    public static boolean isEnabled() { return false; }
    public static void saveState(java.lang.Object p0, java.lang.Object p1) {}
}
