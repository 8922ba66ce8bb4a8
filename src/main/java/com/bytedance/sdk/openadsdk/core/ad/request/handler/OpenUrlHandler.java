/*
 * Opens an ad's target URL as an Android intent and reports how the attempt went. handle() first
 * tries a resource keyed by codeId (a playable page or a URL), then the URL from the ad's extra
 * info, and otherwise passes the map to the next ActionHandler in the chain. tryOpenUrl() adds
 * account parameters, builds the intent and hands it to openIntent(), which registers a resume
 * listener through openDeepLink() and launches the intent; the launch callbacks feed
 * reportResult() and reportStatus(). The setters take effect only if called before handle(),
 * because waitResult, needTrack and skipEvent decide which events are sent and whether the bridge
 * function is asked about the outcome. One JSONObject gathers diagnostic fields along the way and
 * is sent in a single labeled report on each exit from handle().
 */
package com.bytedance.sdk.openadsdk.core.ad.request.handler;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;

import app.crypto.Base64Decryptor;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.ActivityUtils;
import com.bytedance.sdk.openadsdk.bridge.RequestBuilder;
import com.bytedance.sdk.openadsdk.core.AdActionLogger;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.CacheStore;
import com.bytedance.sdk.openadsdk.core.SdkConfig;
import com.bytedance.sdk.openadsdk.core.cache3.ConfigCache;
import com.bytedance.sdk.openadsdk.core.ad.request.handler.ActionHandler;
import com.bytedance.sdk.openadsdk.core.launch.WebPageLauncher;
import com.bytedance.sdk.openadsdk.core.config.AdAccount;
import com.bytedance.sdk.openadsdk.core.config.AdExtraInfo;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.config.AdVideoConfig;
import com.bytedance.sdk.openadsdk.core.config.KeyedResourceMap;
import com.bytedance.sdk.openadsdk.core.download.control.DownloadController;
import com.bytedance.sdk.openadsdk.core.live.check.LiveUrlChecker;
import com.bytedance.sdk.openadsdk.core.report2.AdEventReporter2;
import com.bytedance.sdk.openadsdk.core.report2.AdReporter;
import com.bytedance.sdk.openadsdk.core.upload.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.util.ActivityLifecycleTracker;
import com.bytedance.sdk.openadsdk.core.util.AdUtils;
import com.bytedance.sdk.openadsdk.core.util.ClickHandler;
import com.bytedance.sdk.openadsdk.core.util.ParamBuilder;
import com.bytedance.sdk.openadsdk.core.util.UrlParser;
import com.bytedance.sdk.openadsdk.core.video.player.VideoController;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Function;

/**
 * Link in a chain of ActionHandlers: it handles the action itself when it can open a URL or a
 * playable page, and hands the same map to nextHandler when there is nothing to open or when
 * waitResult is on and the open did not succeed.
 */
public class OpenUrlHandler implements ActionHandler {

    /**
     * Set only when the bridge answers false inside reportResult with waitResult on, so the
     * fallback map report in that branch goes out at most once per handler instance.
     */
    private boolean reported;
    private ActionHandler nextHandler;
    private AdModel adModel;
    private Context context;

    private String eventTag;

    private String codeId;

    /**
     * When true, reportResult leaves out its final reportError call; the other reports are
     * unaffected.
     */
    private boolean skipEvent = false;
    /**
     * When true, the URL scheme is reported before opening, a successful launch sends two
     * reportError events instead of one, reportAdAsync receives true, and reportResult switches
     * its tag key if waitResult is also on.
     */
    private boolean needTrack = false;
    /**
     * When true, openIntent and reportResult ask the bridge function about the outcome, the
     * download fallback in handle is not used, and a missing or false open result sends handle on
     * to nextHandler.
     */
    private boolean waitResult = false;
    /**
     * Extra info given to the constructor; getDefaultInfo falls back to the ad's own video info
     * when this is null.
     */
    private AdExtraInfo defaultInfo;
    /**
     * Used by handle only for slot type 2 when the URL did not open and waitResult is off; it is
     * disabled before onFallback is called.
     */
    private DownloadController fallbackCallback;
    private Function<SparseArray<Object>, Object> bridgeCaller;
    private VideoController videoController;

