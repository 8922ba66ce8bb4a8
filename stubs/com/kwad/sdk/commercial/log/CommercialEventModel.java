// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.commercial.log.CommercialEventModel: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.commercial.log;

public class CommercialEventModel {
    public int eventCode;
    public int eventCount;
    public java.lang.String eventName;
    public java.lang.String eventParam;
    public java.lang.String eventType;
    public int status;
    public java.lang.String url;
    public CommercialEventModel() {}
    public static com.kwad.sdk.commercial.event.DownloadStatusInfo.NewBuilder newBuilder() { return null; }
}
