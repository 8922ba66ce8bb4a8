// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.network.NetworkErrorInfo: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.network;

public class NetworkErrorInfo extends com.kwad.sdk.commercial.model.CommercialEvent {
    public int errorState;
    public java.lang.String host;
    public int httpCode;
    public java.lang.String networkDetail;
    public java.lang.String url;
    public NetworkErrorInfo() {}
    @Override
    public org.json.JSONObject toJson() { return new org.json.JSONObject(); }
}
