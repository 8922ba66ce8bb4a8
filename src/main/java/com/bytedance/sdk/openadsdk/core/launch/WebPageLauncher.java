/*
 * Opens an ad's landing page when the ad is clicked, acting as a click-action handler through
 * open. open refuses a null ad, picks a target Activity class from the host's type, the ad's
 * template and its video state, and then launchActivity reports a labeled click event. That method
 * sends interaction type 2 to an external intent, lets a set video controller take over, and
 * otherwise starts the chosen Activity with extras copied as strings. Setters must run before
 * open, because the extras map, title, flags and video controller are read during resolution and
 * launch, and the force-web flag lasts for one resolution only.
 */
package com.bytedance.sdk.openadsdk.core.launch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.ActivityUtils;
import com.bytedance.sdk.component.utils.DeviceIdUtils;
import com.bytedance.sdk.openadsdk.core.activity.base.TTNativePageActivity;
import com.bytedance.sdk.openadsdk.core.activity.base.TTVideoScrollWebPageActivity;
import com.bytedance.sdk.openadsdk.core.activity.base.TTVideoWebPageActivity;
import com.bytedance.sdk.openadsdk.core.activity.base.TTWebPageActivity;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.util.AdUtils;
import com.bytedance.sdk.openadsdk.core.SdkConfig;
import com.bytedance.sdk.openadsdk.core.multipro.state.MultiProcessState;
import com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressHost;
import com.bytedance.sdk.openadsdk.core.upload.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.ugeno.TemplateUtils;
import com.bytedance.sdk.openadsdk.core.action.click.handler.ActionHandler;
import com.bytedance.sdk.openadsdk.core.video.player.VideoController;
import com.bytedance.sdk.openadsdk.nativead.material.host.NativeMaterialHost;

import java.util.HashMap;
import java.util.Map;

import app.crypto.Base64Decryptor;

import org.json.JSONException;
import org.json.JSONObject;

public class WebPageLauncher implements ActionHandler {

    private AdModel material;
    private String codeId;
    private Context context;
    /**
     * Host whose type selects the page Activity and, for video ads, supplies playback state; while
     * null, no state is read.
     */
    private Object host;
    private int requestType;
    private VideoController videoController;
    private Map<String, Object> extras;
    private String title;
    private boolean videoFallback;
    /**
     * Read and reset to false by each resolveActivityClass call, so it affects only the next
     * launch.
     */
    private boolean forceWeb = false;
    /**
     * Gates fillExtras; while false, the launch carries only the extras map as it was set.
     */
    private boolean extrasReady = false;

    public WebPageLauncher(AdModel material, Context context, String codeId, int requestType) {
        this.material = material;
        this.context = context;
        this.codeId = codeId;
        this.requestType = requestType;
    }

    public void setExtrasReady(boolean ready) {
        extrasReady = ready;
    }

    public void setVideoFallback(boolean fallback) {
        videoFallback = fallback;
    }

    public void setVideoController(VideoController videoController) {
        this.videoController = videoController;
    }

    /**
     * Reads playback state for a video ad from the host and records it in extras as JSON; extras
     * must be non-null, since entries are put directly. For an express host, its own state is
     * returned instead, so a null express state gives null even when callback state exists.
     */
    private MultiProcessState getPlaybackStats() {
        if (!AdModel.hasVideo(material)) {
            return null;
        }
        if (host == null) {
            return null;
        }
        MultiProcessState stats = null;
        if (host instanceof MultiProcessState.StateCallback) {
            stats = ((MultiProcessState.StateCallback) host).getState();
        }
        if (stats != null) {
            extras.put(StringDecoder.decryptString(new byte[]{}, 52), stats.toJson().toString());
        }
        if (!(host instanceof NativeExpressHost)) {
            return stats;
        }
        MultiProcessState fc = ((NativeExpressHost) host).getExpressState();
        if (fc != null) {
            extras.put(Base64Decryptor.decodeString(new byte[]{}, 37), fc.toJson().toString());
        }
        return fc;
    }

    public void setExtras(Map<String, Object> extras) {
        this.extras = extras;
    }

    public void setForceWeb(boolean forceWeb) {
        this.forceWeb = forceWeb;
    }

