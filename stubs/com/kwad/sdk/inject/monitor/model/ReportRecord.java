// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.inject.monitor.model.ReportRecord: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.inject.monitor.model;

public class ReportRecord {
    public int count;
    public long duration;
    public java.lang.String name;
    public int status;
    public long timestamp;
    public int type;
    public ReportRecord() {}
}
