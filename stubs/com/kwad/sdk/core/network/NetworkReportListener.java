// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.network.NetworkReportListener: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.network;

public class NetworkReportListener {
    public NetworkReportListener() {}
    public void reportError(com.kwad.sdk.core.network.NetworkErrorInfo p0) {}
    public void reportMetrics(com.kwad.sdk.core.network.NetworkMetrics p0) {}
}
