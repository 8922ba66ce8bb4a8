// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.export.proxy.AdHttpResponseListener: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.export.proxy;

public class AdHttpResponseListener {
    public AdHttpResponseListener() {}
}
