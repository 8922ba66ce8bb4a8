// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.utils.StringUtil: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.utils;

public class StringUtil {
    public StringUtil() {}
    public static boolean isNullString(java.lang.String p0) { return p0 == null || p0.length() == 0; }
    public static boolean isEquals(java.lang.String p0, java.lang.String p1) { return p0 == null ? p1 == null : p0.equals(p1); }
}
