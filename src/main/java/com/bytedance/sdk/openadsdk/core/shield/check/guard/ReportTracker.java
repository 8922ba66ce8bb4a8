/*
 * Collects touch, view and screen data for an ad and sends one show report through AdReporter.
 * This happens when filter runs while not paused and no video controller is in play state 1.
 * filter copies flags and integer values from the incoming map into the extras and builds the
 * display info once, unless setReport supplied one. It then pauses itself, so later calls return 0
 * until setPaused(false). The click state from markClicked and the end flag from markPlayEnd go
 * into the built report, and buildReport consumes the click state.
 */
package com.bytedance.sdk.openadsdk.core.shield.check.guard;

import android.content.Context;
import android.view.View;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.storage.kv.KeyValueStore;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.CacheStore;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.config.AdDisplayInfo;
import com.bytedance.sdk.openadsdk.core.config.ClickInfo;
import com.bytedance.sdk.openadsdk.core.config.PlayConfig;
import com.bytedance.sdk.openadsdk.core.limit.FrequencyLimiter;
import com.bytedance.sdk.openadsdk.core.report2.AdReporter;
import com.bytedance.sdk.openadsdk.core.shield.check.AdComponentHolder;
import com.bytedance.sdk.openadsdk.core.shield.check.CheckBase;
import com.bytedance.sdk.openadsdk.core.util.AdUtils;
import com.bytedance.sdk.openadsdk.core.util.ScreenUtils2;
import com.bytedance.sdk.openadsdk.core.video.player.VideoController;

import java.util.HashMap;
import java.util.Map;

import app.crypto.Base64Decryptor;

public class ReportTracker extends CheckBase {
    /**
     * Passed unchanged as the last argument of the show report.
     */
    public boolean abortOnPause;
    /**
     * -1 when unset, 1 after markClicked, 0 when filter normalizes it for certain sources;
     * buildReport resets it to -1.
     */
    private int clickState = -1;
    /**
     * Stays -1 until markPlayEnd sets it to 1; nothing here resets it.
     */
    private int endFlag = -1;
    public Map<String, Object> extras;
    /**
     * filter sets this just before reporting, which makes each report one-shot.
     */
    private boolean paused = false;
    public AdDisplayInfo report;
    public String source;
    private String tag;
    private VideoController videoListener;

    public ReportTracker() {
    }

