// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.utils.FilterKeys: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.utils;

public class FilterKeys {
    public FilterKeys() {}
    public static java.util.List<java.lang.String> getPackageNames(android.content.Context p0) { return new java.util.ArrayList<>(); }
    public static java.lang.String getFilterKey() { return ""; }
    public static long getTotalMemory(android.content.Context p0) { return 0L; }
    public static int getLevel(android.content.Context p0) { return 0; }
    public static int getVersionCode() { return 0; }
    public static java.lang.Object getRequiredKey() { return null; }
    public static java.lang.String getCpuInfo() { return ""; }
    public static java.lang.String getModel() { return ""; }
    public static java.lang.String getRomVersion() { return ""; }
    public static java.lang.String getOsVersion() { return ""; }
    public static int getNetworkType() { return 0; }
    public static java.lang.String getLanguage() { return ""; }
    public static java.lang.String getLocale() { return ""; }
    public static int getScreenWidth(android.content.Context p0) { return 0; }
    public static int getScreenHeight(android.content.Context p0) { return 0; }
    public static int getScreenWidth(java.lang.Object p0) { return 0; }
    public static int getScreenHeight(java.lang.Object p0) { return 0; }
}
