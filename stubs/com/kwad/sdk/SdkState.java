// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.SdkState: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk;

public class SdkState {
    private static final SdkState sInstance = new SdkState();
    public SdkState() {}
    public static com.kwad.sdk.SdkState getInstance() { return sInstance; }
    public boolean isReady() { return true; }
}
