// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.api.proxy.BaseProxyService: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.api.proxy;

public class BaseProxyService {
    public BaseProxyService() {}
}
