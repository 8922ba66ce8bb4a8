// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.export.proxy.AdHttpProxy: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.export.proxy;

public class AdHttpProxy extends com.kwad.sdk.core.network.proxy.SdkHttpProxy {
    public AdHttpProxy() {}
    public void downloadUrlToStream(java.lang.String p0, java.io.OutputStream p1, long p2, boolean p3, com.kwad.sdk.export.proxy.AdHttpResponseListener p4) {}
}
