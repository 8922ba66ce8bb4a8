// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.config.ConfigModel: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.config;

public class ConfigModel {
    public int intervalMs;
    public int maxSize;
    public int retryCount;
    public int timeoutMs;
    public ConfigModel() {}
}
