// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.utils.TextResUtil: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.utils;

public class TextResUtil {
    public TextResUtil() {}
    public static java.lang.Object getToastText(boolean p0) { return null; }
    public static java.lang.Object getToastText(java.lang.Object p0) { return null; }
}
