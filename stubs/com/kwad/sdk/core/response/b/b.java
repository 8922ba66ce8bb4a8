// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.response.b.b: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.response.b;

public class b {
    public b() {}
    public static boolean dC(java.lang.Object p0) { return false; }
}