    /**
     * Starts an intent carrying the URL as its data; a non-HTTP URL, or one that Uri.parse
     * rejects, returns false without launching.
     */
    private boolean launchDeepLink(String url) {
        if (!DeviceIdUtils.isHttpUrl(url)) {
            return false;
        }
        Intent intent = new Intent(StringDecoder.decryptString(new byte[]{}, 29));
        try {
            intent.setData(Uri.parse(url));
        } catch (Exception exception) {
            return false;
        }
        // A start from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK (268435456).
        if (!(this.context instanceof Activity)) {
            intent.addFlags(268435456);
        }
        ActivityUtils.startActivity(this.context, intent, null);
        return true;
    }

    /**
     * Native-material hosts get the native or plain web page by template alone. Other hosts get a
     * video page only when the ad has video, force-web is off, the host is not actively playing
     * and the ad is interactive; a web-only ad then drops back to the plain web page, and the
     * video page may become the scroll variant.
     */
    public Class<?> resolveActivityClass() {
        Class<?> activityClass;
        // Copy, then clear, so a forced web page applies to this resolution only.
        boolean forceWeb = this.forceWeb;
        this.forceWeb = false;
        if (this.host instanceof NativeMaterialHost) {
            if (TemplateUtils.isNativeTemplate(material)) {
                activityClass = TTNativePageActivity.class;
            } else {
                activityClass = TTWebPageActivity.class;
            }
        } else {
            if (AdModel.hasVideo(material) && !forceWeb && !isPlayableHost(host) && AdUtils.isInteractiveAd(material)) {
                if (TemplateUtils.isNativeTemplate(material)) {
                    return TTNativePageActivity.class;
                }
                if (material == null || !material.isWebOnly()) {
                    activityClass = pickScrollActivity(TTVideoWebPageActivity.class);
                } else {
                    activityClass = TTWebPageActivity.class;
                }
            } else if (TemplateUtils.isNativeTemplate(material)) {
                activityClass = TTNativePageActivity.class;
            } else {
                activityClass = TTWebPageActivity.class;
            }
        }
        return activityClass;
    }

    /**
     * Adds the page's display and tracking fields to extras, creating the map if needed; it does
     * nothing unless extrasReady is set and the ad is present.
     */
    private void fillExtras() {
        if (!extrasReady) {
            return;
        }
        if (material == null) {
            return;
        }
        if (extras == null) {
            extras = new HashMap<>();
        }
        // An empty title falls back to the target URL and is stored in the field, so later calls
        // reuse it.
        if (TextUtils.isEmpty(title)) {
            title = material.getTargetUrl();
        }
        extras.put(StringDecoder.decryptString(new byte[]{}, 148), title);
        extras.put(Base64Decryptor.decodeString(new byte[]{}, 224), material.getPageName());
        extras.put(Base64Decryptor.decodeString(new byte[]{}, 192), material.getIconUrl());
        extras.put(Base64Decryptor.decodeString(new byte[]{}, 116), SdkConfig.sdkVersion);
        extras.put(Base64Decryptor.decodeString(new byte[]{}, 135), material.getAdId());
        extras.put(Base64Decryptor.decodeString(new byte[]{}, 114), material.getLogExtra());
        // The end card is optional; a missing one stores a null value, which launchActivity skips
        // when copying.
        String endCardUrl = material.getEndCard() == null ? null : material.getEndCard().getUrl();
        extras.put(Base64Decryptor.decodeString(new byte[]{}, 212), endCardUrl);
        extras.put(StringDecoder.decryptString(new byte[]{}, 109), codeId);
        extras.put(Base64Decryptor.decodeString(new byte[]{}, 224), requestType);
        extras.put(Base64Decryptor.decodeString(new byte[]{}, 74), true);
        AdUtils.putAdExtra(extras, material);
    }

    /**
     * True only when the host is a state callback that reports itself active; any exception from
     * that query counts as inactive, so the video page stays possible.
     */
    private static boolean isPlayableHost(Object host) {
        if (host == null) {
            return false;
        }
        if (!(host instanceof MultiProcessState.StateCallback)) {
            return false;
        }
        try {
            return ((MultiProcessState.StateCallback) host).isActive();
        } catch (Throwable th) {
            return false;
        }
    }

