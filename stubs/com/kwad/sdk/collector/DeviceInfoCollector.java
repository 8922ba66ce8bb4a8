// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.collector.DeviceInfoCollector: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.collector;

public class DeviceInfoCollector {
    public DeviceInfoCollector() {}
    public static java.lang.Object collect() { return null; }
}
