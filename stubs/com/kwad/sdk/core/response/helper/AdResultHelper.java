// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.response.helper.AdResultHelper: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.response.helper;

public class AdResultHelper {
    public AdResultHelper() {}
    public static boolean isBatch(com.kwad.sdk.core.response.model.AdResultData p0) { return false; }
    public static com.kwad.sdk.core.response.model.AdResultData createSingle(com.kwad.sdk.core.response.model.AdResultData p0, com.kwad.sdk.core.response.model.AdTemplate p1) { return null; }
}
