// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.commercial.event.DownloadStatusInfo: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.commercial.event;

public class DownloadStatusInfo {
    public java.lang.String appName;
    public java.lang.String downloadId;
    public long downloadTime;
    public java.lang.String filePath;
    public long finishTime;
    public java.lang.String packageName;
    public int reasonCode;
    public int retryCount;
    public long startTime;
    public int status;
    public java.lang.String url;
    public DownloadStatusInfo() {}
    public static com.kwad.sdk.commercial.event.DownloadStatusInfo.NewBuilder newBuilder() { return null; }
    public static class NewBuilder extends com.kwad.sdk.commercial.model.CommercialEvent {
        public NewBuilder() {}
        public com.kwad.sdk.commercial.event.DownloadStatusInfo.NewBuilder setActionType(int p0) { return this; }
        public com.kwad.sdk.commercial.event.DownloadStatusInfo.NewBuilder setEventName(java.lang.Object p0, java.lang.Object p1) { return this; }
        public com.kwad.sdk.commercial.event.DownloadStatusInfo.NewBuilder setEventName(java.lang.String p0) { return this; }
        public com.kwad.sdk.commercial.event.DownloadStatusInfo.NewBuilder setEventType(int p0) { return this; }
        public com.kwad.sdk.commercial.model.CommercialEvent setMethod(java.lang.String p0) { return null; }
        public com.kwad.sdk.commercial.event.DownloadStatusInfo.NewBuilder setInstallSource(int p0) { return this; }
        public com.kwad.sdk.commercial.event.DownloadStatusInfo.NewBuilder setOpenAppStoreSource(int p0) { return this; }
        public com.kwad.sdk.commercial.event.DownloadStatusInfo.NewBuilder setDuration(long p0) { return this; }
        public com.kwad.sdk.commercial.event.DownloadStatusInfo.NewBuilder setSampleRate(double p0) { return this; }
        public com.kwad.sdk.commercial.event.DownloadStatusInfo.NewBuilder setEventValue(java.lang.String p0) { return this; }
        public com.kwad.sdk.commercial.event.DownloadStatusInfo.NewBuilder setParams(com.kwad.sdk.commercial.CommercialParams p0) { return this; }
        public com.kwad.sdk.commercial.event.DownloadStatusInfo.NewBuilder setStartValue(int p0) { return this; }
        public com.kwad.sdk.commercial.event.DownloadStatusInfo.NewBuilder.PutParam putParam(java.lang.String p0, java.lang.String p1) { return null; }
        public com.kwad.sdk.commercial.event.DownloadStatusInfo.NewBuilder setEndValue(int p0) { return this; }
        public app.util.format.builder.strings.StringBuilderHelper.BuilderOf.Append append(java.lang.String p0) { return null; }
        public static class PutParam {
            public PutParam() {}
            public java.lang.Object build(com.kwad.sdk.commercial.model.CommercialEvent p0) { return null; }
        }
    }
}
