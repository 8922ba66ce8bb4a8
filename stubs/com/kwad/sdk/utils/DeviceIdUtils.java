// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.utils.DeviceIdUtils: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.utils;

public class DeviceIdUtils {
    public DeviceIdUtils() {}
    public static java.lang.String getDeviceId() { return ""; }
    public static java.lang.String getWifiMac(android.content.Context p0) { return ""; }
    public static java.lang.String getOaid() { return ""; }
    public static java.lang.String getMeid(android.content.Context p0) { return ""; }
    public static java.lang.String getSerialNumber(android.content.Context p0) { return ""; }
}
