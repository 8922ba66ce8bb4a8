// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.export.proxy.AdHttpFormDataBuilder: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.export.proxy;

public class AdHttpFormDataBuilder {
    public AdHttpFormDataBuilder() {}
    public void addFormDataPart(java.lang.String p0, java.lang.String p1) {}
    public void addFormDataPart(java.lang.String p0, java.lang.String p1, java.lang.String p2, byte[] p3) {}
}
