// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.response.model.AdStatusInfo: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.response.model;

public class AdStatusInfo {
    public long downloadFinishTime;
    public long downloadSize;
    public int downloadStatus;
    public int downloadType;
    public long loadDataTime;
    public boolean loadFromCache;
    public AdStatusInfo() {}
    public void parseJson(org.json.JSONObject p0) {}
}
