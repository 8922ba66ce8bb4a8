// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.internal.api.SceneImpl: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.internal.api;

/**
 * Parsing of this scene is empty in this stub, so no field gets filled from the JSON, unlike the
 * SDK's scene model, which reads its fields from it.
 */
public class SceneImpl extends com.kwad.sdk.api.KsScene implements java.lang.Cloneable {
    public int action;
    public int adStyle;
    public java.lang.String backUrl;
    public java.lang.String bidResponse;
    public java.lang.String bidResponseV2;
    public java.lang.String comment;
    public long entryScene;
    public com.kwad.sdk.internal.api.AdLabelImpl mKsAdLabel;
    public com.kwad.sdk.internal.api.NativeAdExtraDataImpl nativeAdExtraData;
    public java.lang.String promoteId;
    public int screenOrientation;
    public com.kwad.sdk.internal.api.SplashExtraDataImpl splashExtraData;
    public com.kwad.sdk.core.scene.URLPackage urlPackage;
    public long userCommRateBuying;
    public long userCommRateSharing;
    public SceneImpl() {}
    @Override
    public SceneImpl clone() {
        try {
            return (SceneImpl) super.clone();
        } catch (java.lang.CloneNotSupportedException e) {
            throw new java.lang.AssertionError(e);
        }
    }
    public static com.kwad.sdk.internal.api.SceneImpl covert(com.kwad.sdk.api.KsScene p0) { if (p0 instanceof SceneImpl) return (SceneImpl) p0; SceneImpl s = new SceneImpl(); if (p0 != null) { s.posId = p0.posId; s.adNum = p0.adNum; s.width = p0.width; s.height = p0.height; } return s; }
    public void setAdStyle(int p0) { adStyle = p0; }
    public void parseJson(org.json.JSONObject p0) {}
    public int getAdStyle() { return adStyle; }
    /**
     * Gives null here instead of a JSON form of the scene.
     */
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
