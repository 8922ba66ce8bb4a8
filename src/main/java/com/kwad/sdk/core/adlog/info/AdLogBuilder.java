/*
 * Accumulates ad log fields into one AdLogInfo through chained setters, each of which writes one
 * value and returns the same builder so that calls can be strung together. The AdLogInfo is
 * created once in the constructor. getParams hands out that same live object, so setters called
 * after getParams still change what the caller holds. Most setters are plain assignments.
 * setTrackCallback instead builds up a TrackInfo one track at a time, and setPositionKey computes
 * its value through StringBuilderHelper.
 */
package com.kwad.sdk.core.adlog.info;

import com.kwad.sdk.core.adlog.AdLog;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.track.AdTrackLog;
import com.kwad.sdk.functions.Callback;
import com.kwad.sdk.utils.ClickUtils;

import FormatPackage.ParamBuilder.StringBuilderHelper;

public final class AdLogBuilder {
    /**
     * Created once per builder and never replaced; every setter writes into this instance.
     */
    private final AdLogInfo params;

    public AdLogBuilder() {
        this.params = new AdLogInfo();
    }

    /**
     * Returns the builder's own instance rather than a snapshot, so reusing the builder after this
     * call keeps mutating the returned AdLogInfo.
     */
    public AdLogInfo getParams() {
        return this.params;
    }

    /**
     * Values are stored exactly as given; no setter here validates ranges or rejects any input.
     */
    public AdLogBuilder setTimestamp(long timestamp) {
        this.params.timestamp = timestamp;
        return this;
    }

    /**
     * Replaces the whole TrackInfo, so any tracks already added through setTrackCallback are
     * dropped if this runs after it.
     */
    public AdLogBuilder setTrackInfo(AdLog.TrackInfo trackInfo) {
        this.params.trackInfo = trackInfo;
        return this;
    }

    public AdLogBuilder setReportType(int reportType) {
        this.params.reportType = reportType;
        return this;
    }

    public AdLogBuilder setActionType(int actionType) {
        this.params.actionType = actionType;
        return this;
    }

    public AdLogBuilder setClickPosition(int clickPosition) {
        this.params.clickPosition = clickPosition;
        return this;
    }

    public AdLogBuilder setClickArea(int clickArea) {
        this.params.clickArea = clickArea;
        return this;
    }

    public AdLogBuilder setDownloadSource(int downloadSource) {
        this.params.downloadSource = downloadSource;
        return this;
    }

    public AdLogBuilder setPageType(int pageType) {
        this.params.pageType = pageType;
        return this;
    }

    public AdLogBuilder setPlayState(int playState) {
        this.params.playState = playState;
        return this;
    }

    public AdLogBuilder setPlayProgress(int playProgress) {
        this.params.playProgress = playProgress;
        return this;
    }

    public AdLogBuilder setElementType(int elementType) {
        this.params.elementType = elementType;
        return this;
    }

    public AdLogBuilder setCloseReason(int closeReason) {
        this.params.closeReason = closeReason;
        return this;
    }

    public AdLogBuilder setTriggerType(int triggerType) {
        this.params.triggerType = triggerType;
        return this;
    }

    /**
     * Unlike the neighbouring setters, this goes through AdLogInfo.setItemFlag instead of
     * assigning a field directly.
     */
    public AdLogBuilder setItemFlag(int itemFlag) {
        this.params.setItemFlag(itemFlag);
        return this;
    }

    public AdLogBuilder setInstallStatus(int installStatus) {
        this.params.installStatus = installStatus;
        return this;
    }

    public AdLogBuilder setAdStyle(int adStyle) {
        this.params.adStyle = adStyle;
        return this;
    }

    public AdLogBuilder setConvertType(int convertType) {
        this.params.convertType = convertType;
        return this;
    }

    public AdLogBuilder setAdCount(int adCount) {
        this.params.adCount = adCount;
        return this;
    }

    public AdLogBuilder setPayload(String payload) {
        this.params.payload = payload;
        return this;
    }


    public AdLogBuilder setPageUrl(String pageUrl) {
        this.params.pageUrl = pageUrl;
        return this;
    }

    public AdLogBuilder setPageTitle(String pageTitle) {
        this.params.pageTitle = pageTitle;
        return this;
    }

    public AdLogBuilder setExtraInfo(String extraInfo) {
        this.params.extraInfo = extraInfo;
        return this;
    }

    public AdLogBuilder setClickInfo(ClickUtils.ClickInfo clickInfo) {
        this.params.clickInfo = clickInfo;
        return this;
    }

    /**
     * No range check is done; any double, including negatives or NaN, is stored as is.
     */
    public AdLogBuilder setScrollRatio(double scrollRatio) {
        this.params.scrollRatio = scrollRatio;
        return this;
    }

    /**
     * The stored key is neither the raw token nor the raw index. A StringBuilder is seeded from
     * token, then StringBuilderHelper.decodeWithBuilder produces the string from that builder and
     * index together with its fixed arguments. Repeated calls overwrite the previous key.
     */
    public AdLogBuilder setPositionKey(int token, int index) {
        StringBuilder builder = StringBuilderHelper.newBuilder(token);
        this.params.positionKey = StringBuilderHelper.decodeWithBuilder(new byte[]{}, 202, builder, index);
        return this;
    }

    /**
     * Appends rather than replaces. A TrackInfo is created only when none is set yet, and each
     * call adds one more track entry to it, so several calls accumulate tracks. Calling
     * setTrackInfo afterwards would discard everything added here.
     */
    public AdLogBuilder setTrackCallback(AdTemplate adTemplate, String recordType, String triggerType, Callback<AdTrackLog> adTrackLogCallback) {
        if (this.params.trackInfo == null) {
            this.params.trackInfo = new AdLog.TrackInfo();
        }
        this.params.trackInfo.addTrack(adTemplate, recordType, triggerType, adTrackLogCallback);
        return this;
    }

    public AdLogBuilder setLogInfo(AdLog.AdLogInfo logInfo) {
        this.params.logInfo = logInfo;
        return this;
    }

    /**
     * setKt writes the touchCoords field, and it accepts any object type without inspecting it.
     */
    public AdLogBuilder setKt(Object touchCoords) {
        this.params.touchCoords = touchCoords;
        return this;
    }

    public AdLogBuilder setKr(int kr) {
        this.params.kr = kr;
        return this;
    }

    public AdLogBuilder setClickScene(int clickScene) {
        this.params.clickScene = clickScene;
        return this;
    }

    public AdLogBuilder setMn(int mn) {
        this.params.mn = mn;
        return this;
    }

    public AdLogBuilder setAvp(int avp) {
        this.params.avp = avp;
        return this;
    }

    public AdLogBuilder setAvq(int avq) {
        this.params.avq = avq;
        return this;
    }

    public AdLogBuilder setAvA(int avA) {
        this.params.avA = avA;
        return this;
    }
}
