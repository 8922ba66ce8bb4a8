// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.resourceCache.model.WarmUpReportMessage: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.resourceCache.model;

public class WarmUpReportMessage {
    public java.lang.String configItems;
    public int downloadStatus;
    public long freeDisk;
    public java.lang.String localItems;
    public java.lang.String resourceKey;
    public int resourceType;
    public java.lang.String url;
    public WarmUpReportMessage() {}
}
