// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.request.model.builder.NativeAdRequestBuilder: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.request.model.builder;

public class NativeAdRequestBuilder {
    public com.kwad.components.core.request.model.AdLoadRequest request = new com.kwad.components.core.request.model.AdLoadRequest();
    public NativeAdRequestBuilder() {}
    public void onError(int p0, java.lang.String p1) {}
    public void onSuccess(com.kwad.sdk.core.response.model.AdResultData p0) {}
    public com.kwad.components.core.request.model.builder.NativeAdRequestBuilder.AddImpInfo addImpInfo(com.kwad.components.core.request.model.ImpInfo p0) { AddImpInfo b = new AddImpInfo(); b.request.impInfo = p0; return b; }
    public static class AddImpInfo {
        public com.kwad.components.core.request.model.AdLoadRequest request = new com.kwad.components.core.request.model.AdLoadRequest();
        public AddImpInfo() {}
        /**
         * The flag is ignored in this stub; the SDK's builder keeps it.
         */
        public com.kwad.components.core.request.model.builder.NativeAdRequestBuilder.AddImpInfo setHasCache(boolean p0) { return this; }
        public com.kwad.components.core.request.model.builder.NativeAdRequestBuilder.AddImpInfo setListener(com.kwad.components.core.request.AdRequestListener p0) { request.listener = p0; return this; }
        public com.kwad.components.core.request.model.AdLoadRequest build() { return request; }
    }
}
