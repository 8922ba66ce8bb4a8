// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.api.model.KSAdInfoData: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.api.model;

public class KSAdInfoData {
    public KSAdInfoData() {}
    public static com.kwad.sdk.api.model.KSAdInfoData obtain() { return null; }
    public void setCreativeId(long p0) {}
    public java.lang.Object setAdDescription(java.lang.String p0) { return null; }
}
