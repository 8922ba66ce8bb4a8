// Stand-in for the Kuaishou ad SDK's com.kwad.library.solder.lib.plugin.PluginDownloader: fetches a task's plugin file
// (download = update; a Listener is a Callback told of each downloaded file).
package com.kwad.library.solder.lib.plugin;

import com.kwad.library.solder.lib.ext.PluginError;

public interface PluginDownloader {
    PluginDownloader setCallback(Callback callback);
    boolean update(PluginTask task);
    default boolean download(PluginTask task) { return update(task); }
    default PluginDownloader setListener(Listener listener) { return setCallback(listener); }
    interface Callback {
        void applyPlugin(PluginTask task, java.io.File file) throws PluginError.UpdateError;
    }
    interface Listener extends Callback {
        void onDownloaded(PluginTask task, java.io.File file) throws PluginError.UpdateError;
        @Override
        default void applyPlugin(PluginTask task, java.io.File file) throws PluginError.UpdateError { onDownloaded(task, file); }
    }
}
