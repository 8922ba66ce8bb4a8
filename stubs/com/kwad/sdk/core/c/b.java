// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.c.b: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.c;

public class b {
    public b() {}
    public static void Gu() {}
    public static void a(com.kwad.sdk.core.c.c p0) {}
    public static void b(com.kwad.sdk.core.c.c p0) {}
}
