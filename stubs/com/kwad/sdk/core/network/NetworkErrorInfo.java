// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.network.NetworkErrorInfo: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.network;

public class NetworkErrorInfo {
    public int errorCode;
    public java.lang.String errorMsg;
    public java.lang.Object errorState;
    public java.lang.String host;
    public int httpCode;
    public java.lang.Object networkDetail;
    public java.lang.String url;
    public NetworkErrorInfo() {}
    public com.kwad.sdk.core.response.model.JsonParseable.ToJson toJson() { return null; }
}
