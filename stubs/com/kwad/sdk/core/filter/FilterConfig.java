// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.filter.FilterConfig: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.filter;

public class FilterConfig {
    public java.util.List<Object> blockedTags;
    public java.util.List<Object> excludedKeys;
    public int minVersionCode;
    public java.util.List<Object> requiredKeys;
    public FilterConfig() {}
}
