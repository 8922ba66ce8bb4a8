// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.c.c: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.c;

public class c {
    public c() {}
}
