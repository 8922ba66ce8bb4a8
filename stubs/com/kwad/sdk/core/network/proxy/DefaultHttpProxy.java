// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.network.proxy.DefaultHttpProxy: the SDK's own http proxy; no network here.
package com.kwad.sdk.core.network.proxy;

public class DefaultHttpProxy extends com.kwad.sdk.export.proxy.AdHttpProxy {
    public DefaultHttpProxy() {}
}
