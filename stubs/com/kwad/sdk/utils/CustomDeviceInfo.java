// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.utils.CustomDeviceInfo: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.utils;

public class CustomDeviceInfo {
    public CustomDeviceInfo() {}
    public static boolean isCustomOaidEnabled() { return false; }
    public static java.lang.String getCustomOaid() { return ""; }
}
