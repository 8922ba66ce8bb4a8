// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.device.DeviceInfoProvider: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.device;

public interface DeviceInfoProvider {
    default java.lang.String getTagPrefix() { return ""; }
    default java.lang.String getUserAgent(android.content.Context p0) { return ""; }
    default java.lang.String getInfo(android.content.Context p0) { return ""; }
    default void setEnabled(boolean p0) {}
}