    public OpenUrlHandler(ActionHandler nextHandler, AdModel adModel, String eventTag, AdExtraInfo videoInfo, Context context) {
        this.nextHandler = nextHandler;
        this.adModel = adModel;
        this.eventTag = eventTag;
        this.context = context;
        this.defaultInfo = videoInfo;
        // Read once here, so a bridge function registered later is not seen; when this is null
        // invokeBridge returns false for every call.
        this.bridgeCaller = AdSdkManager.getInstance().getBridgeFunction();
    }

    public void setSkipEvent(boolean skipEvent) {
        this.skipEvent = skipEvent;
    }

    public void setWaitResult(boolean waitResult) {
        this.waitResult = waitResult;
    }

    // Adds the account parameters to the url when the ad enables it
    private String appendAdParams(String url) {
        // Empty URLs, a missing ad, the feature switched off, a missing account and any exception
        // all return the input unchanged.
        if (TextUtils.isEmpty(url) || this.adModel == null) {
            return url;
        }
        boolean enabled = AdVideoConfig.isEnabled(this.adModel);
        if (!enabled) {
            return url;
        }
        AdAccount account = this.adModel.getImpressionCount();
        if (account == null) {
            return url;
        }
        try {
            String accountId = account.getAccountId();
            String accountToken = account.getAccountToken();
            // The id and token go through Map.put on the parsed parameters, so an existing
            // parameter with the same name is replaced rather than repeated.
            Map<String, String> params = UrlParser.parseParams(url);
            params.put(StringDecoder.decryptString(new byte[0], 53), accountId);
            params.put(Base64Decryptor.decodeString(new byte[0], 39), accountToken);
            String newUrl = UrlParser.buildUrl(url, params);
            // The CacheStore flag is set only after the new URL has been built without error.
            CacheStore.getInstance().setBoolean(StringDecoder.decryptString(new byte[0], 27), true);
            return newUrl;
        } catch (Exception e) {

        }
        return url;
    }

    /**
     * Uses the codeId value as the launcher title, marks extras as ready and opens with an empty
     * extras map; the return value is whatever WebPageLauncher.open reports.
     */
    private boolean openPlayable() {
        String url = KeyedResourceMap.getValue(this.adModel, this.codeId);
        WebPageLauncher launcher = new WebPageLauncher(this.adModel, this.context, this.eventTag,
                AdUtils.toTypeCode(this.eventTag));
        launcher.setExtrasReady(true);
        launcher.setTitle(url);
        launcher.setVideoController(this.videoController);
        return launcher.open(new HashMap<>());
    }

    public void setVideoController(VideoController videoController) {
        this.videoController = videoController;
    }

    public void setNeedTrack(boolean needTrack) {
        this.needTrack = needTrack;
    }

    public void setDownloadController(DownloadController downloadController) {
        this.fallbackCallback = downloadController;
    }

    public void setCodeId(String codeId) {
        this.codeId = codeId;
    }

    private AdExtraInfo getDefaultInfo() {
        AdExtraInfo defaultInfo = this.defaultInfo;
        if (defaultInfo == null) {
            defaultInfo = this.adModel.getAdVideoInfo();
        }
        return defaultInfo;
    }

    public String getUrlScheme(String url) {
        Uri uri;
        if (TextUtils.isEmpty(url) || (uri = Uri.parse(url)) == null || TextUtils.isEmpty(uri.getScheme())) {
            return "";
        }
        return uri.getScheme().toLowerCase(Locale.US);
    }

