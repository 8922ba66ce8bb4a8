// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.splashscreen.SplashPreloadManager: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.splashscreen;

public class SplashPreloadManager {
    public SplashPreloadManager() {}
    public static class PreLoadItem {
        public long cacheTime;
        public long expiredTime;
        public int materialType;
        public java.lang.String preloadId;
        public PreLoadItem() {}
    }
}
