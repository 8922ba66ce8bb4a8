// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.push.PushStatsManager: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.push;

public class PushStatsManager {
    private static final PushStatsManager sInstance = new PushStatsManager();
    public PushStatsManager() {}
    public static com.kwad.components.ad.push.PushStatsManager getInstance() { return sInstance; }
    public void onPushShow() {}
    public void onPushClose() {}
}
