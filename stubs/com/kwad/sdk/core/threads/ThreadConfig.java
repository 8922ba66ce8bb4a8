// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.threads.ThreadConfig: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.threads;

public class ThreadConfig {
    public int coreSize;
    public int count;
    public long delay;
    public long interval;
    public long keepAliveTime;
    public int maxSize;
    public java.lang.String name;
    public int priority;
    public int queueSize;
    public int retryCount;
    public long timeout;
    public ThreadConfig() {}
}
