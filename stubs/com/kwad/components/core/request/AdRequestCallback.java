// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.request.AdRequestCallback: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.request;

public class AdRequestCallback {
    public AdRequestCallback() {}
    public void onAdResult(com.kwad.sdk.core.response.model.AdResultData p0, boolean p1) { }
    public void onError(int p0, java.lang.String p1) { }
}
