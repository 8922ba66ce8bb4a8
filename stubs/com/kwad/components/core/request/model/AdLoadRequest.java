// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.request.model.AdLoadRequest: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.request.model;

public class AdLoadRequest {
    public com.kwad.components.core.request.AdRequestCallback callback;
    public com.kwad.components.core.request.model.ImpInfo impInfo;
    public com.kwad.components.core.request.AdRequestListener listener;
    public com.kwad.components.core.request.AdLoadCallback loadCallback;
    public com.kwad.sdk.apk.SceneInfo sceneInfo;
    public AdLoadRequest() {}
    public long getPosId() { return impInfo != null ? impInfo.posId : 0L; }
    /**
     * Gives no tracker in this stub, so callers get null where the SDK gives one.
     */
    public com.kwad.components.core.request.LoadTracker getLoadTracker() { return null; }
    public java.lang.String getLoadMessage() { return ""; }
    public java.lang.Object setLoadSource(java.lang.String p0) { return null; }
    public int getAdNum() { return impInfo != null && impInfo.adNum > 0 ? impInfo.adNum : 1; }
    public static void deliverResult(com.kwad.components.core.request.model.AdLoadRequest p0, com.kwad.sdk.core.response.model.AdResultData p1, boolean p2) { if (p0 != null) p0.deliver(p1); }
    public void deliver(com.kwad.sdk.core.response.model.AdResultData p0) { if (listener != null) listener.onSuccess(p0); if (callback != null) callback.onAdResult(p0, false); if (loadCallback != null) loadCallback.onSuccess(p0, false); }
    public void deliverError(int p0, java.lang.String p1) { if (listener != null) listener.onError(p0, p1); if (callback != null) callback.onError(p0, p1); if (loadCallback != null) loadCallback.onError(p0, p1); }
}