    /**
     * Returns null when there is no URL or when the permission check passes but the intent does
     * not resolve; otherwise returns openIntent's result. The map travels on to the bridge and
     * result reports, and jSONObject collects flags about this attempt.
     */
    public Boolean tryOpenUrl(Map<String, Object> map, String url, JSONObject jSONObject) {
        String urlWithParams = appendAdParams(url);
        if (TextUtils.isEmpty(urlWithParams)) {
            return null;
        }
        // Reset to null on every attempt that has a URL, before the intent is built.
        AdExtraInfo.setSdkKey(null);
        Uri uri = Uri.parse(urlWithParams);
        Intent intent = new Intent(StringDecoder.decryptString(new byte[0], 183));
        intent.setData(uri);
        if (this.needTrack) {
            AdReporter.reportStringPair(this.adModel, this.eventTag, Base64Decryptor.decodeString(new byte[0], 106), getUrlScheme(urlWithParams));
        }
        // Only when this check passes is the intent tested with AdUtils.openIntent first; when it
        // fails the intent is launched directly with z set to false and landing URL details are
        // recorded instead.
        boolean isEnabled = AdUtils.isStoragePermissionGranted(this.context);
        try {
            jSONObject.putOpt(StringDecoder.decryptString(new byte[0], 31), Boolean.valueOf(this.needTrack));
            jSONObject.putOpt(Base64Decryptor.decodeString(new byte[0], 30), Boolean.valueOf(isEnabled));
        } catch (Exception unused) {
        }
        if (isEnabled) {
            boolean isOpen = AdUtils.openIntent(this.context, intent);

            try {
                jSONObject.putOpt(Base64Decryptor.decodeString(new byte[0], 208), Boolean.valueOf(isOpen));
            } catch (Exception unused) {
            }
            // A resolvable intent goes on with z set to true; an unresolvable one reports failure
            // with status 1 and returns null, which handle treats like no result.
            if (isOpen) {
                return openIntent(map, intent, true, jSONObject);
            }
            reportResult(map, true, null);
            reportStatus(1);
            return null;
        }
        // Any Throwable while recording these details is ignored, so the launch below still
        // happens.
        try {
            jSONObject.putOpt(StringDecoder.decryptString(new byte[0], 159), Boolean.valueOf(LiveUrlChecker.isHandledUrl(urlWithParams)));
            String tmpLogUrl = AdUtils.getLandingUrl(this.adModel);
            if (tmpLogUrl != null && tmpLogUrl.length() > 0) {
                jSONObject.putOpt(StringDecoder.decryptString(new byte[0], 224), AdUtils.getHostName(tmpLogUrl));
            }
            jSONObject.putOpt(StringDecoder.decryptString(new byte[0], 136), tmpLogUrl);
        } catch (Throwable unused2) {
        }
        return openIntent(map, intent, false, jSONObject);
    }

