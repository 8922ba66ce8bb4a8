// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.request.model.ImpInfo: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.request.model;

public class ImpInfo {
    public int action;
    public int adNum;
    public com.kwad.sdk.internal.api.SceneImpl adScene;
    public int adStyle;
    public java.lang.String backUrl;
    public java.lang.String comment;
    public long cpmBidFloor;
    public long entryScene;
    public java.lang.String extraData;
    public int height;
    public long pageScene;
    public long posId;
    public java.lang.String promoteId;
    public int screenOrientation;
    public java.lang.String sdkExtraData;
    public long subPageScene;
    public com.kwad.sdk.core.scene.URLPackage urlPackage;
    public long userCommRateBuying;
    public long userCommRateSharing;
    public int width;
    public ImpInfo() {}
    public ImpInfo(com.kwad.sdk.internal.api.SceneImpl p0) { adScene = p0; if (p0 != null) { posId = p0.posId; adNum = p0.adNum; adStyle = p0.adStyle; width = p0.width; height = p0.height; } }
    public void onResult(com.kwad.sdk.core.response.model.AdResultData p0) {}
    public void onError(int p0, java.lang.String p1) {}
}
