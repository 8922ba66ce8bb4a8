// Stand-in for the Kuaishou ad SDK's com.kwad.components.offline.api.IOfflineCompo: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.offline.api;

public class IOfflineCompo<T> extends com.kwad.components.offline.api.adWaynePlayer.IAdWaynePlayerOfflineCompo {
    public java.lang.Object adWaynePlayerEnabled;
    public java.lang.Object adWaynePlayerMinSdkVersion;
    public java.lang.Object obiwanEnabled;
    public IOfflineCompo() {}
    public void onSuccess(boolean p0) {}
    public void onError(int p0) {}
    public void postInit() {}
    public void onConfigLoaded(com.kwad.sdk.core.response.model.SdkConfigData p0) {}
    public void onConfigFallback() {}
    public com.kwad.components.offline.api.IOfflineCompo.ThreadPoolCoreSize getThreadPoolCoreSize() { return null; }
    public static class ThreadPoolCoreSize {
        public ThreadPoolCoreSize() {}
    }
}
