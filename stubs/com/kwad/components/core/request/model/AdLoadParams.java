// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.request.model.AdLoadParams: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.request.model;

public class AdLoadParams {
    public AdLoadParams() {}
    public static class Builder {
        public com.kwad.components.core.request.model.AdLoadRequest request = new com.kwad.components.core.request.model.AdLoadRequest();
        public Builder() {}
        public com.kwad.components.core.request.model.AdLoadParams.Builder setImpInfo(com.kwad.components.core.request.model.ImpInfo p0) { request.impInfo = p0; return this; }
        public com.kwad.components.core.request.model.AdLoadParams.Builder setStrategyEnabled(boolean p0) { return this; }
        /**
         * Fires onStartRequest at once while building, unlike the SDK, which calls it when the
         * request starts.
         */
        public com.kwad.components.core.request.model.AdLoadParams.Builder setStartListener(com.kwad.components.core.request.RequestStartListener p0) { if (p0 != null) p0.onStartRequest(); return this; }
        public com.kwad.components.core.request.model.AdLoadParams.Builder setCallback(com.kwad.components.core.request.AdLoadCallback p0) { request.loadCallback = p0; return this; }
        public com.kwad.components.core.request.model.AdLoadRequest build() { return request; }
    }
}
