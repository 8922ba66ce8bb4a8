// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.config.e: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.config;

public class e {
    public e() {}
    public static int EI() { return 0; }
}
