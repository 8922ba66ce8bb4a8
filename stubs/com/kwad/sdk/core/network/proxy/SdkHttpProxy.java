// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.network.proxy.SdkHttpProxy: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.network.proxy;

public class SdkHttpProxy {
    public SdkHttpProxy() {}
}
