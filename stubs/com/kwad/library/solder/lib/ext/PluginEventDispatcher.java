// Stand-in for the Kuaishou ad SDK's com.kwad.library.solder.lib.ext.PluginEventDispatcher: a plain stand-in with only the members the tree calls; no network.
package com.kwad.library.solder.lib.ext;

public class PluginEventDispatcher {
    public PluginEventDispatcher() {}
    public void onInstallStart(java.lang.Object p0) {}
    public void onLoadStart(java.lang.Object p0) {}
    public void onCanceled(java.lang.Object p0) {}
    public void onInstalled(java.lang.Object p0) {}
    public void onFailed(java.lang.Object p0, com.kwad.library.solder.lib.ext.PluginError p1) {}
    public void onLoaded(java.lang.Object p0, java.lang.Object p1) {}
    public void notifyStart(java.lang.Object p0) {}
    public void notifyCancel(java.lang.Object p0) {}
    public void notifySuccess(java.lang.Object p0) {}
    public void notifyError(java.lang.Object p0, com.kwad.library.solder.lib.ext.PluginError.UpdateError p1) {}
}
