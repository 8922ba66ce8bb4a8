// Stand-in for the Kuaishou ad SDK's com.kwad.library.solder.lib.ext.PluginEventDispatcher: passes a task's stage events to the task's callback.
package com.kwad.library.solder.lib.ext;

import com.kwad.library.solder.lib.plugin.Plugin2;
import com.kwad.library.solder.lib.plugin.PluginTask;

@SuppressWarnings({"rawtypes", "unchecked"})
public class PluginEventDispatcher {
    public PluginEventDispatcher() {}
    public void onInstallStart(PluginTask task) {}
    public void onInstalled(PluginTask task) {}
    public void onLoadStart(PluginTask task) { PluginCallback c = task.getCallback(); if (c != null) c.onPreLoad(task); }
    public void onLoaded(PluginTask task, Plugin2 plugin) { PluginCallback c = task.getCallback(); if (c != null) c.onPostLoad(task, plugin); }
    public void onCanceled(PluginTask task) { PluginCallback c = task.getCallback(); if (c != null) c.onCanceled(task); }
    public void onFailed(PluginTask task, PluginError error) { PluginCallback c = task.getCallback(); if (c != null) c.onFail(task, error); }
    public void notifyStart(PluginTask task) { PluginCallback c = task.getCallback(); if (c != null) c.onPreUpdate(task); }
    public void notifySuccess(PluginTask task) { PluginCallback c = task.getCallback(); if (c != null) c.onPostUpdate(task); }
    public void notifyCancel(PluginTask task) { PluginCallback c = task.getCallback(); if (c != null) c.onCanceled(task); }
    public void notifyError(PluginTask task, PluginError.UpdateError error) { PluginCallback c = task.getCallback(); if (c != null) c.onFail(task, error); }
}
