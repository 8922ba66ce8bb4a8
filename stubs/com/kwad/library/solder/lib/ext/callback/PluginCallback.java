// Stand-in for the Kuaishou ad SDK's com.kwad.library.solder.lib.ext.callback.PluginCallback: a native-library plugin's events (no-ops unless overridden).
package com.kwad.library.solder.lib.ext.callback;

import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.plugin.Plugin;
import com.kwad.library.solder.lib.plugin.PluginTask;

public class PluginCallback {
    public PluginCallback() {}
    public void onPreUpdate(PluginTask task) {}
    public void onPostUpdate(PluginTask task) {}
    public void onPreLoad(PluginTask task) {}
    public void onPostLoad(PluginTask task, Plugin plugin) {}
    public void onFail(PluginTask task, PluginError error) {}
}
