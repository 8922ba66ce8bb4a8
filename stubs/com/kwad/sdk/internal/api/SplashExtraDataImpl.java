// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.internal.api.SplashExtraDataImpl: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.internal.api;

public class SplashExtraDataImpl {
    public boolean disableRotate;
    public boolean disableShake;
    public boolean disableSlide;
    public SplashExtraDataImpl() {}
    public void parseJson(org.json.JSONObject p0) {}
}
