// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.reward.step.Completable2: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.reward.step;

public class Completable2 {
    public Completable2() {}
    public boolean isCompleted() { return false; }
    public java.lang.String getTitle() { return ""; }
    public java.lang.String getSubtitle() { return ""; }
    public void parseJson(org.json.JSONObject p0) {}
    public org.json.JSONObject toJson() { return null; }
}
