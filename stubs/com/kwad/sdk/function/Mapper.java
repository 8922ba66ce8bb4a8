// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.function.Mapper: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.function;

public class Mapper {
    public Mapper() {}
    public java.lang.Object apply(java.lang.Object p0) { return null; }
}
