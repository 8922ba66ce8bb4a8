// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.utils.StringUtils: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.utils;

public class StringUtils {
    public StringUtils() {}
    public static boolean isNullString(java.lang.String p0) { return false; }
    public static boolean isEquals(java.lang.String p0, java.lang.String p1) { return false; }
    public static java.lang.String format(java.lang.String p0, java.lang.String p1) { return ""; }
    public static boolean isInvalid(java.lang.String p0) { return false; }
    public static boolean isNullString(java.lang.Object p0) { return false; }
}
