// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.utils.ClickUtils: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.utils;

public class ClickUtils {
    public ClickUtils() {}
    public static class ClickInfo {
        public ClickInfo() {}
    }
}
