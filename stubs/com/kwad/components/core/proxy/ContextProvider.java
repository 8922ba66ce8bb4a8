// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.proxy.ContextProvider: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.proxy;

public class ContextProvider {
    public ContextProvider() {}
}
