// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.SdkInitInfo: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk;

public class SdkInitInfo {
    private static final SdkInitInfo sInstance = new SdkInitInfo();
    public SdkInitInfo() {}
    public static com.kwad.sdk.SdkInitInfo getInstance() { return sInstance; }
    public int getInitStartTime() { return 0; }
}
