// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.commercial.model.HybridLoadMsg: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.commercial.model;

public class HybridLoadMsg {
    public java.lang.String failReason;
    public int failState;
    public java.lang.String h5Version;
    public java.lang.String interval;
    public int loadType;
    public java.lang.String packageUrl;
    public java.lang.String sceneId;
    public int state;
    public java.lang.String url;
    public HybridLoadMsg() {}
    public com.kwad.sdk.commercial.model.HybridLoadMsg setSceneId(java.lang.String p0) { return this; }
    public com.kwad.sdk.commercial.model.HybridLoadMsg setH5Version(java.lang.String p0) { return this; }
    public com.kwad.sdk.commercial.model.HybridLoadMsg setUrl(java.lang.String p0) { return this; }
    public com.kwad.sdk.commercial.model.HybridLoadMsg setLoadType(int p0) { return this; }
    public com.kwad.sdk.commercial.model.HybridLoadMsg setState(int p0) { return this; }
    public com.kwad.sdk.commercial.model.HybridLoadMsg setPackageUrl(java.lang.String p0) { return this; }
    public com.kwad.sdk.commercial.model.HybridLoadMsg setInterval(java.lang.String p0) { return this; }
    public com.kwad.sdk.commercial.model.HybridLoadMsg setFailState(int p0) { return this; }
    public com.kwad.sdk.commercial.model.HybridLoadMsg setFailReason(java.lang.String p0) { return this; }
}
