// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.ProxyFactory: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk;

public class ProxyFactory {
    public ProxyFactory() {}
    public static com.kwad.sdk.export.proxy.AdHttpProxy createHttpProxy() { return new com.kwad.sdk.core.network.proxy.DefaultHttpProxy(); }
}
