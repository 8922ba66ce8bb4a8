// Stand-in for the Kuaishou ad SDK's com.kwad.library.solder.api.SolderApi: native-library plugins. None is loaded here and a load
// needs the network, so a load request is answered with a failure.
package com.kwad.library.solder.api;

import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.model.PluginInfo;
import com.kwad.library.solder.lib.task.PluginUpdateTask;

public class SolderApi {
    public SolderApi() {}
    public static com.kwad.library.plugin.PluginLoader getPlugin(android.content.Context context, java.lang.String pluginId) { return null; }
    public static void loadPlugin(android.content.Context context, com.kwad.library.solder.lib.config.PluginInfo info,
                                  com.kwad.library.solder.lib.ext.callback.PluginCallback callback) {
        PluginInfo source = new PluginInfo();
        source.pluginName = info.pluginId;
        source.version = info.version;
        source.downloadUrl = info.downloadUrl;
        PluginUpdateTask task = new PluginUpdateTask(source);
        callback.onFail(task, new PluginError.UpdateError("no network in this build", 2006));
    }
}
