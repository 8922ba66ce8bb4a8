// Stand-in for the Kuaishou ad SDK's com.kwad.library.solder.api.PluginSolder: dex plugins. A load needs the network, so a load
// request starts and is answered with a failure.
package com.kwad.library.solder.api;

import com.kwad.library.solder.lib.ext.PluginCallback;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.model.PluginInfo;
import com.kwad.library.solder.lib.request.PluginRequest;

public class PluginSolder {
    public PluginSolder() {}
    public static void removePlugin(android.content.Context context, java.lang.String pluginName) {}
    public static void loadPlugin(android.content.Context context, com.kwad.library.solder.lib.info.PluginInfo info, PluginCallback.Adapter callback) {
        PluginInfo source = new PluginInfo();
        source.pluginName = info.name;
        source.version = info.version;
        source.downloadUrl = info.downloadUrl;
        PluginRequest request = new PluginRequest(source);
        callback.onStart(request);
        callback.onFail(request, new PluginError.UpdateError("no network in this build", 2006));
    }
}
