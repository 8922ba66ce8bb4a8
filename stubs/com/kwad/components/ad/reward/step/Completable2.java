// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.reward.step.Completable2: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.reward.step;

public interface Completable2 {
    default boolean isCompleted() { return false; }
    default java.lang.String getTitle() { return ""; }
    default java.lang.String getSubtitle() { return ""; }
    default void parseJson(org.json.JSONObject p0) {}
    default org.json.JSONObject toJson() { return null; }
}
