// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.response.model.PageInfo: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.response.model;

public class PageInfo {
    public int pageType;
    public PageInfo() {}
    public void parseJson(org.json.JSONObject p0) {}
}