    /**
     * Returns the external-intent result for interaction type 2 and true on every other path; the
     * start callbacks are empty, so true means a start was attempted.
     */
    public boolean launchActivity(Class activityClass) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.putOpt(Base64Decryptor.decodeString(new byte[]{}, 132), material.getLogExtra());
            jSONObject.putOpt(StringDecoder.decryptString(new byte[]{}, 220), material.getCreativeId());
            jSONObject.putOpt(StringDecoder.decryptString(new byte[]{}, 142), material.getTemplateId());
            jSONObject.putOpt(Base64Decryptor.decodeString(new byte[]{}, 250), true);
            jSONObject.putOpt(Base64Decryptor.decodeString(new byte[]{}, 127), true);
            jSONObject.putOpt(StringDecoder.decryptString(new byte[]{}, 3), material.getInteractionType());
        } catch (JSONException e) {
        }
        // The click event is reported before any launch branch, so every path counts it.
        AdEventReporter.getInstance().reportLabeled(StringDecoder.decryptString(new byte[]{}, 51), StringDecoder.decryptString(new byte[]{}, 63), 0, jSONObject);
        if (material.getInteractionType() == 2) {
            return launchDeepLink(material.getTargetUrl());
        }
        // A video controller that handles the open ends the launch here, skipping the page
        // Activity; it is given an empty map.
        if (videoController != null && new VideoLauncher(videoController).open(new HashMap())) {
            return true;
        }
        Intent intent = new Intent(context, activityClass);
        if (!(context instanceof Activity)) {
            intent.addFlags(268435456);
        }
        intent.putExtra(Base64Decryptor.decodeString(new byte[]{}, 27), true);
        intent.putExtra(StringDecoder.decryptString(new byte[]{}, 176), material.getSourceTag());
        // fillExtras may create the map itself; the null check after it covers the case where it
        // returned early.
        fillExtras();
        if (extras == null) {
            extras = new HashMap<>();
        }
        // Each non-null value goes in as its string form, so booleans and numbers arrive as text;
        // null values are dropped.
        for (Map.Entry<String, Object> entry : extras.entrySet()) {
            Object value = entry.getValue();
            if (value != null) {
                intent.putExtra(entry.getKey(), value.toString());
            }
        }
        ActivityUtils.startActivity(context, intent, new ActivityUtils.IntentCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(Throwable th) {
            }
        });
        return true;
    }

    /**
     * Decides whether a video page becomes the scroll variant and returns any other class
     * unchanged.
     */
    private Class pickScrollActivity(Class activityClass) {
        MultiProcessState stats = getPlaybackStats();
        if (stats != null) {
            // Records the visible flag whenever state exists, even if the class is not upgraded.
            extras.put(StringDecoder.decryptString(new byte[]{}, 161), Boolean.valueOf(stats.visible));
        }
        if (!TTVideoWebPageActivity.class.equals(activityClass)) {
            return activityClass;
        }
        // Without real state, only videoFallback allows the synthetic path below.
        if (stats == null && !videoFallback) {
            return activityClass;
        }
        try {
            // Playback progress in percent
            int progress;
            if (stats != null) {
                // Duration over timestamp, times 100; for example, duration 60 and timestamp 100
                // give 60, which passes a threshold of 50.
                progress = (int) ((((float) stats.duration) / ((float) stats.timestamp)) * 100.0f);
            } else {
                // A synthetic finished state stands in for missing playback data, with progress
                // fixed at 100.
                MultiProcessState state = new MultiProcessState();
                state.duration = 100L;
                state.started = true;
                state.visible = AdUtils.isScrollEnabled(this.material);
                progress = 100;
                extras.put(Base64Decryptor.decodeString(new byte[]{}, 110), state.toJson().toString());
            }
            // A threshold of 0 always picks the scroll page; a negative one never upgrades.
            if (material.getScrollThreshold() == 0) {
                return TTVideoScrollWebPageActivity.class;
            }
            // A positive threshold needs progress strictly above it and scrolling enabled for this
            // ad.
            if (material.getScrollThreshold() > 0 && progress > material.getScrollThreshold() && AdUtils.isScrollEnabled(material)) {
                return TTVideoScrollWebPageActivity.class;
            }
        } catch (Throwable th) {
        }
        // Reached on any exception too, so a failure keeps the requested class.
        return activityClass;
    }

    public void setTitle(String value) {
        title = value;
    }

    /**
     * A null ad returns false with no event reported and no launch; otherwise the class is
     * resolved and launched.
     */
    @Override
    public boolean open(Map<String, Object> map) {
        if (material == null) {
            return false;
        }
        return launchActivity(resolveActivityClass());
    }

}
