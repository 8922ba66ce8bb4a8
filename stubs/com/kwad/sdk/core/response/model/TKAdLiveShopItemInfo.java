// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.response.model.TKAdLiveShopItemInfo: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.response.model;

public class TKAdLiveShopItemInfo {
    public java.lang.String imageUrl;
    public java.lang.String itemId;
    public java.lang.String price;
    public java.lang.String title;
    public TKAdLiveShopItemInfo() {}
    public void parseJson(org.json.JSONObject p0) {}
}
