// Stand-in for the Kuaishou ad SDK's ad-template log report message (the fields AdTemplateLogReporter hands to the commercial reporter): a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.adlog.report;

public class TemplateReportBuilder {
    public static TemplateReportBuilder create() { return new TemplateReportBuilder(); }
    public TemplateReportBuilder setType(int type) { return this; }
    public TemplateReportBuilder setStatus(int status) { return this; }
    public TemplateReportBuilder setErrorTag(String errorTag) { return this; }
    public TemplateReportBuilder setErrorCode(int errorCode) { return this; }
    public TemplateReportBuilder setErrorDetail(String errorDetail) { return this; }
    public TemplateReportBuilder setAdTemplate(com.kwad.sdk.core.response.model.AdTemplate adTemplate) { return this; }
    public TemplateReportBuilder setRetryType(int retryType) { return this; }
    public TemplateReportBuilder setRetryCount(int retryCount) { return this; }
}
