// Stand-in for the Kuaishou ad SDK's com.kwad.library.solder.lib.task.PluginUpdateTask: a plain stand-in with only the members the tree calls; no network.
package com.kwad.library.solder.lib.task;

public class PluginUpdateTask {
    public PluginUpdateTask() {}
    public com.kwad.library.solder.lib.task.PluginUpdateTask.RetryCount getRetryCount() { return null; }
    public com.kwad.library.solder.lib.request.PluginRequest.Manager getManager() { return null; }
    public int getState() { return 0; }
    public static class RetryCount {
        public RetryCount() {}
    }
}
