// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.utils.stats.StatsInfo: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.utils.stats;

public class StatsInfo {
    public int firstValue;
    public int secondValue;
    public int thirdValue;
    public StatsInfo() {}
}
