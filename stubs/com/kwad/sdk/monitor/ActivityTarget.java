// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.monitor.ActivityTarget: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.monitor;

public class ActivityTarget {
    public java.lang.String targetKey;
    public java.lang.String targetValue;
    public ActivityTarget() {}
}
