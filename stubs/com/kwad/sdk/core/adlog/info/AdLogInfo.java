// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.adlog.info.AdLogInfo: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.adlog.info;

public class AdLogInfo {
    private static final AdLogInfo sInstance = new AdLogInfo();
    public int actionType;
    public int reportType;
    public int adCount;
    public int adPosition;
    public int adStyle;
    public com.kwad.sdk.core.response.model.AdTemplate adTemplate;
    public int adnBidType;
    public java.lang.String adnExtra;
    public int adnMaterialType;
    public java.lang.String adnMaterialUrl;
    public java.lang.String adnName;
    public int adnRank;
    public java.lang.String adnRequestId;
    public java.lang.String adnSlotId;
    public int adnType;
    public int adxResult;
    public int adxStatus;
    public int adxType;
    public java.lang.String appVersion;
    public java.lang.String bidExtra;
    public double bidPrice;
    public int bidStatus;
    public int bidType;
    public int clickArea;
    public com.kwad.sdk.utils.ClickUtils.ClickInfo clickInfo;
    public int clickPosition;
    public int clickScene;
    public java.lang.Object touchCoords;
    public int kr;
    public int mn;
    public int avp;
    public int avq;
    public int avA;
    public com.kwad.sdk.core.adlog.AdLog.AdLogInfo logInfo;
    public int clickType;
    public com.kwad.sdk.core.adlog.AdLog.Params clientParams;
    public int closeReason;
    public int closeType;
    public int convertType;
    public java.lang.String coverUrl;
    public long creativeId;
    public int downloadSource;
    public int downloadStatus;
    public int downloadType;
    public long duration;
    public int elementType;
    public int errorCode;
    public java.lang.String errorMessage;
    public long eventTime;
    public org.json.JSONObject extraData;
    public java.lang.String extraInfo;
    public int installStatus;
    public int itemPosition;
    public int itemType;
    public com.kwad.sdk.core.JsonModel jsonModel;
    public int landingPageStatus;
    public int landingPageType;
    public long loadDuration;
    public java.lang.String loadMessage;
    public int loadStatus;
    public int materialIndex;
    public java.lang.String packageName;
    public java.lang.String pageTitle;
    public int pageType;
    public java.lang.String pageUrl;
    public java.lang.String payload;
    public long playDuration;
    public int playProgress;
    public int playState;
    public int playStatus;
    public int playType;
    public java.lang.Object positionKey;
    public int renderStatus;
    public int renderType;
    public int requestType;
    public int retryCount;
    public com.kwad.sdk.core.adlog.info.AdLogInfo.SceneType sceneType;
    public double scrollRatio;
    public long timestamp;
    public java.lang.String traceId;
    public com.kwad.sdk.core.adlog.AdLog.TrackInfo trackInfo;
    public int triggerType;
    public int type;
    public long videoDuration;
    public int videoHeight;
    public java.lang.String videoUrl;
    public int videoWidth;
    public int webViewType;
    public AdLogInfo() {}
    /**
     * setItemFlag and setAdLogInfo ignore their arguments, and getAdLogInfo always returns null,
     * so values passed through them are never read back.
     */
    public void setItemFlag(int p0) {}
    public com.kwad.sdk.core.adlog.AdLog.Extra getAdLogInfo() { return null; }
    /**
     * create returns one shared static instance rather than a new object, so fields set by one
     * caller stay visible to every later caller of create in this stub.
     */
    public static com.kwad.sdk.core.adlog.info.AdLogInfo create() { return sInstance; }
    public void setAdLogInfo(com.kwad.sdk.core.adlog.AdLog.Extra p0) {}
    public com.kwad.sdk.core.adlog.info.AdLogInfo setTemplateType(int p0) { return this; }
    public com.kwad.sdk.core.adlog.info.AdLogInfo setMonitored(int p0) { return this; }
    public static class SceneType {
        public SceneType() {}
    }
}
