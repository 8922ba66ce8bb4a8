// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.reward.step.CompletableItem: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.reward.step;

public class CompletableItem {
    public CompletableItem() {}
    public boolean isCompleted() { return false; }
}
