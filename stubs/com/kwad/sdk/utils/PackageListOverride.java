// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.utils.PackageListOverride: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.utils;

public class PackageListOverride {
    public PackageListOverride() {}
    public static boolean isEnabled() { return false; }
    public static java.util.List<java.lang.String> getPackageNames() { return new java.util.ArrayList<>(); }
}
