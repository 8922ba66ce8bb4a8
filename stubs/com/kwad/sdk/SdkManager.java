// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.SdkManager: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk;

public class SdkManager {
    private static final SdkManager sInstance = new SdkManager();
    public SdkManager() {}
    public static com.kwad.sdk.SdkManager getInstance() { return sInstance; }
    public boolean isInited() { return true; }
}
