// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.internal.api;

public class KSAdVideoPlayConfigImpl {
    public KSAdVideoPlayConfigImpl() {}
    public boolean getVideoAutoPlayType() { return false; }
    public boolean getDataFlowAutoStartValue() { return false; }
    public boolean isDataFlowAutoStart() { return false; }
}
