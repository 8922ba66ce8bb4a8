// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.utils.InstalledAppsPermission: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.utils;

public class InstalledAppsPermission {
    public InstalledAppsPermission() {}
    public static boolean isGranted() { return false; }
}
