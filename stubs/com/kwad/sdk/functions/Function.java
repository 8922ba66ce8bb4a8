// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.functions.Function: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.functions;

public class Function {
    public Function() {}
    public java.lang.Object apply(java.lang.Object p0) { return null; }
}
