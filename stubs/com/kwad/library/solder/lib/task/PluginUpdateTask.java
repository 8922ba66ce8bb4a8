// Stand-in for the Kuaishou ad SDK's com.kwad.library.solder.lib.task.PluginUpdateTask: a native-library plugin update task.
package com.kwad.library.solder.lib.task;

import com.kwad.library.solder.lib.PluginManager2;
import com.kwad.library.solder.lib.model.PluginInfo;
import com.kwad.library.solder.lib.plugin.Plugin2;
import com.kwad.library.solder.lib.plugin.PluginTask;

public class PluginUpdateTask extends PluginTask<Plugin2> {
    public PluginUpdateTask(PluginInfo source) { super(source); }
    @Override
    public Plugin2 createPlugin(java.lang.String requestId) { return null; }
    public PluginManager2 getManager() { return PluginManager2.getInstance(); }
}
