// Stand-in for the Kuaishou ad SDK's com.kwad.library.solder.lib.request.PluginRequest: a plugin load task made by the SDK's loader facade.
package com.kwad.library.solder.lib.request;

import com.kwad.library.solder.lib.PluginManager2;
import com.kwad.library.solder.lib.model.PluginInfo;
import com.kwad.library.solder.lib.plugin.Plugin2;
import com.kwad.library.solder.lib.plugin.PluginTask;

public class PluginRequest extends PluginTask<Plugin2> {
    public PluginRequest(PluginInfo source) { super(source); }
    @Override
    public Plugin2 createPlugin(java.lang.String requestId) { return null; }
    public boolean isUpgrade() { return false; }
    public PluginManager2 getManager() { return PluginManager2.getInstance(); }
}
