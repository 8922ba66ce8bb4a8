// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.preload.PreloadItem: a preloaded ad template with the request type it came from.
package com.kwad.components.core.preload;

public class PreloadItem {
    private final com.kwad.sdk.core.response.model.AdTemplate adTemplate;
    private final int requestType;
    public PreloadItem(com.kwad.sdk.core.response.model.AdTemplate adTemplate, int requestType) {
        this.adTemplate = adTemplate;
        this.requestType = requestType;
    }
    public com.kwad.sdk.core.response.model.AdTemplate getAdTemplate() { return adTemplate; }
    public int getRequestType() { return requestType; }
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
