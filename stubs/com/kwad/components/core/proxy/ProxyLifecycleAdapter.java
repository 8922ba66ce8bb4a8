// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.proxy.ProxyLifecycleAdapter: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.proxy;

public class ProxyLifecycleAdapter {
    public ProxyLifecycleAdapter() {}
    public void onComponentCreated(com.kwad.components.core.proxy.ProxyComponent p0) {}
    public void onComponentDestroyed(com.kwad.components.core.proxy.ProxyComponent p0) {}
    public void onDestroyed(java.lang.Object p0) {}
    public void onCreated(java.lang.Object p0) {}
}
