// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.reward.page.RewardPageHelper: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.reward.page;

public class RewardPageHelper {
    public RewardPageHelper() {}
    public static void closePage(android.content.Context p0) {}
    public static int getPlayedSeconds() { return 0; }
}
