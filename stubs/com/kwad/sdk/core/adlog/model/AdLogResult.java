// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.adlog.model.AdLogResult: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.adlog.model;

public class AdLogResult {
    public int logType;
    public java.lang.String reason;
    public int retryCount;
    public int sendMode;
    public int status;
    public AdLogResult() {}
}
