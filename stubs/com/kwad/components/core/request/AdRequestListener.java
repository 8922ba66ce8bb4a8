// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.request.AdRequestListener: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.request;

public class AdRequestListener {
    public AdRequestListener() {}
    public void onError(int p0, java.lang.String p1) { }
    public void onSuccess(com.kwad.sdk.core.response.model.AdResultData p0) { }
}
