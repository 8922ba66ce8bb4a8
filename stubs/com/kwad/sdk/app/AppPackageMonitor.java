// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.app.AppPackageMonitor: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.app;

public class AppPackageMonitor {
    private static final AppPackageMonitor sInstance = new AppPackageMonitor();
    public AppPackageMonitor() {}
    public static com.kwad.sdk.app.AppPackageMonitor getInstance() { return sInstance; }
    public void register(java.lang.Object p0) {}
    public void unregister(java.lang.Object p0) {}
}
