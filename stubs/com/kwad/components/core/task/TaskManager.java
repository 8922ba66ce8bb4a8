// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.task.TaskManager: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.task;

public class TaskManager {
    private static final TaskManager sInstance = new TaskManager();
    public TaskManager() {}
    public static com.kwad.components.core.task.TaskManager getInstance() { return sInstance; }
    public boolean isEnabled() { return false; }
}