    /**
     * Shows a yes/no dialog keyed by the ad's unique key; only the yes button acts, by reporting
     * the confirmation and launching the same intent again. Does nothing when the ad, context or
     * intent is null.
     */
    private void showConfirmDialog(final Intent intent) {
        if (this.adModel == null || this.context == null || intent == null) {
            return;
        }
        // The name comes from the tracker info URL and is empty when there is no tracker info; an
        // empty name selects the fixed ticker text, otherwise the name is appended to a prefix.
        final String appName = this.adModel.getAdTrackerInfo() != null ? this.adModel.getAdTrackerInfo().getUrl() : "";
        final String tickerText = TextUtils.isEmpty(appName)
                ? Base64Decryptor.decodeString(new byte[0], 137)
                : StringDecoder.decryptString(new byte[0], 161).concat(String.valueOf(appName));
        String dialogId = this.adModel.getUniqueKey();
        ClickHandler.showDialog(this.context, dialogId, appName, tickerText, Base64Decryptor.decodeString(new byte[0], 200), StringDecoder.decryptString(new byte[0], 191), new ClickHandler.DialogCallback() {
            @Override
            public void onDialogBtnNo() {
            }

            @Override
            public void onDialogCancel() {
            }

            @Override
            public void onDialogBtnYes() {
                HashMap<String, Object> extParams = new HashMap<>();
                extParams.put(Base64Decryptor.decodeString(new byte[0], 106), StringDecoder.decryptString(new byte[0], 32));
                AdReporter.reportMapWithAdInfo(OpenUrlHandler.this.adModel, OpenUrlHandler.this.eventTag, StringDecoder.decryptString(new byte[0], 23), extParams);
                // Success here reports through reportAdAsync with tracking fixed to false,
                // independent of needTrack; failures pass the Throwable to reportError.
                ActivityUtils.launchIntent(OpenUrlHandler.this.context, intent, new ActivityUtils.IntentCallback() {
                    @Override
                    public void onSuccess() {
                        AdEventReporter2.getInstance().reportAdAsync(OpenUrlHandler.this.adModel, OpenUrlHandler.this.eventTag, false);
                        AdReporter.reportError(OpenUrlHandler.this.adModel, OpenUrlHandler.this.eventTag, Base64Decryptor.decodeString(new byte[0], 156), (Throwable) null);
                    }

                    @Override
                    public void onError(Throwable th) {
                        AdReporter.reportError(OpenUrlHandler.this.adModel, OpenUrlHandler.this.eventTag, Base64Decryptor.decodeString(new byte[0], 31), th);
                    }
                }, TextUtils.equals(StringDecoder.decryptString(new byte[0], 226), Base64Decryptor.decodeString(new byte[0], 10)));
            }
        });
    }

    /**
     * Returns null when codeId is empty or has no stored value, so handle falls through to the
     * ad's own URL. Type 1 opens a playable page; every other type treats the value as a URL. The
     * code id, type and result are written into jSONObject.
     */
    private Boolean handleCodeId(JSONObject jSONObject) {
        Boolean opened = null;
        try {
            jSONObject.putOpt(Base64Decryptor.decodeString(new byte[0], 46), this.codeId);
        } catch (JSONException ignored) {
        }
        if (TextUtils.isEmpty(this.codeId)) {
            return null;
        }
        if (!KeyedResourceMap.hasValue(this.adModel, this.codeId)) {
            return null;
        }
        int resourceType = KeyedResourceMap.getResourceType(this.adModel, this.codeId);
        if (resourceType != 1) {
            String value = KeyedResourceMap.getValue(this.adModel, this.codeId);
            // A fresh empty map is passed, so the bridge request code is derived from an empty map
            // rather than the caller's map.
            opened = tryOpenUrl(new HashMap<>(), value, jSONObject);
        } else {
            opened = openPlayable();
        }
        try {
            jSONObject.putOpt(Base64Decryptor.decodeString(new byte[0], 65), Integer.valueOf(resourceType));
            jSONObject.putOpt(StringDecoder.decryptString(new byte[0], 3), opened);
        } catch (JSONException ignored) {
        }
        return opened;
    }

