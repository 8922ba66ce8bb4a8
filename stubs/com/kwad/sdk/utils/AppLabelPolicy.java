// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.utils.AppLabelPolicy: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.utils;

public class AppLabelPolicy {
    public AppLabelPolicy() {}
    public static boolean canLoadAppName(java.lang.Object p0, java.lang.String p1) { return false; }
}
