// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.response.adinfo.a: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.response.adinfo;

public class a {
    public a() {}
    public static java.lang.String aS(java.lang.Object p0) { return ""; }
}
