// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.threads.ThreadPolicy: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.threads;

public class ThreadPolicy {
    public long interval;
    public int maxThreads;
    public int minThreads;
    public ThreadPolicy() {}
}
