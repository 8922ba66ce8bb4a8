// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.adlog.queue.AdLogConfig: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.adlog.queue;

public class AdLogConfig extends com.kwad.sdk.core.adlog.queue.AdLogRequest implements com.kwad.sdk.core.JsonModel {
    public boolean enabled;
    public int maxQueueSize;
    public int maxRetryCount;
    public boolean reportEnabled;
    public int timeoutSeconds;
    public AdLogConfig() {}
}
