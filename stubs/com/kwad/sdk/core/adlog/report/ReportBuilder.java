// Stand-in for the Kuaishou ad SDK's ad-log report message (the fields AdLogReporter hands to the commercial reporter): a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.adlog.report;

public class ReportBuilder {
    public static ReportBuilder create() { return new ReportBuilder(); }
    public ReportBuilder setType(int type) { return this; }
    public ReportBuilder setStatus(int status) { return this; }
    public ReportBuilder setDuration(long duration) { return this; }
    public ReportBuilder setSceneType(com.kwad.sdk.core.adlog.info.AdLogInfo.SceneType sceneType) { return this; }
    public ReportBuilder setRetryCount(int retryCount) { return this; }
    public ReportBuilder setSourceType(int sourceType) { return this; }
    public ReportBuilder setRequestTag(String requestTag) { return this; }
    public ReportBuilder setRequestType(com.kwad.sdk.core.adlog.queue.AdLogRequest.RequestType requestType) { return this; }
    public ReportBuilder setRequestCode(com.kwad.sdk.core.adlog.queue.AdLogRequest.RequestCode requestCode) { return this; }
    public ReportBuilder setAdTemplate(com.kwad.sdk.core.response.model.AdTemplate adTemplate) { return this; }
}
