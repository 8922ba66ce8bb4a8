// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.crash.CrashInfo: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.crash;

public class CrashInfo {
    public java.util.List<Object> firstList;
    public double ratio;
    public java.util.List<Object> secondList;
    public java.util.List<Object> thirdList;
    public CrashInfo() {}
}
