// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.contentalliance.coupon.model.ActivityInfo: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.contentalliance.coupon.model;

public class ActivityInfo {
    public int actTypeId;
    public int sceneTypeId;
    public ActivityInfo() {}
    public void parseJson(org.json.JSONObject p0) {}
}
