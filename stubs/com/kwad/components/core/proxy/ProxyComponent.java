// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.proxy.ProxyComponent: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.proxy;

public class ProxyComponent {
    public ProxyComponent() {}
}
