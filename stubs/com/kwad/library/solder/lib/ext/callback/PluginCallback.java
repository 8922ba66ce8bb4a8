// Stand-in for the Kuaishou ad SDK's com.kwad.library.solder.lib.ext.callback.PluginCallback: a plain stand-in with only the members the tree calls; no network.
package com.kwad.library.solder.lib.ext.callback;

public class PluginCallback {
    public PluginCallback() {}
    public void onPostLoad(java.lang.Object p0, com.kwad.library.solder.lib.plugin.Plugin p1) {}
    public void onPostUpdate(java.lang.Object p0) {}
    public void onPreUpdate(java.lang.Object p0) {}
    public void onPreLoad(java.lang.Object p0) {}
    public void onFail(java.lang.Object p0, com.kwad.library.solder.lib.ext.PluginError p1) {}
    public void onPreLoad(com.kwad.library.solder.lib.task.PluginUpdateTask p0) {}
    public void onPreUpdate(com.kwad.library.solder.lib.task.PluginUpdateTask p0) {}
    public void onPostUpdate(com.kwad.library.solder.lib.task.PluginUpdateTask p0) {}
}
