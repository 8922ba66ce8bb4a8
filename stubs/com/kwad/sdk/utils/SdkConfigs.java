// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.utils.SdkConfigs: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.utils;

public class SdkConfigs {
    public SdkConfigs() {}
    public static com.kwad.sdk.response.model.ConfigResponse getConfigResponse() { return null; }
    public static com.kwad.sdk.response.model.NetworkResponse getNetworkResponse() { return null; }
}
