// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.utils.Task: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.utils;

public class Task implements java.lang.Runnable {
    public java.lang.Object offlinePackageSwitch;
    public boolean playerListener;
    public com.kwad.sdk.apk.SceneInfo sceneInfo;
    public Task() {}
    public void doTask() {}
    public android.app.Activity getActivity() { return null; }
    public void parseJson(org.json.JSONObject p0) {}
    public long getPosId() { return 0L; }
    public com.kwad.components.core.request.LoadTracker getLoadTracker() { return null; }
    public void getName() {}
    public void onStrategySelected() {}
    public com.kwad.sdk.internal.api.SceneImpl getLoadMessage() { return null; }
    public java.lang.Object loadAd(com.kwad.components.core.request.model.AdLoadRequest p0) { return null; }
    public static void deliverResult(com.kwad.components.core.request.model.AdLoadRequest p0, com.kwad.sdk.core.response.model.AdResultData p1, boolean p2) {}
    public void run() {}
}
