// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.api.loader.Wrapper: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.api.loader;

public class Wrapper {
    public Wrapper() {}
    public static void onDestroy(android.content.Context p0) {}
    public static android.content.Context wrapContextIfNeed(android.content.Context p0) { return p0; }
}
