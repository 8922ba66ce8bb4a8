// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.utils.TaskExecutor: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.utils;

public class TaskExecutor {
    public TaskExecutor() {}
    public static void execute(com.kwad.sdk.utils.Task p0) {}
    public static java.lang.Object schedule(java.lang.Runnable p0, int p1, java.util.concurrent.TimeUnit p2) { return null; }
    public static java.lang.Object execute(java.lang.Runnable p0) { return null; }
}
