// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.nativead.monitor.NativeAdMonitor: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.nativead.monitor;

public class NativeAdMonitor {
    public NativeAdMonitor() {}
    public static class NativeReportMsg {
        public java.lang.String containerName;
        public java.lang.String containerType;
        public int state;
        public NativeReportMsg() {}
    }
}
