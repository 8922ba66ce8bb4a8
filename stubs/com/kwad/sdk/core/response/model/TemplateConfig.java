// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.response.model.TemplateConfig: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.response.model;

public class TemplateConfig {
    public java.lang.String h5Checksum;
    public java.lang.String h5Url;
    public java.lang.String h5Version;
    public TemplateConfig() {}
    public void parseJson(org.json.JSONObject p0) {}
}
