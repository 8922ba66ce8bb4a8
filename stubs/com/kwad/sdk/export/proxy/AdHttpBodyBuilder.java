// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.export.proxy.AdHttpBodyBuilder: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.export.proxy;

public class AdHttpBodyBuilder {
    public AdHttpBodyBuilder() {}
    public java.lang.Object buildFormData(com.kwad.sdk.export.proxy.AdHttpFormDataBuilder p0) { return null; }
}
