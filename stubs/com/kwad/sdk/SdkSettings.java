// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.SdkSettings: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk;

public class SdkSettings {
    private static final SdkSettings sInstance = new SdkSettings();
    public SdkSettings() {}
    public static com.kwad.sdk.SdkSettings getInstance() { return sInstance; }
    public boolean isDebugEnabled() { return false; }
}
