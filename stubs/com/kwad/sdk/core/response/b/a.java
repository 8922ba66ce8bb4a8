// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.response.b.a: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.response.b;

public class a {
    public a() {}
    public static boolean cm(com.kwad.sdk.core.response.model.AdTemplate p0) { return false; }
    public static int aM(java.lang.Object p0) { return 0; }
    public static java.lang.String cl(java.lang.Object p0) { return ""; }
    public static java.lang.String aS(java.lang.Object p0) { return ""; }
}
