// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.utils.ThrowableUtils: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.utils;

public class ThrowableUtils {
    public ThrowableUtils() {}
    public static String getStackTrace(java.lang.Exception p0) { return android.util.Log.getStackTraceString(p0); }
}
