// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.internal.api.AdComponent: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.internal.api;

public class AdComponent {
    public AdComponent() {}
    public boolean supportPushAd() { return false; }
    public com.kwad.sdk.core.response.model.AdTemplate getAdTemplate() { return null; }
    public void addLifecycleListener(java.lang.Object p0) {}
    public void removeLifecycleListener(java.lang.Object p0) {}
}
