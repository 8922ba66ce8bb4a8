// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.feed.monitor.FeedPageInfo: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.feed.monitor;

/**
 * Public fields for feed page load and render measurements; MaterialInfo.parseJson here reads
 * nothing from its argument.
 */
public class FeedPageInfo {
    public java.lang.String abParams;
    public int adNum;
    public int callbackType;
    public long convertDuration;
    public int expectedRenderType;
    public java.lang.String extMsg;
    public long loadDataDuration;
    public int loadStatus;
    public long loadType;
    public java.util.List<com.kwad.components.ad.feed.monitor.FeedPageInfo.MaterialInfo> materialInfoList;
    public int materialType;
    public java.lang.String materialUrl;
    public long renderDuration;
    public int renderType;
    public long resourceLoadDuration;
    public int status;
    public int type;
    public FeedPageInfo() {}
    public static class MaterialInfo {
        public long creativeId;
        public int materialType;
        public java.lang.String materialUrl;
        public MaterialInfo() {}
        public void parseJson(org.json.JSONObject p0) {}
    }
}
