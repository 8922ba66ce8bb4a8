// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.utils.CipherKeyUtils: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.utils;

public class CipherKeyUtils {
    public CipherKeyUtils() {}
    public static java.lang.String getKey(int p0) { return ""; }
}
