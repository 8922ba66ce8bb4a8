// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.utils.DeviceInfoSwitch: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.utils;

public class DeviceInfoSwitch {
    public DeviceInfoSwitch() {}
    public static boolean canReadOaid() { return false; }
}
