// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.response.b.e: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.response.b;

public class e {
    public e() {}
    public static java.lang.String el(com.kwad.sdk.core.response.model.AdTemplate p0) { return ""; }
}
