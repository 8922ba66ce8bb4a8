// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.api.core.ResContext: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.api.core;

public class ResContext {
    public ResContext() {}
}
