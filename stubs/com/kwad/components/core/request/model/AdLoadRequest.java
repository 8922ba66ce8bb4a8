// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.request.model.AdLoadRequest: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.request.model;

public class AdLoadRequest {
    public com.kwad.sdk.apk.SceneInfo sceneInfo;
    public AdLoadRequest() {}
    public long getPosId() { return 0L; }
    public com.kwad.components.core.request.LoadTracker getLoadTracker() { return null; }
    public java.lang.String getLoadMessage() { return ""; }
    public java.lang.Object setLoadSource(java.lang.String p0) { return null; }
    public int getAdNum() { return 0; }
    public static void deliverResult(com.kwad.components.core.request.model.AdLoadRequest p0, com.kwad.sdk.core.response.model.AdResultData p1, boolean p2) {}
}
