// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.internal.api;

public class KSAdVideoPlayConfigImpl {
    public KSAdVideoPlayConfigImpl() {}
    public int getVideoAutoPlayType() { return 0; }
    public int getDataFlowAutoStartValue() { return 0; }
    public boolean isDataFlowAutoStart() { return false; }
}
