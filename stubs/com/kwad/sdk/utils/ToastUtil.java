// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.utils.ToastUtil: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.utils;

public class ToastUtil {
    public ToastUtil() {}
    public static void showToast(android.content.Context p0, java.lang.String p1) {}
    public static void show(android.content.Context p0, java.lang.String p1, int p2) {}
    public static void show(java.lang.Object p0, java.lang.String p1) {}
    public static void showToast(java.lang.Object p0, java.lang.Object p1) {}
}
