// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.request.AdRequestModel: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.request;

public class AdRequestModel extends com.kwad.sdk.core.network.NetworkRequest {
    public AdRequestModel() {}
    public AdRequestModel(com.kwad.components.core.request.model.ImpInfo p0, java.util.List p1, boolean p2, java.lang.Object p3) {}
    public void setRequestMode(int p0) {}
}