    /**
     * Launches an already built intent. z records whether the intent was checked as resolvable
     * first and is passed to reportResult only if the launch fails. The return value is the
     * launched flag as it stands when launchIntent returns.
     */
    private Boolean openIntent(Map<String, Object> map, final Intent intent, final boolean z, JSONObject obj) {
        AdUtils.applyFlags(intent);
        // Registered before the launch so the start time it captures precedes the app leaving the
        // foreground.
        openDeepLink(intent);
        HashMap<String, Object> extParams = new HashMap<>();
        extParams.put(Base64Decryptor.decodeString(new byte[0], 79), StringDecoder.decryptString(new byte[0], 151));

        // With waitResult on, the bridge is asked first and the map report is sent only when it
        // answers false; without waitResult the report is always sent, under a different key.
        if (this.waitResult) {
            boolean result = invokeBridge(this.eventTag, Base64Decryptor.decodeString(new byte[0], 26), this.adModel, map);
            if (!result) {
                AdReporter.reportMapWithAdInfo(this.adModel, this.eventTag, Base64Decryptor.decodeString(new byte[0], 135), extParams);
            }
            try {
                obj.putOpt(StringDecoder.decryptString(new byte[0], 67), result);
            } catch (JSONException unused) {
            }
        } else {
            AdReporter.reportMapWithAdInfo(this.adModel, this.eventTag, Base64Decryptor.decodeString(new byte[0], 151), extParams);
        }
        // Written from the launch callbacks; the method returns true only if onSuccess ran before
        // launchIntent returned.
        final AtomicBoolean opened = new AtomicBoolean(false);
        ActivityUtils.launchIntent(this.context, intent, new ActivityUtils.IntentCallback() {
            @Override
            public void onSuccess() {
                opened.set(true);
                if (OpenUrlHandler.this.needTrack) {
                    AdReporter.reportError(OpenUrlHandler.this.adModel, OpenUrlHandler.this.eventTag, Base64Decryptor.decodeString(new byte[0], 65), (Throwable) null);
                    AdReporter.reportError(OpenUrlHandler.this.adModel, OpenUrlHandler.this.eventTag, Base64Decryptor.decodeString(new byte[0], 234), (Throwable) null);
                } else {
                    AdReporter.reportError(OpenUrlHandler.this.adModel, OpenUrlHandler.this.eventTag, Base64Decryptor.decodeString(new byte[0], 101), (Throwable) null);
                }
                AdEventReporter2.getInstance().reportAdAsync(OpenUrlHandler.this.adModel, OpenUrlHandler.this.eventTag, OpenUrlHandler.this.needTrack);
                // Status 0 marks a successful launch, 3 a launch error and 1 an intent that did
                // not resolve.
                OpenUrlHandler.this.reportStatus(0);
            }

            @Override
            public void onError(Throwable th) {
                opened.set(false);
                OpenUrlHandler.this.reportResult(map, z, th);
                OpenUrlHandler.this.reportStatus(3);
            }
        }, TextUtils.equals(Base64Decryptor.decodeString(new byte[0], 99), Base64Decryptor.decodeString(new byte[0], 212)));
        return opened.get();
    }

    /**
     * Sends a render report only when the ad source logo value is 1; otherwise the status is
     * dropped.
     */
    private void reportStatus(int status) {
        AdModel adModel2 = this.adModel;
        if (adModel2 != null && adModel2.getAdSourceLogo() == 1) {
            AdReporter.reportRenderInfo(this.adModel, this.eventTag, 1, 1, status, SdkConfig.isCacheEnabled());
        }
    }

    /**
     * Reports a failed open. Without waitResult one map report is sent; with it a simple event is
     * sent and the bridge is asked, with a fallback map report if it answers false. z is false
     * when the intent was launched without a resolve check.
     */
    private void reportResult(Map<String, Object> map, boolean z, Throwable th) {
        if (this.waitResult && !z) {
            AdReporter.reportSimpleEvent(this.adModel, this.eventTag, StringDecoder.decryptString(new byte[0], 65));
        }
        if (!this.waitResult) {
            AdReporter.reportMapWithAdInfo(this.adModel, this.eventTag, StringDecoder.decryptString(new byte[0], 237), null);
        } else {
            AdReporter.reportSimpleEvent(this.adModel, this.eventTag, StringDecoder.decryptString(new byte[0], 253));
            // The bridge is called only while reported is still false, thanks to short-circuit
            // evaluation; once it has answered false it is not asked again.
            if (!this.reported && !invokeBridge(this.eventTag, Base64Decryptor.decodeString(new byte[0], 204), this.adModel, map)) {
                this.reported = true;
                AdReporter.reportMapWithAdInfo(this.adModel, this.eventTag, StringDecoder.decryptString(new byte[0], 237), null);
            }
        }
        if (!this.skipEvent) {
            String tagKey = StringDecoder.decryptString(new byte[0], 135);
            // Both waitResult and needTrack must be on to use the alternate tag key.
            if (this.waitResult && this.needTrack) {
                tagKey = Base64Decryptor.decodeString(new byte[0], 180);
            }
            AdReporter.reportError(this.adModel, this.eventTag, tagKey, th);
        }
    }

