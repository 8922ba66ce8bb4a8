// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.commercial.model.CommercialEvent: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.commercial.model;

public class CommercialEvent extends com.kwad.sdk.core.response.base.BaseJsonModel {
    public int adOperationType;
    public int campaignType;
    public long creativeId;
    public int errorCode;
    public java.lang.String errorMsg;
    public int industryFirstLevelId;
    public long llsid;
    public int ocpcActionType;
    public long posId;
    public java.lang.String templateId;
    public java.lang.String templateVersion;
    public int tkPublishType;
    public int webUriSourceType;
    public CommercialEvent() {}
    public com.kwad.sdk.commercial.model.CommercialEvent setAdTemplate(com.kwad.sdk.core.response.model.AdTemplate p0) { return this; }
    public com.kwad.sdk.commercial.model.CommercialEvent setErrorMsg(java.lang.String p0) { this.errorMsg = p0; return this; }
    public org.json.JSONObject toJson() { return null; }
    public com.kwad.sdk.commercial.model.CommercialEvent setErrorCode(int p0) { this.errorCode = p0; return this; }
    public com.kwad.sdk.commercial.model.CommercialEvent setFlag(boolean p0) { return this; }
    public com.kwad.sdk.commercial.model.CommercialEvent setPosId(long p0) { this.posId = p0; return this; }
    public com.kwad.sdk.commercial.model.CommercialEvent setMessage(java.lang.String p0) { return this; }
    public com.kwad.sdk.commercial.model.CommercialEvent setDetail(java.lang.String p0) { return this; }
}
