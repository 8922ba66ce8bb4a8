// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.request.model.AdRequestInfo2: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.request.model;

public class AdRequestInfo2 {
    public int adCount;
    public java.lang.String requestId;
    public int requestType;
    public java.lang.String sessionId;
    public AdRequestInfo2() {}
}
