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
    public java.lang.Object setSceneId(java.lang.String p0) { return null; }
}
