// Stand-in for the Kuaishou ad SDK's com.kwad.library.solder.lib.plugin.PluginStorage: a plain stand-in with only the members the tree calls; no network.
package com.kwad.library.solder.lib.plugin;

public interface PluginStorage {
    default void removePlugin(java.lang.String p0, java.lang.String p1) {}
    default java.lang.String getPluginPath(java.lang.String p0, java.lang.String p1) { return ""; }
    default java.lang.String install(java.lang.Object p0) { return ""; }
    default void removeTarget(java.lang.String p0) {}
    default java.lang.String getTargetPath(java.lang.String p0) { return ""; }
    default java.io.File createFile(java.lang.String p0, boolean p1) { return null; }
    default void checkFreeSpace() {}
    default boolean verifyPlugin(java.lang.String p0, java.lang.String p1, java.lang.String p2) { return false; }
    default boolean isInstalled(java.lang.String p0, java.lang.String p1, java.lang.String p2) { return false; }
    default java.lang.String getInstallPath(java.lang.String p0, java.lang.String p1) { return ""; }
    default void remove(java.lang.String p0, java.lang.Object p1) {}
    default java.lang.String getInstallPath(java.lang.Object p0, java.lang.Object p1) { return ""; }
    default java.lang.String getPluginDir(java.lang.String p0) { return ""; }
    default void deleteVersion(java.lang.String p0, java.lang.String p1) {}
    default void markFinished(java.lang.String p0) {}
    default void prepare() {}
    default java.io.File download(java.lang.String p0, boolean p1) { return null; }
    default java.io.File download(java.lang.String p0, java.lang.Object p1) { return null; }
}
