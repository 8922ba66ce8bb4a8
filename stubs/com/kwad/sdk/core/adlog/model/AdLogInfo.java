// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.adlog.model.AdLogInfo: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.adlog.model;

public class AdLogInfo {
    public int errorCode;
    public java.lang.String errorMsg;
    public boolean fromCache;
    public int logType;
    public int reportCount;
    public int reportMode;
    public long reportTime;
    public int retryCount;
    public int status;
    public AdLogInfo() {}
}
