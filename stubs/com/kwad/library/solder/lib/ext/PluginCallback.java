// Stand-in for the Kuaishou ad SDK's com.kwad.library.solder.lib.ext.PluginCallback: a plain stand-in with only the members the tree calls; no network.
package com.kwad.library.solder.lib.ext;

public class PluginCallback<T, U> {
    public PluginCallback() {}
    public static class Adapter {
        public Adapter() {}
        public void onPreUpdate(java.lang.Object p0) {}
        public void onCanceled(java.lang.Object p0) {}
        public void onStart(java.lang.Object p0) {}
        public void onPostUpdate(java.lang.Object p0) {}
        public void onPostLoad(java.lang.Object p0, java.lang.Object p1) {}
        public void onFail(java.lang.Object p0, com.kwad.library.solder.lib.ext.PluginError p1) {}
        public void onPreLoad(java.lang.Object p0) {}
        public void onStart(com.kwad.library.solder.lib.request.PluginRequest p0) {}
        public void reportStageEvent(java.lang.String p0, long p1, java.lang.String p2) {}
        public void onPostUpdate(com.kwad.library.solder.lib.request.PluginRequest p0) {}
        public void onPostLoad(com.kwad.library.solder.lib.request.PluginRequest p0, java.lang.Object p1) {}
        public void onPreLoad(com.kwad.library.solder.lib.request.PluginRequest p0) {}
        public void onFail(com.kwad.library.solder.lib.request.PluginRequest p0, com.kwad.library.solder.lib.ext.PluginError p1) {}
        public void onPreUpdate(com.kwad.library.solder.lib.request.PluginRequest p0) {}
        public void onCanceled(com.kwad.library.solder.lib.request.PluginRequest p0) {}
    }
    public static class LoadCallback {
        public LoadCallback() {}
        public void onPluginLoaded(java.lang.Object p0, java.lang.Object p1) {}
        public void onPluginLoadFailed(java.lang.Object p0, com.kwad.library.solder.lib.ext.PluginError p1) {}
    }
    public static class DefaultCallback {
        public DefaultCallback() {}
    }
}
