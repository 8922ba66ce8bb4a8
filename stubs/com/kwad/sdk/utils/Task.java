// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.utils.Task: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.utils;

public class Task implements java.lang.Runnable {
    public java.lang.Object offlinePackageSwitch;
    public Task() {}
    public void doTask() { }
    public void parseJson(org.json.JSONObject p0) {}
    public void load(com.kwad.components.core.request.model.AdLoadRequest p0, com.kwad.components.core.cache.AdLoadCallback p1) {}
    public void run() { doTask(); }
}