    // Adds the time elapsed since the stored start time to the extras
    private void reportPlayDuration() {
        KeyValueStore store = CacheStore.getKeyValueStore();
        long startTime = store.getLong(StringDecoder.decode(new byte[] {}, 223), 0L);
        // With no stored start time, an entry is removed from the extras and no duration is added.
        if (startTime == 0) {
            if (this.extras != null) {
                this.extras.remove(Base64Decryptor.decodeString(new byte[] {}, 235));
            }
            return;
        }
        // For a start time of 1000 and a current time of 4500 the duration is 3500 ms; the store
        // entry is then written back to 0.
        long duration = System.currentTimeMillis() - startTime;
        Map hashMap = new HashMap();
        hashMap.put(Base64Decryptor.decodeString(new byte[] {}, 16), Long.valueOf(duration));
        addExtras(hashMap);
        store.putLong(StringDecoder.decode(new byte[] {}, 29), 0L);
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void markPlayEnd() {
        this.endFlag = 1;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public Map<String, Object> getExtras() {
        return this.extras;
    }

    public String getTag() {
        return this.tag;
    }

    /**
     * Takes the current click state and resets it to -1, so a second build without a new
     * markClicked or filter pass gets -1. Orientation is 1 in portrait, otherwise 2.
     */
    public AdDisplayInfo buildReport() {
        int state;
        if (this.clickState != -1) {
            state = this.clickState;
            this.clickState = -1;
        } else {
            state = -1;
        }
        float density = ScreenUtils2.getDensity(this.context);
        int densityDpi = ScreenUtils2.getDensityDpi(this.context);
        float scaledDensity = ScreenUtils2.getScaledDensity(this.context);
        View adView = this.clickInfo.getAdView();
        View clickView = this.clickInfo.getClickView();
        // Passes the builder the click info's down and up coordinates and times and the screen
        // location and size of both the ad view and the clicked view. It also passes the input
        // tool, device and source, the touch track, the three density values, the tag, the click
        // state, the end flag, the click area type, the touch message and the video flag.
        AdDisplayInfo info = new AdDisplayInfo.Builder().setWidthRatio(this.clickInfo.getDownX()).setHeightRatio(this.clickInfo.getDownY()).setDurationMs(this.clickInfo.getUpX()).setClickOffsetY(this.clickInfo.getUpY()).setDelayMs(this.clickInfo.getDownTime()).setTimeoutMs(this.clickInfo.getUpTime()).setFrameRanges(ScreenUtils2.getViewLocation(adView)).setMarginSizes(ScreenUtils2.getViewLocation(clickView)).setSizeRange(ScreenUtils2.getViewSize(adView)).setPaddingSizes(ScreenUtils2.getViewSize(clickView)).setMaxCount(this.clickInfo.getToolType()).setRotation(this.clickInfo.getDeviceId()).setMinCount(this.clickInfo.getInputSource()).setViewMap(this.clickInfo.getTouchTrack()).setPosition(AdSdkManager.getInstance().isPortrait() ? 1 : 2).setLabelText(this.tag).setScaleX(density).setSizeType(densityDpi).setScaleY(scaledDensity).setSkipSec(state).setRepeatIndex(this.endFlag).setSceneId(this.clickInfo.getClickAreaType()).setTitleText(this.clickInfo.getTouchMessage()).setAutoPlay(this.clickInfo.isFromVideo()).build();
        return info;
    }

    public void setAbortOnPause(boolean abortOnPause) {
        this.abortOnPause = abortOnPause;
    }

    public void setVideoListener(VideoController videoController) {
        this.videoListener = videoController;
    }

    public void markClicked() {
        this.clickState = 1;
    }

    public void setReport(AdDisplayInfo adDisplayInfo) {
        this.report = adDisplayInfo;
    }

    public ReportTracker(AdModel adContext, Context context) {
        this.adContext = adContext;
        this.context = context;
        this.extras = new HashMap();
    }

    @Override
    public int filter(Map<String, Object> map, AdComponentHolder iAdComponentHolder) {
        // Once paused, no further reports are sent.
        if (this.paused) {
            return 0;
        }
        // A video controller in play state 1 suppresses the report; without a controller the
        // report goes ahead.
        if (this.videoListener == null || this.videoListener.getPlayState() != 1) {
            if (this.clickInfo == null) {
                // An empty click info keeps buildReport and the validity check below from reading
                // a null.
                this.clickInfo = new ClickInfo();
            }
            // For these sources only an explicit click keeps the click state set
            if (Base64Decryptor.decodeString(new byte[] {}, 194).equals(this.source) || StringDecoder.decode(new byte[] {}, 158).equals(this.source) || Base64Decryptor.decodeString(new byte[] {}, 103).equals(this.source)) {
                this.clickState = this.clickState == 1 ? 1 : 0;
            }
            // A missing or non-Boolean value counts as false.
            boolean eventFlag = map.get(Base64Decryptor.decodeString(new byte[] {}, 163)) instanceof Boolean ? ((Boolean) map.get(Base64Decryptor.decodeString(new byte[] {}, 163))).booleanValue() : false;
            // Built only on the first report; a report given through setReport is used as is.
            if (this.report == null) {
                this.report = buildReport();
            }
            if (map.get(Base64Decryptor.decodeString(new byte[] {}, 157)) instanceof Boolean ? ((Boolean) map.get(Base64Decryptor.decodeString(new byte[] {}, 157))).booleanValue() : false) {
                reportPlayDuration();
            }
            if (map.containsKey(Base64Decryptor.decodeString(new byte[] {}, 200))) {
                this.extras.put(Base64Decryptor.decodeString(new byte[] {}, 36), Base64Decryptor.decodeString(new byte[] {}, 129));
            }
            // The video id is added only for video ads that carry video info and whose ad type has
            // not reached its frequency limit.
            if (PlayConfig.isVideoType(this.adContext) && !FrequencyLimiter.isLimitReached(String.valueOf(AdUtils.getAdType(this.adContext))) && this.adContext.getVideoInfo() != null) {
                this.extras.put(StringDecoder.decode(new byte[] {}, 220), this.adContext.getVideoInfo().getVideoId());
            }
            Object obj = map.get(StringDecoder.decode(new byte[] {}, 33));
            // Only Integer values are copied into the extras; anything else is ignored.
            if (!(obj == null || !(obj instanceof Integer))) {
                this.extras.put(Base64Decryptor.decodeString(new byte[] {}, 109), obj);
            }
            obj = map.get(StringDecoder.decode(new byte[] {}, 82));
            if (!(obj == null || !(obj instanceof Integer))) {
                this.extras.put(Base64Decryptor.decodeString(new byte[] {}, 230), obj);
            }
            // Paused before sending, so later calls return 0 without reporting again.
            setPaused(true);
            // 1 for a valid click, 2 otherwise.
            int clickValidity = !this.clickInfo.isValidClick() ? 2 : 1;
            AdReporter.reportAdShow(Base64Decryptor.decodeString(new byte[] {}, 44), this.adContext, this.report, this.source, eventFlag, this.extras, clickValidity, this.abortOnPause);
            return 0;
        }
        return 0;
    }

    /**
     * Adopts the given map itself if no extras exist, as after the no-argument constructor;
     * otherwise copies its entries in, replacing equal keys.
     */
    public void addExtras(Map<String, Object> map) {
        if (this.extras == null) {
            this.extras = map;
        } else {
            this.extras.putAll(map);
        }
    }
}
