// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.b.b: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.b;

public class b {
    public b() {}
    public b(java.lang.String p0) {}
}
