// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.internal.api.SceneImpl: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.internal.api;

public class SceneImpl {
    private static final SceneImpl sInstance = new SceneImpl();
    public int action;
    public int adNum;
    public int adStyle;
    public java.lang.String backUrl;
    public java.lang.String bidResponse;
    public java.lang.String bidResponseV2;
    public java.lang.String comment;
    public long entryScene;
    public int height;
    public com.kwad.sdk.internal.api.AdLabelImpl mKsAdLabel;
    public com.kwad.sdk.internal.api.NativeAdExtraDataImpl nativeAdExtraData;
    public long posId;
    public java.lang.String promoteId;
    public int screenOrientation;
    public com.kwad.sdk.internal.api.SplashExtraDataImpl splashExtraData;
    public com.kwad.sdk.core.scene.URLPackage urlPackage;
    public long userCommRateBuying;
    public long userCommRateSharing;
    public int width;
    public SceneImpl() {}
    public static com.kwad.sdk.internal.api.SceneImpl covert(com.kwad.sdk.api.KsScene p0) { return sInstance; }
    public void setAdStyle(int p0) {}
    public com.kwad.sdk.commercial.model.CommercialEvent getPosId() { return null; }
    public void setAdNum(int p0) {}
    public void parseJson(org.json.JSONObject p0) {}
    public com.kwad.sdk.internal.api.SceneImpl.AdStyle getAdStyle() { return null; }
    public com.kwad.sdk.internal.api.SceneImpl.AdNum getAdNum() { return null; }
    public com.kwad.sdk.core.response.model.JsonParseable.ToJson toJson() { return null; }
    public static class PosId {
        public PosId() {}
    }
    public static class AdNum {
        public AdNum() {}
    }
    public static class AdStyle {
        public AdStyle() {}
    }
}
