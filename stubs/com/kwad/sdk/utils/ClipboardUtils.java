// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.utils.ClipboardUtils: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.utils;

public class ClipboardUtils {
    public ClipboardUtils() {}
    public static boolean copyText(android.content.Context p0, java.lang.String p1, java.lang.String p2) { return false; }
}
