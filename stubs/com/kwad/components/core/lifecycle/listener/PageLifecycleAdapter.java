// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.lifecycle.listener.PageLifecycleAdapter: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.lifecycle.listener;

public class PageLifecycleAdapter extends com.kwad.components.core.lifecycle.listener.PageLifecycleListener {
    public PageLifecycleAdapter() {}
    public void onPageResume(com.kwad.components.core.proxy.ContextProvider p0) {}
    public void onPagePause(com.kwad.components.core.proxy.ContextProvider p0) {}
}
