// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.response.model.AdVideoPreCacheConfig: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.response.model;

public class AdVideoPreCacheConfig {
    public int adVideoPreCacheSize;
    public boolean continueLoadingAll;
    public AdVideoPreCacheConfig() {}
    public void parseJson(org.json.JSONObject p0) {}
}
