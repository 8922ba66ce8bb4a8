// Stand-in for the Kuaishou ad SDK's com.kwad.components.offline.api.tk.model.report.TKDownloadMsg: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.offline.api.tk.model.report;

/**
 * Each setter ignores its argument and returns this, so calls chain but record nothing, and toJson
 * always returns a new empty JSONObject.
 */
public class TKDownloadMsg {
    public TKDownloadMsg() {}
    public com.kwad.components.offline.api.tk.model.report.TKDownloadMsg setDownloadState(int p0) { return this; }
    public com.kwad.components.offline.api.tk.model.report.TKDownloadMsg setOfflineLoadTime(long p0) { return this; }
    public com.kwad.components.offline.api.tk.model.report.TKDownloadMsg setSoLoadTime(long p0) { return this; }
    public com.kwad.components.offline.api.tk.model.report.TKDownloadMsg setInitSdkTimeConsuming(long p0) { return this; }
    public com.kwad.components.offline.api.tk.model.report.TKDownloadMsg setRetryCount(int p0) { return this; }
    public com.kwad.components.offline.api.tk.model.report.TKDownloadMsg setThreadPoolCoreSize(int p0) { return this; }
    public com.kwad.components.offline.api.tk.model.report.TKDownloadMsg setDownloadTime(long p0) { return this; }
    public com.kwad.components.offline.api.tk.model.report.TKDownloadMsg setErrorReason(java.lang.String p0) { return this; }
    public com.kwad.components.offline.api.tk.model.report.TKDownloadMsg setOfflineSource(int p0) { return this; }
    public com.kwad.components.offline.api.tk.model.report.TKDownloadMsg setSoSource(int p0) { return this; }
    public org.json.JSONObject toJson() { return new org.json.JSONObject(); }
}
