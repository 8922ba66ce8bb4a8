// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.utils.AbiUtil: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.utils;

public class AbiUtil {
    public AbiUtil() {}
    public static boolean isArm64(android.content.Context p0) { return false; }
}
