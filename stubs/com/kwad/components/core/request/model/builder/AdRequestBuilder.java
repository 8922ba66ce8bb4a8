// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.request.model.builder.AdRequestBuilder: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.request.model.builder;

public class AdRequestBuilder {
    public com.kwad.components.core.request.model.AdLoadRequest request = new com.kwad.components.core.request.model.AdLoadRequest();
    public AdRequestBuilder() {}
    public void onAdResult(com.kwad.sdk.core.response.model.AdResultData p0, boolean p1) {}
    public java.lang.Object reportRenderInfo(com.kwad.sdk.core.response.model.AdTemplate p0) { return null; }
    public java.lang.Object allowAdWithoutPreload() { return null; }
    public void onError(int p0, java.lang.String p1) {}
    public java.lang.String reportRequestError(com.kwad.sdk.core.network.ErrorCode p0) { return ""; }
    public com.kwad.components.core.request.model.builder.AdRequestBuilder setImpInfo(com.kwad.components.core.request.model.ImpInfo p0) { request.impInfo = p0; return this; }
    /**
     * Ignores the cache flag here; the SDK's builder records it for the request.
     */
    public com.kwad.components.core.request.model.builder.AdRequestBuilder setUseCache(boolean p0) { return this; }
    public com.kwad.components.core.request.model.builder.AdRequestBuilder setCallback(com.kwad.components.core.request.AdRequestCallback p0) { request.callback = p0; return this; }
    public com.kwad.components.core.request.model.AdLoadRequest build() { return request; }
}
