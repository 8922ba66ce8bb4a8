// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.inject.monitor.model.CountItem: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.inject.monitor.model;

public class CountItem {
    public java.lang.String key;
    public int value;
    public CountItem() {}
    public void parseJson(org.json.JSONObject p0) {}
}
