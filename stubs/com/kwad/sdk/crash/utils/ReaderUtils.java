// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.crash.utils.ReaderUtils: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.crash.utils;

public class ReaderUtils {
    public ReaderUtils() {}
    public static java.lang.String readToString(java.io.InputStream p0) { return ""; }
    public static java.lang.String readToString(java.io.InputStreamReader p0) { return ""; }
    public static java.lang.String readString(java.io.InputStreamReader p0) { return ""; }
}