    /**
     * Sends a type 2 request expecting a Boolean, carrying the event tag, the action name, a
     * request code taken from the map and the ad as a JSON string. Returns false when there is no
     * bridge function or the result is null or false.
     */
    private boolean invokeBridge(final String str, final String str2, final AdModel adModel2, final Map<String, Object> map) {
        if (this.bridgeCaller == null) {
            return false;
        }
        final int reqId = AdRequestHandler.getCode(map);
        Object retVal = this.bridgeCaller.apply(
                RequestBuilder.builder()
                        .type(2)
                        .returnType(Boolean.class)
                        .param(0, new ParamBuilder<>()
                                .put(Base64Decryptor.decodeString(new byte[0], 93), str)
                                .put(Base64Decryptor.decodeString(new byte[0], 121), str2)
                                .put(StringDecoder.decryptString(new byte[0], 18), Integer.valueOf(reqId))
                                .put(Base64Decryptor.decodeString(new byte[0], 38), adModel2.toJson().toString()))
                        .build()
        );
        return retVal != null && (boolean) retVal;
    }

    /**
     * Picks one of three actions: log the action when the video info count is 2, the info is
     * disabled and a CacheStore flag is set; do nothing when the ad title is not empty; otherwise
     * wait for the next resume to maybe show a confirmation dialog.
     */
    public void openDeepLink(final Intent intent) {
        // Taken before the null checks so the three second window in the listener is measured from
        // this call.
        final long startTime = System.currentTimeMillis();
        if (this.adModel == null || this.context == null || intent == null) {
            return;
        }
        AdExtraInfo videoInfo = this.adModel.getAdVideoInfo();
        if (videoInfo != null && videoInfo.getCount() == 2 && !videoInfo.isEnabled() && CacheStore.getInstance().getBoolean(StringDecoder.decryptString(new byte[0], 14), false)) {
            AdActionLogger.logAction(this.adModel, this.eventTag);
        } else if (!this.adModel.isAdTitleEmpty()) {
        } else {
            final ActivityLifecycleTracker tracker = AdSdkManager.getInstance().getLifecycleTracker();
            if (tracker == null) {
                return;
            }
            // Shows the confirmation dialog when the app is resumed within three seconds
            tracker.setResumeListener(new ActivityLifecycleTracker.ResumeListener() {
                @Override
                public void onResume() {
                    if (System.currentTimeMillis() - startTime <= 3000) {
                        OpenUrlHandler.this.showConfirmDialog(intent);
                    }
                    // Cleared after the first resume whether or not the dialog was shown, so a
                    // later resume does not reopen it.
                    if (tracker != null) {
                        tracker.clearResumeListener();
                    }
                }
            });
        }
    }

