// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.response.model.PosInfo: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.response.model;

public class PosInfo {
    public int adCount;
    public int adStyle;
    public boolean enabled;
    public int maxCount;
    public long posId;
    public long timeoutMillis;
    public PosInfo() {}
}
