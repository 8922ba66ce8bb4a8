// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.inject.ListInfo: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.inject;

public class ListInfo {
    public java.util.List<Object> extraList;
    public com.kwad.sdk.inject.ObjectInjection injection;
    public java.util.List<Object> primaryList;
    public java.util.List<Object> secondaryList;
    public int type;
    public ListInfo() {}
    public void parseJson(org.json.JSONObject p0) {}
}
