// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.network.idc.IdcManager: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.network.idc;

public class IdcManager {
    private static final IdcManager sInstance = new IdcManager();
    public IdcManager() {}
    public static com.kwad.sdk.core.network.idc.IdcManager getInstance() { return sInstance; }
    public java.lang.String resolveUrl(java.lang.String url) { return url; }
    public java.lang.String resolveHost(java.lang.String host) { return host; }
    public java.lang.String convertUrl(java.lang.String url) { return url; }
}
