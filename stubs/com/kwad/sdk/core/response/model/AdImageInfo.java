// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.response.model.AdImageInfo: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.response.model;

public class AdImageInfo {
    public AdImageInfo() {}
    public AdImageInfo(java.lang.String p0, int p1, int p2, boolean p3, boolean p4) {}
}