    /**
     * Decides inside the labeled blocks which outcome applies and leaves through a break; each
     * break lands after its block, where the matching report is sent and the result returned. A
     * Throwable is reported and rethrown.
     */
    @Override
    public boolean handle(Map<String, Object> map) {
        JSONObject obj = new JSONObject();
        boolean isOpen;
        Boolean ret;
        // Each labeled block ends in the report for one outcome; only the decision itself is guarded below
        fallback:
        {
            openResult:
            {
                notOpened:
                {
                    toNextHandler:
                    {
                        noUrl:
                        {
                            try {
                                Boolean result = handleCodeId(obj);
                                // A true result from the codeId resource skips the ad URL entirely
                                // and ends with a return of true after the success report.
                                if (result == null || !result.booleanValue()) {
                                    AdExtraInfo adInformation = getDefaultInfo();
                                    // Falls back to the ad's video info again when getDefaultInfo
                                    // gives null.
                                    if (adInformation == null) {
                                        adInformation = this.adModel.getAdVideoInfo();
                                    }
                                    if (adInformation == null || TextUtils.isEmpty(adInformation.getUrlWithParams())) {
                                        try {
                                            obj.putOpt(Base64Decryptor.decodeString(new byte[0], 109), true);
                                        } catch (Exception unused) {
                                        }
                                        ActionHandler actionHandler = this.nextHandler;
                                        // Without a URL the result is the next handler's answer,
                                        // or false when there is none.
                                        isOpen = actionHandler != null && actionHandler.handle(map);
                                        break noUrl;
                                    }
                                    String tmpLogUrl = adInformation.getUrlWithParams();
                                    ret = tryOpenUrl(map, tmpLogUrl, obj);
                                    try {
                                        obj.putOpt(Base64Decryptor.decodeString(new byte[0], 31), ret);
                                        obj.putOpt(Base64Decryptor.decodeString(new byte[0], 222), tmpLogUrl);
                                    } catch (Exception unused2) {
                                    }
                                    // Example: slot type 2, a fallback controller set, waitResult
                                    // off and ret null or false all hold, so the controller takes
                                    // over and handle returns true.
                                    if (adInformation.getSlotType() == 2 && this.fallbackCallback != null && !this.waitResult && (ret == null || !ret.booleanValue())) {
                                        this.fallbackCallback.setEnabled(false);
                                        this.fallbackCallback.onFallback(this.adModel, ConfigCache.readBooleanFlag(map));
                                        break fallback;
                                    }
                                    // Without waitResult a non-null result is returned as is, true
                                    // or false.
                                    if (ret != null && !this.waitResult) {
                                        break openResult;
                                    }
                                    // With waitResult a null or false result goes to nextHandler
                                    // instead of returning.
                                    if (this.waitResult && (ret == null || !ret.booleanValue())) {
                                        break toNextHandler;
                                    }
                                    // Reached when ret is null without waitResult, or when
                                    // waitResult is on and ret is true; handle then returns false.
                                    break notOpened;
                                }
                                try {
                                    obj.putOpt(Base64Decryptor.decodeString(new byte[0], 33), true);
                                } catch (Exception e) {
                                }
                            } catch (Throwable th) {
                                // Records the failure state of the ad, sends it and rethrows, so
                                // callers still see the original Throwable.
                                try {
                                    obj.putOpt(Base64Decryptor.decodeString(new byte[0], 142), true);
                                    obj.putOpt(StringDecoder.decryptString(new byte[0], 46), this.adModel.getErrorCode());
                                    obj.putOpt(StringDecoder.decryptString(new byte[0], 12), this.adModel.getAdFlagText());
                                    obj.putOpt(Base64Decryptor.decodeString(new byte[0], 190), Boolean.valueOf(this.adModel.isValidFlag()));
                                } catch (Exception unused7) {
                                }
                                AdEventReporter.getInstance().reportLabeled(StringDecoder.decryptString(new byte[0], 29), StringDecoder.decryptString(new byte[0], 22), 0, obj);
                                throw th;
                            }
                            // Exit for a successful codeId open; returns true.
                            try {
                                obj.putOpt(Base64Decryptor.decodeString(new byte[0], 208), true);
                                obj.putOpt(Base64Decryptor.decodeString(new byte[0], 251), this.adModel.getErrorCode());
                                obj.putOpt(StringDecoder.decryptString(new byte[0], 203), this.adModel.getAdFlagText());
                                obj.putOpt(Base64Decryptor.decodeString(new byte[0], 146), Boolean.valueOf(this.adModel.isValidFlag()));
                            } catch (Exception unused8) {
                            }
                            AdEventReporter.getInstance().reportLabeled(Base64Decryptor.decodeString(new byte[0], 226), StringDecoder.decryptString(new byte[0], 221), 0, obj);
                            return true;
                        }
                        // Exit for the no-URL case; returns the next handler's answer stored in
                        // isOpen.
                        try {
                            obj.putOpt(Base64Decryptor.decodeString(new byte[0], 166), true);
                            obj.putOpt(StringDecoder.decryptString(new byte[0], 92), this.adModel.getErrorCode());
                            obj.putOpt(Base64Decryptor.decodeString(new byte[0], 75), this.adModel.getAdFlagText());
                            obj.putOpt(StringDecoder.decryptString(new byte[0], 66), Boolean.valueOf(this.adModel.isValidFlag()));
                        } catch (Exception unused9) {
                        }
                        AdEventReporter.getInstance().reportLabeled(StringDecoder.decryptString(new byte[0], 193), StringDecoder.decryptString(new byte[0], 234), 0, obj);
                        return isOpen;
                    }
                    // Exit for a waitResult open that failed; the report is sent before the next
                    // handler runs, and false is returned when there is none.
                    try {
                        obj.putOpt(StringDecoder.decryptString(new byte[0], 17), true);
                        obj.putOpt(Base64Decryptor.decodeString(new byte[0], 156), this.adModel.getErrorCode());
                        obj.putOpt(Base64Decryptor.decodeString(new byte[0], 116), this.adModel.getAdFlagText());
                        obj.putOpt(StringDecoder.decryptString(new byte[0], 73), Boolean.valueOf(this.adModel.isValidFlag()));
                    } catch (Exception unused3) {
                    }
                    AdEventReporter.getInstance().reportLabeled(StringDecoder.decryptString(new byte[0], 240), StringDecoder.decryptString(new byte[0], 187), 0, obj);
                    ActionHandler actionHandler2 = this.nextHandler;
                    return actionHandler2 != null && actionHandler2.handle(map);
                }
                // Exit that always returns false.
                try {
                    obj.putOpt(StringDecoder.decryptString(new byte[0], 7), true);
                    obj.putOpt(Base64Decryptor.decodeString(new byte[0], 4), this.adModel.getErrorCode());
                    obj.putOpt(Base64Decryptor.decodeString(new byte[0], 103), this.adModel.getAdFlagText());
                    obj.putOpt(Base64Decryptor.decodeString(new byte[0], 207), Boolean.valueOf(this.adModel.isValidFlag()));
                } catch (Exception unused6) {
                }
                AdEventReporter.getInstance().reportLabeled(Base64Decryptor.decodeString(new byte[0], 15), StringDecoder.decryptString(new byte[0], 91), 0, obj);
                return false;
            }
            // Exit returning ret, which is never null on this path, so unboxing cannot fail.
            try {
                obj.putOpt(StringDecoder.decryptString(new byte[0], 93), true);
                obj.putOpt(StringDecoder.decryptString(new byte[0], 208), this.adModel.getErrorCode());
                obj.putOpt(StringDecoder.decryptString(new byte[0], 167), this.adModel.getAdFlagText());
                obj.putOpt(StringDecoder.decryptString(new byte[0], 237), Boolean.valueOf(this.adModel.isValidFlag()));
            } catch (Exception unused5) {
            }
            AdEventReporter.getInstance().reportLabeled(Base64Decryptor.decodeString(new byte[0], 109), Base64Decryptor.decodeString(new byte[0], 118), 0, obj);
            return ret;
        }
        // Exit after the download fallback took over; returns true because the action was handed
        // on.
        try {
            obj.putOpt(StringDecoder.decryptString(new byte[0], 248), true);
            obj.putOpt(Base64Decryptor.decodeString(new byte[0], 17), this.adModel.getErrorCode());
            obj.putOpt(StringDecoder.decryptString(new byte[0], 228), this.adModel.getAdFlagText());
            obj.putOpt(Base64Decryptor.decodeString(new byte[0], 119), Boolean.valueOf(this.adModel.isValidFlag()));
        } catch (Exception unused10) {
        }
        AdEventReporter.getInstance().reportLabeled(StringDecoder.decryptString(new byte[0], 94), StringDecoder.decryptString(new byte[0], 90), 0, obj);
        return true;
    }
}
