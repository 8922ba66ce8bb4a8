// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.utils.DeviceUtil: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.utils;

public class DeviceUtil {
    public DeviceUtil() {}
    public static boolean isOrientationPortrait() { return false; }
    public static boolean isSupported() { return false; }
}
