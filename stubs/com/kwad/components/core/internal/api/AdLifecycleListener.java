// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.internal.api.AdLifecycleListener: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.internal.api;

public interface AdLifecycleListener {
    default void onComponentCreated(com.kwad.components.core.proxy.ProxyComponent p0) {}
    default void onComponentDestroyed(com.kwad.components.core.proxy.ProxyComponent p0) {}
    default void onDestroyed(java.lang.Object p0) {}
    default void onCreated(java.lang.Object p0) {}
    default void onAdShow(com.kwad.components.core.internal.api.AdComponent p0) {}
    default void onAdDismiss(com.kwad.components.core.internal.api.AdComponent p0) {}
}
