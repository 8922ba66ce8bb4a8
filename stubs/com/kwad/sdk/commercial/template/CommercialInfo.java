// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.commercial.template.CommercialInfo: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.commercial.template;

public class CommercialInfo extends com.kwad.sdk.commercial.model.CommercialEvent {
    private static final CommercialInfo sInstance = new CommercialInfo();
    public java.lang.String extraInfo;
    public java.lang.String extraMessage;
    public int status;
    public java.lang.String url;
    public CommercialInfo() {}
    public static com.kwad.sdk.commercial.template.CommercialInfo create() { return sInstance; }
    public com.kwad.sdk.commercial.template.CommercialInfo setStage(int p0) { return this; }
}
