// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.adlog.config.AdLogFlag: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.adlog.config;

public class AdLogFlag {
    public int batchSize;
    public boolean cacheEnabled;
    public boolean enabled;
    public int maxRetryCount;
    public long retryInterval;
    public AdLogFlag() {}
}
