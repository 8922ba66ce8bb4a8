// Stand-in for the Kuaishou ad SDK's com.kwad.library.solder.lib.plugin.PluginInstaller: loads a task's plugin and keeps the loaded ones.
package com.kwad.library.solder.lib.plugin;

public interface PluginInstaller {
    Plugin2 getLoadedPlugin(java.lang.String pluginId);
    void loadPlugin(PluginTask task);
}
