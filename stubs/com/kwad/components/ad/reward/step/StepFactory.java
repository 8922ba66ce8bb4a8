// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.reward.step.StepFactory: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.reward.step;

public class StepFactory {
    public StepFactory() {}
    public static com.kwad.components.ad.reward.step.task.RewardStepGroup create() { return new com.kwad.components.ad.reward.step.task.RewardStepGroup(); }
}
