// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.internal.api.AdTemplateHolder: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.internal.api;

public class AdTemplateHolder {
    public AdTemplateHolder() {}
    public com.kwad.sdk.core.response.model.AdTemplate getAdTemplate() { return null; }
}
