// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.response.model.AdGlobalConfigInfo: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.response.model;

/**
 * Global config fields; parseJson here is empty and keeps defaults, unlike the SDK, which fills
 * fields from JSON.
 */
public class AdGlobalConfigInfo {
    public com.kwad.sdk.core.response.model.AdVideoPreCacheConfig adVideoPreCacheConfig;
    public com.kwad.sdk.core.response.model.AdGlobalConfigInfo.CycleAggregationInfo cycleAggregationInfo;
    public int neoPageType;
    public com.kwad.sdk.core.response.model.AdGlobalConfigInfo.NeoScanAggregationSceneInfo neoScanAggregationSceneInfo;
    public boolean uaidEnable;
    public AdGlobalConfigInfo() {}
    public static class CycleAggregationInfo {
        public int cycleAggregationInterval;
        public boolean cycleAggregationSwitch;
        public CycleAggregationInfo() {}
        public void parseJson(org.json.JSONObject p0) {}
    }
    public static class NeoScanAggregationSceneInfo {
        public boolean guidSwipezShowMore;
        public boolean mute;
        public boolean neoCountDownNeedSwipeTrigger;
        public int neoCountDownTime;
        public boolean noActionStopCountDown;
        public int noActionTime;
        public NeoScanAggregationSceneInfo() {}
        public void parseJson(org.json.JSONObject p0) {}
    }
}
