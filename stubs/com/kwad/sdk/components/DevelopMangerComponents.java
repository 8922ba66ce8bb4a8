// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.components.DevelopMangerComponents: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.components;

public class DevelopMangerComponents {
    public DevelopMangerComponents() {}
}
