// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.reward.status.StatusCallback: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.reward.status;

public class StatusCallback {
    public StatusCallback() {}
    public void onStatusChanged(com.kwad.components.ad.reward.status.RewardStatus p0) {}
}
