// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.request.RequestListener: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.request;

public class RequestListener {
    public RequestListener() {}
    public void onError(int p0, java.lang.String p1) {}
    public void onResult(com.kwad.sdk.core.response.model.AdResultData p0) {}
    public void onError(java.lang.Object p0, java.lang.String p1) {}
}
