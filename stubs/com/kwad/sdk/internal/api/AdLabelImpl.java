// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.internal.api.AdLabelImpl: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.internal.api;

public class AdLabelImpl {
    public java.lang.String channel;
    public long cpmBidFloor;
    public java.lang.String historyTitle;
    public java.lang.String postTitle;
    public java.lang.String prevTitle;
    public int thirdAge;
    public int thirdGender;
    public java.lang.String thirdInterest;
    public AdLabelImpl() {}
    public void parseJson(org.json.JSONObject p0) {}
}
