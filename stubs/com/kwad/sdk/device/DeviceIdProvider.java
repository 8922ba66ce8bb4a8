// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.device.DeviceIdProvider: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.device;

public interface DeviceIdProvider {
    default java.lang.String getImei() { return ""; }
    default java.lang.String getMacAddress() { return ""; }
    default java.lang.String getImsi() { return ""; }
    default java.lang.String getIccId() { return ""; }
    default java.lang.String getOaid() { return ""; }
}
