// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.network.NetworkRequest: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.network;

public class NetworkRequest {
    public NetworkRequest() {}
}
