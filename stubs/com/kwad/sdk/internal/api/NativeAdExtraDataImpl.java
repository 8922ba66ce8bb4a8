// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.internal.api.NativeAdExtraDataImpl: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.internal.api;

public class NativeAdExtraDataImpl {
    public boolean enableRotate;
    public boolean enableShake;
    public int showLiveStatus;
    public int showLiveStyle;
    public NativeAdExtraDataImpl() {}
    public void parseJson(org.json.JSONObject p0) {}
}
