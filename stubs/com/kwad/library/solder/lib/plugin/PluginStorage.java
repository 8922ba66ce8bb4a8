// Stand-in for the Kuaishou ad SDK's com.kwad.library.solder.lib.plugin.PluginStorage: where plugins are kept on disk.
// The lookups the tasks make (installed?, install path, plugin dir, delete a version) go to the storage's own methods;
// downloads need the network and fail here.
package com.kwad.library.solder.lib.plugin;

import com.kwad.library.solder.lib.ext.PluginError;

public interface PluginStorage {
    void removePlugin(java.lang.String pluginId, java.lang.String version);
    java.lang.String getPluginPath(java.lang.String pluginId, java.lang.String version);
    java.lang.String install(Plugin2 plugin) throws PluginError.InstallError;
    void removeTarget(java.lang.String fileName);
    java.lang.String getTargetPath(java.lang.String fileName);
    java.io.File createFile(java.lang.String seed, boolean reserved) throws java.io.IOException;
    void checkFreeSpace() throws java.io.IOException;
    boolean verifyPlugin(java.lang.String pluginId, java.lang.String version, java.lang.String md5);

    default boolean isInstalled(java.lang.String pluginId, java.lang.String version, java.lang.String md5) { return verifyPlugin(pluginId, version, md5); }
    default java.lang.String getInstallPath(java.lang.String pluginId, java.lang.String version) { return getPluginPath(pluginId, version); }
    default java.lang.String getPluginDir(java.lang.String pluginId) { return getTargetPath(pluginId); }
    default void deleteVersion(java.lang.String pluginId, java.lang.String version) { removePlugin(pluginId, version); }
    default void remove(java.lang.String pluginId, java.lang.String version) { removePlugin(pluginId, version); }
    default void markFinished(java.lang.String pluginId) {}
    default void prepare() throws java.io.IOException { checkFreeSpace(); }
    default java.io.File download(java.lang.String md5, boolean reserved) throws java.io.IOException {
        throw new java.io.IOException("no network in this build");
    }
    default java.io.File download(java.lang.String url, long timeout) throws java.io.IOException {
        throw new java.io.IOException("no network in this build: " + url);
    }
}
