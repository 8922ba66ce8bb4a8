// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.service.api.SdkInfoService: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.service.api;

public class SdkInfoService {
    public SdkInfoService() {}
    public java.lang.String getApiVersion() { return ""; }
    public int getApiVersionCode() { return 0; }
    public android.content.Context getContext() { return null; }
    public java.lang.String getAppName() { return ""; }
    public java.lang.String getAppId() { return ""; }
    public boolean isTrackEnabled() { return false; }
}
