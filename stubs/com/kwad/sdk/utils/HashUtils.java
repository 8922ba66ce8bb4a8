// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.utils.HashUtils: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.utils;

public class HashUtils {
    public HashUtils() {}
    public static java.lang.String computeMd5(java.io.File p0) { return ""; }
    public static java.lang.String getFileHash(java.lang.String p0) { return ""; }
    public static java.lang.String hash(java.lang.String p0) { return ""; }
}
