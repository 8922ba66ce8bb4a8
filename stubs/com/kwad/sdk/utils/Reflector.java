// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.utils.Reflector: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.utils;

public class Reflector {
    public Reflector() {}
    public static void invokeMethod(android.content.res.AssetManager p0, java.lang.String p1, java.lang.String p2) {}
    public static java.lang.Object newInstance(java.lang.Class p0) { return null; }
    public static void callMethod(android.content.res.AssetManager p0, java.lang.String p1, java.lang.String p2) {}
    public static java.lang.Object getField(android.content.pm.ApplicationInfo p0, java.lang.String p1) { return null; }
    public static java.lang.Object construct(java.lang.Class p0, android.content.res.AssetManager p1, android.util.DisplayMetrics p2, android.content.res.Configuration p3) { return null; }
    public static java.lang.Object constructByName(java.lang.String p0, android.content.res.AssetManager p1, android.util.DisplayMetrics p2, android.content.res.Configuration p3) { return null; }
    public static void invokeMethod(android.content.res.Resources p0, java.lang.String p1, java.lang.String p2) {}
    public static java.lang.Object getFieldValue(android.content.res.Resources p0, java.lang.String p1) { return null; }
    public static void setField(android.content.res.Resources p0, java.lang.String p1, java.lang.Object p2) {}
}
