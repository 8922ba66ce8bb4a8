// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.TaskManager: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk;

public class TaskManager {
    private static final TaskManager sInstance = new TaskManager();
    public TaskManager() {}
    public static com.kwad.sdk.TaskManager getInstance() { return sInstance; }
    public android.content.Context getContext() { return null; }
    public com.kwad.sdk.DownloadTask getTask(int p0) { return null; }
    public void cancelTask(java.lang.Object p0) {}
}
