// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.response.model.AdProductInfo: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.response.model;

/**
 * Holds product fields as plain public data; parseJson ignores its JSON, and isCouponListEmpty
 * returns false whatever couponList holds.
 */
public class AdProductInfo {
    public java.util.List<com.kwad.sdk.core.response.model.CouponInfo> couponList;
    public java.lang.String icon;
    public java.lang.String name;
    public java.lang.String originPrice;
    public java.lang.String price;
    public java.lang.String rating;
    public com.kwad.sdk.core.response.model.AdProductInfo.SpikeInfo seckillInfo;
    public java.lang.String volume;
    public AdProductInfo() {}
    public boolean isCouponListEmpty() { return false; }
    public void parseJson(org.json.JSONObject p0) {}
    public static class SpikeInfo {
        public long endTime;
        public int originalStock;
        public int soldStock;
        public SpikeInfo() {}
        public void parseJson(org.json.JSONObject p0) {}
    }
    public static class CouponList {
        public CouponList() {}
        public int size() { return 0; }
        public com.kwad.sdk.core.response.model.CouponInfo get(int p0) { return null; }
    }
}
