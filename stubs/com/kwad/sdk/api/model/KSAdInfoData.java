// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.api.model.KSAdInfoData: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.api.model;

public class KSAdInfoData {
    private static final KSAdInfoData sInstance = new KSAdInfoData();
    public KSAdInfoData() {}
    public static com.kwad.sdk.api.model.KSAdInfoData obtain() { return sInstance; }
    public void setCreativeId(long p0) {}
    public com.kwad.sdk.api.model.KSAdInfoData setAdDescription(java.lang.String p0) { return this; }
    public com.kwad.sdk.api.model.KSAdInfoData setProductName(java.lang.String p0) { return this; }
    public com.kwad.sdk.api.model.KSAdInfoData setAdSource(java.lang.String p0) { return this; }
    public com.kwad.sdk.api.model.KSAdInfoData setVideoUrl(java.lang.String p0) { return this; }
    public com.kwad.sdk.api.model.KSAdInfoData setMaterialType(int p0) { return this; }
    public com.kwad.sdk.api.model.KSAdInfoData setAppIconUrl(java.lang.String p0) { return this; }
    public com.kwad.sdk.api.model.KSAdInfoData setAppName(java.lang.String p0) { return this; }
    public com.kwad.sdk.api.model.KSAdInfoData setImageList(java.util.List p0) { return this; }
    public com.kwad.sdk.api.model.KSAdInfoData setVideoCoverImageUrl(java.lang.String p0) { return this; }
    public com.kwad.sdk.api.model.KSAdInfoData setInteractionType(int p0) { return this; }
}
