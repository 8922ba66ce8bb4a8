// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.response.base.BaseJsonModel: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.response.base;

public class BaseJsonModel implements com.kwad.sdk.core.JsonModel {
    public BaseJsonModel() {}
    public void parseJson(org.json.JSONObject p0) {}
}
