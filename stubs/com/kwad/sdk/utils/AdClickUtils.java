// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.utils.AdClickUtils: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.utils;

public class AdClickUtils {
    public AdClickUtils() {}
    public static long getClickTime(com.kwad.sdk.core.response.model.AdTemplate p0) { return 0L; }
}
