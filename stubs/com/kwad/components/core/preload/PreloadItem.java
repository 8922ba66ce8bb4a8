// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.preload.PreloadItem: a preloaded ad template (the request type it came from is not kept: nothing reads it).
package com.kwad.components.core.preload;

public class PreloadItem {
    private final com.kwad.sdk.core.response.model.AdTemplate adTemplate;
    public PreloadItem(com.kwad.sdk.core.response.model.AdTemplate adTemplate, int requestType) {
        this.adTemplate = adTemplate;
    }
    public com.kwad.sdk.core.response.model.AdTemplate getAdTemplate() { return adTemplate; }
    public static java.util.List<com.kwad.sdk.core.response.model.AdTemplate> toTemplateList(java.util.List<PreloadItem> items) {
        java.util.List<com.kwad.sdk.core.response.model.AdTemplate> templates = new java.util.ArrayList<>();
        if (items != null) {
            for (PreloadItem item : items) {
                templates.add(item.getAdTemplate());
            }
        }
        return templates;
    }
}
