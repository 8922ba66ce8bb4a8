// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.network.BaseRequest: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.network;

public class BaseRequest {
    public org.json.JSONObject mBodyParams;
    public BaseRequest() {}
    public void putBody(java.lang.String p0, java.lang.String p1) {}
    public void putBody(java.lang.String p0, org.json.JSONArray p1) {}
    public void putBody(java.lang.String p0, int p1) {}
    public void addHeader(java.lang.String p0, java.lang.String p1) {}
    public void buildBaseBody() {}
    public org.json.JSONObject getBody() { return null; }
    public void reportSdkCaughtException(java.lang.Throwable p0) {}
    public java.lang.String getUrl() { return ""; }
    public void putBody(java.lang.String p0, java.lang.Object p1) {}
    public void buildBaseHeader() {}
}
