// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.commercial.CommercialEventBuilder: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.commercial;

public class CommercialEventBuilder {
    private static final CommercialEventBuilder sInstance = new CommercialEventBuilder();
    public CommercialEventBuilder() {}
    public static com.kwad.sdk.commercial.CommercialEventBuilder create() { return sInstance; }
    public static com.kwad.sdk.commercial.event.DownloadStatusInfo.NewBuilder newBuilder() { return null; }
    public com.kwad.sdk.commercial.CommercialEventBuilder setEventId(java.lang.String p0) { return this; }
    public com.kwad.sdk.commercial.CommercialEventBuilder setTag(java.lang.String p0) { return this; }
    public com.kwad.sdk.commercial.CommercialEventBuilder setCategory(java.lang.Object p0) { return this; }
    public com.kwad.sdk.commercial.CommercialEventBuilder setCategory(java.lang.String p0) { return this; }
    public com.kwad.sdk.commercial.CommercialEventBuilder setEventName(java.lang.String p0) { return this; }
    public com.kwad.sdk.commercial.CommercialEventBuilder setEventName(java.lang.Object p0, java.lang.Object p1) { return this; }
    public com.kwad.sdk.commercial.CommercialEventBuilder setSampleRate(double p0) { return this; }
    public com.kwad.sdk.commercial.CommercialEventBuilder setEvent(java.lang.String p0, java.lang.String p1) { return this; }
    public com.kwad.sdk.commercial.CommercialEventBuilder setTags(java.lang.String p0, java.lang.String p1) { return this; }
    public com.kwad.sdk.commercial.CommercialEventBuilder setParams(java.lang.Object p0) { return this; }
    public com.kwad.sdk.commercial.CommercialEventBuilder setRatio(double p0) { return this; }
    public com.kwad.sdk.commercial.CommercialEventBuilder setMaxRate(double p0) { return this; }
    public com.kwad.sdk.commercial.CommercialEventBuilder.PutTag putTag(java.lang.String p0, java.lang.String p1) { return null; }
    public com.kwad.sdk.commercial.CommercialEventBuilder setBusinessType(int p0) { return this; }
    public com.kwad.sdk.commercial.CommercialEventBuilder setPayload(com.kwad.components.core.commercial.CommercialDetailEvent p0) { return this; }
    public com.kwad.sdk.commercial.CommercialEventBuilder setPayload(com.kwad.components.core.commercial.CommercialEvent p0) { return this; }
    public com.kwad.sdk.commercial.CommercialEventBuilder setEventKeys(java.lang.String p0, java.lang.String p1) { return this; }
    public com.kwad.sdk.commercial.CommercialEventBuilder setMessage(com.kwad.sdk.commercial.model.CommercialEvent p0) { return this; }
    public java.lang.Object setMessage(com.kwad.sdk.commercial.filter.CommercialStatus p0) { return null; }
    public com.kwad.sdk.commercial.CommercialEventBuilder addParam(java.lang.String p0, java.lang.String p1) { return this; }
    public com.kwad.sdk.commercial.CommercialEventBuilder withBuilder(java.lang.Object p0) { return this; }
    public com.kwad.sdk.commercial.CommercialEventBuilder setPayload(java.lang.Object p0) { return this; }
    public java.lang.Object setLogType(int p0) { return null; }
    public com.kwad.sdk.commercial.CommercialEventBuilder setEvent(java.lang.Object p0) { return this; }
    public com.kwad.sdk.commercial.CommercialEventBuilder setEvent(java.lang.Object p0, java.lang.Object p1) { return this; }
    public java.lang.Object setEvent(com.kwad.sdk.commercial.model.CommercialEvent p0) { return null; }
    public java.lang.Object setType(java.lang.Object p0) { return null; }
    public java.lang.Object setSubBusinessType(int p0) { return null; }
    public java.lang.Object setMessage(java.lang.Object p0) { return null; }
    public static class PutTag {
        public PutTag() {}
        public com.kwad.sdk.commercial.CommercialEventBuilder.PutTag setMessage(com.kwad.sdk.inject.monitor.model.NameList p0) { return this; }
        public java.lang.Object setLogType(int p0) { return null; }
    }
    public static class AddParam {
        public AddParam() {}
    }
}
