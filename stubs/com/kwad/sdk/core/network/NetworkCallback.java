// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.network.NetworkCallback: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.network;

public class NetworkCallback {
    public NetworkCallback() {}
    public void onError(com.kwad.sdk.core.network.NetworkRequest p0, int p1, java.lang.String p2) {}
    public void onSuccess(com.kwad.sdk.core.network.NetworkRequest p0, com.kwad.sdk.core.response.model.BaseResultData p1) {}
}
