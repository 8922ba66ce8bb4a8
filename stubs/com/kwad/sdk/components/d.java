// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.components.d: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.components;

public class d {
    public d() {}
    public static h f(java.lang.Class p0) { return null; }
    public static class h extends com.kwad.components.ad.b.h {
        public h() {}
    }
}
