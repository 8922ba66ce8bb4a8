// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.request.model.StatusInfo: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.request.model;

public class StatusInfo {
    public int errorCode;
    public com.kwad.sdk.core.request.model.StatusInfo.NativeAdRequestInfo nativeAdRequestInfo;
    public java.util.List<com.kwad.sdk.core.response.json.JsonParseable> requestConfigs;
    public int resultCode;
    public com.kwad.sdk.core.request.model.StatusInfo.SplashAdInfo splashAdInfo;
    public StatusInfo() {}
    public static class NativeAdRequestInfo {
        public com.kwad.sdk.core.request.model.StatusInfo.NativeAdStyleControl nativeAdStyleControl;
        public NativeAdRequestInfo() {}
        public void parseJson(org.json.JSONObject p0) {}
    }
    public static class NativeAdStyleControl {
        public boolean enableRotate;
        public boolean enableShake;
        public NativeAdStyleControl() {}
        public void parseJson(org.json.JSONObject p0) {}
    }
    public static class SplashAdInfo {
        public int dailyShowCount;
        public com.kwad.sdk.core.request.model.StatusInfo.SplashStyleControl splashStyleControl;
        public SplashAdInfo() {}
        public void parseJson(org.json.JSONObject p0) {}
    }
    public static class SplashStyleControl {
        public boolean disableRotate;
        public boolean disableShake;
        public boolean disableSlide;
        public SplashStyleControl() {}
        public void parseJson(org.json.JSONObject p0) {}
    }
}
