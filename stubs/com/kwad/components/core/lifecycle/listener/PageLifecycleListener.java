// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.lifecycle.listener.PageLifecycleListener: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.lifecycle.listener;

public class PageLifecycleListener {
    public PageLifecycleListener() {}
}
