// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.request.BaseAdRequest: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.request;

public class BaseAdRequest {
    public BaseAdRequest() {}
    public BaseAdRequest(com.kwad.components.core.request.model.AdLoadParams p0) {}
    public void putBody(java.lang.String p0, long p1) {}
    public java.lang.String getUrl() { return ""; }
}
