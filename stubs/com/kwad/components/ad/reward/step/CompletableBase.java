// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.reward.step.CompletableBase: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.reward.step;

public class CompletableBase {
    public CompletableBase() {}
    public java.lang.Object getRewardSeconds() { return null; }
    public void markCompleted() {}
    public void markIncomplete() {}
    public boolean isCompleted() { return false; }
    public java.util.List<?> getSteps() { return new java.util.ArrayList<>(); }
    public int getIncompleteCount() { return 0; }
    public void parseJson(org.json.JSONObject p0) {}
    public org.json.JSONObject toJson() { return null; }
    public java.lang.Object getOpenNsCount() { return null; }
}
