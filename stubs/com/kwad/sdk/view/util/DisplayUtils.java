// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.view.util.DisplayUtils: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.view.util;

public class DisplayUtils {
    public DisplayUtils() {}
}
