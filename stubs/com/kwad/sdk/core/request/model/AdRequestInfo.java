// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.request.model.AdRequestInfo: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.request.model;

public class AdRequestInfo {
    public java.lang.String adSource;
    public java.lang.String adSourceName;
    public org.json.JSONArray adTypes;
    public java.lang.String appKey;
    public java.lang.String appVersion;
    public java.lang.String country;
    public java.lang.String deviceBrand;
    public java.lang.String deviceId;
    public java.lang.String deviceModel;
    public java.lang.String extraData;
    public int extraFlag;
    public java.lang.String extraInfo;
    public java.lang.String extraKey;
    public java.lang.String extraValue;
    public java.lang.String language;
    public int loadMode;
    public int loadType;
    public java.lang.String networkType;
    public java.lang.String osVersion;
    public java.lang.String pageDesc;
    public java.lang.String pageName;
    public int pageStyle;
    public int pageType;
    public int retryCount;
    public java.lang.String screenHeight;
    public int screenWidth;
    public java.lang.String sdkVersion;
    public java.lang.String sourceHost;
    public java.lang.String sourceTag;
    public java.lang.String sourceTitle;
    public java.lang.String sourceType;
    public java.lang.String sourceUrl;
    public int timeoutMs;
    public long timestamp;
    public java.lang.String uaid;
    public AdRequestInfo() {}
}
