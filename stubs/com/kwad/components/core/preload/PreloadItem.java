// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.preload.PreloadItem: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.preload;

public class PreloadItem {
    public PreloadItem() {}
    public com.kwad.sdk.core.response.model.AdTemplate getAdTemplate() { return null; }
    public static java.lang.Object toTemplateList(java.util.List p0) { return null; }
}
