// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.response.model.CouponInfo: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.response.model;

public class CouponInfo extends com.kwad.sdk.core.response.base.BaseJsonModel {
    public java.lang.String displayActionWords;
    public java.lang.String displayBase;
    public java.lang.String displayDiscount;
    public java.lang.String displayName;
    public java.lang.String displayTitle;
    public java.lang.String displayType;
    public java.lang.String displayValue;
    public java.lang.String endFetchTime;
    public java.lang.String startFetchTime;
    public CouponInfo() {}
}
