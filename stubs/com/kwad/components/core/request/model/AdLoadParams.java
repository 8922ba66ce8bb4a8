// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.request.model.AdLoadParams: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.request.model;

public class AdLoadParams {
    public AdLoadParams() {}
    public static class Builder {
        public Builder() {}
        public com.kwad.components.core.request.model.AdLoadParams.Builder setImpInfo(com.kwad.components.core.request.model.ImpInfo p0) { return this; }
        public com.kwad.components.core.request.model.AdLoadParams.Builder setStrategyEnabled(boolean p0) { return this; }
        public com.kwad.components.core.request.model.AdLoadParams.Builder setStartListener(com.kwad.components.core.request.RequestStartListener p0) { return this; }
        public java.lang.Object setCallback(com.kwad.components.core.request.AdLoadCallback p0) { return null; }
    }
}
