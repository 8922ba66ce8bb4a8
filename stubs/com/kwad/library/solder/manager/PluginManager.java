// Stand-in for the Kuaishou ad SDK's com.kwad.library.solder.manager.PluginManager: dex plugins by key. None is loaded here and a
// load needs the network, so a load request is answered with a failure.
package com.kwad.library.solder.manager;

import com.kwad.library.solder.lib.ext.PluginCallback;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.model.PluginInfo;
import com.kwad.library.solder.lib.request.PluginRequest;

public class PluginManager {
    public PluginManager() {}
    public static com.kwad.library.plugin.PluginLoader getPluginLoader(android.content.Context context, java.lang.String pluginKey) { return null; }
    public static void loadPlugin(android.content.Context context, com.kwad.library.solder.lib.info.PluginInfo info, PluginCallback.LoadCallback callback) {
        PluginInfo source = new PluginInfo();
        source.pluginName = info.pluginKey;
        source.version = info.version;
        PluginRequest request = new PluginRequest(source);
        callback.onPluginLoadFailed(request, new PluginError.UpdateError("no network in this build", 2006));
    }
}
