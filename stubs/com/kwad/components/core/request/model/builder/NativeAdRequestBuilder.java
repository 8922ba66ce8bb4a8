// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.request.model.builder.NativeAdRequestBuilder: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.request.model.builder;

public class NativeAdRequestBuilder {
    public NativeAdRequestBuilder() {}
    public void onError(int p0, java.lang.String p1) {}
    public void onSuccess(com.kwad.sdk.core.response.model.AdResultData p0) {}
    public com.kwad.components.core.request.model.builder.NativeAdRequestBuilder.AddImpInfo addImpInfo(com.kwad.components.core.request.model.ImpInfo p0) { return null; }
    public static class AddImpInfo {
        public AddImpInfo() {}
        public com.kwad.components.core.request.model.builder.NativeAdRequestBuilder.AddImpInfo setHasCache(boolean p0) { return this; }
        public java.lang.Object setListener(com.kwad.components.core.request.AdRequestListener p0) { return null; }
    }
}
