// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.proxy.ProxyLifecycleManager: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.proxy;

public class ProxyLifecycleManager {
    private static final ProxyLifecycleManager sInstance = new ProxyLifecycleManager();
    public ProxyLifecycleManager() {}
    public static com.kwad.components.core.proxy.ProxyLifecycleManager getInstance() { return sInstance; }
    public void addListener(com.kwad.components.core.proxy.ProxyLifecycleAdapter p0) {}
}
