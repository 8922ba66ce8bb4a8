/*
 * Connects live-room ads to a plugin through the inherited converter function. Each query builds a
 * type 3 request with an integer selector in arg 0, and sometimes a Bundle in arg 1, then applies
 * it. A reply is accepted only when it has the expected boxed type; otherwise a fixed default is
 * returned. openLiveAd checks the play state through isStarted, asks the converter to open a URL
 * built by buildUrl from buildParams, may follow with a deep link, and reports the outcome through
 * reportEvent. buildParams also feeds sendEvent, which onEvent runs asynchronously to push a JSON
 * parameter set as a type 4 request.
 */
package com.bytedance.sdk.openadsdk.core.live.ad;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.config.AdExtraInfo;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.live.LiveUrlUtils;
import com.bytedance.sdk.openadsdk.core.live.deeplink.DeepLinkOpener;
import com.bytedance.sdk.openadsdk.core.live.plugin.LiveEventListener;
import com.bytedance.sdk.openadsdk.core.util.AdUtils;
import com.bytedance.sdk.openadsdk.core.video.metrics.LiveMetricsUtils;
import com.bytedance.sdk.openadsdk.utils.AsyncExecutor;
import com.bytedance.sdk.openadsdk.bridge.RequestBuilder;
import com.bytedance.sdk.openadsdk.config.SourceInfo;

import java.util.HashMap;
import java.util.Map;

import app.bridge.ValueSetBuilder;
import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public class LiveAdHandler extends BaseLiveAdHandler {
    /**
     * 构造直播间入口链接。
     */
    private String buildUrl(AdModel adModel, Map<String, Object> event) {
        // Returns "" for a null ad and for any Throwable raised while parsing or extending the
        // URI. buildParams runs before the try, so anything it lets escape is not caught here.
        if (adModel == null)
            return "";
        Map<String, String> config = buildParams(adModel, event);
        StringBuilder sb = new StringBuilder();
        // The base URI is a fixed string from StringDecoder. The map built by buildParams is then
        // passed to LiveUrlUtils.appendParams to extend it, so the link carries the same parameter
        // set that sendEvent draws from.
        String refer = sb.append(StringDecoder.decryptString(new byte[]{}, 148)).toString();
        try {
            Uri uri = Uri.parse(refer);
            //添加额外参数
            uri = LiveUrlUtils.appendParams(uri, config);
            Logger.logInfo(Base64Decryptor.decodeString(new byte[]{}, 240), new StringBuilder(StringDecoder.decryptString(new byte[]{}, 85)).append(uri.toString()).toString());
            return uri.toString();
        } catch (Throwable e) {
            Logger.logException(e);
            Logger.logWarn(StringDecoder.decryptString(new byte[]{}, 219), StringDecoder.decryptString(new byte[]{}, 166));
        }
        return "";
    }

    /**
     * 内部类调用不可见外部方法，用于代理事件发送。
     */
    public static void forwardEvent(LiveAdHandler handler, String event, AdModel adModel, long creatorId) {
        handler.sendEvent(event, adModel, creatorId);
    }

    /**
     * Sends selector 2 with a Bundle carrying the ad id. The result is 1 when the ad id is 0, and
     * then no request is made. An Integer reply is returned as is. The result is 0 when the
     * converter is null, the reply is not an Integer, or the call throws.
     */
    @Override
    public int queryPlayTime(AdModel adModel) {
        if (converter != null) {
            long adId = getAdId(adModel);
            if (adId == 0) {
                return 1;
            } else {
                try {
                    Bundle args = new Bundle();
                    args.putLong(StringDecoder.decryptString(new byte[]{}, 72), adId);
                    Object obj = converter.apply(RequestBuilder.builder().
                            type(3).
                            returnType(Object.class).
                            arg(0, 2).
                            arg(1, args).
                            build());
                    if (obj instanceof Integer) {
                        return (int) obj;
                    }
                } catch (Throwable e) {
                    Logger.logError(StringDecoder.decryptString(new byte[]{}, 6), e);
                }
            }
        }
        return 0;
    }

    /**
     * 直播状态，直播中时返回2，否则返回1。
     */
    @Override
    public int getLiveStatus() {
        // Uses selector 3 with no arguments. Only a Boolean true reply gives 2, so a null
        // converter, a thrown error or a reply of any other type all give 1.
        boolean isLiving = false;
        if (converter != null) {
            try {
                Object obj = converter.apply(RequestBuilder.builder().
                        type(3).
                        returnType(Object.class).
                        arg(0, 3).
                        build());
                if (obj instanceof Boolean) {
                    isLiving = (boolean) obj;
                }
            } catch (Throwable e) {
                Logger.logError(Base64Decryptor.decodeString(new byte[]{}, 49), e);
            }
        }
        return isLiving ? 2 : 1;
    }

    /**
     * Returns the inherited extraJson reference itself, so callers that modify it change this
     * handler's state.
     */
    @Override
    public JSONObject getExtraJson() {
        return this.extraJson;
    }


    @Override
    public String getSessionId() {
        // Uses selector 4. A String reply is returned as is; otherwise the result is null,
        // including when the converter is null or the call throws, so callers must check for null.
        if (converter != null) {
            try {
                Object obj = converter.apply(RequestBuilder.builder().
                        type(3).
                        returnType(Object.class).
                        arg(0, 4).
                        build());
                if (obj instanceof String) {
                    return (String) obj;
                }
            } catch (Throwable e) {
                Logger.logError(StringDecoder.decryptString(new byte[]{}, 57), e);
            }
        }
        return null;
    }

    /**
     * True only for play state 2. Any failure inside getPlayState yields 0 and therefore false,
     * which makes openLiveAd stop before opening.
     */
    @Override
    public boolean isStarted() {
        return getPlayState() == 2;
    }

    @Override
    public int openLiveAd(Context context, AdModel adModel, Map<String, Object> event) {
        // Returns -1 without reporting when the context or ad is null, or when isValidAd rejects
        // the ad. Every later path ends in a reportEvent call.
        if (context == null || adModel == null) {
            return -1;
        }
        if (!isValidAd(adModel)) {
            Logger.logInfo(Base64Decryptor.decodeString(new byte[]{}, 169), Base64Decryptor.decodeString(new byte[]{}, 20));
            return -1;
        }

        // With a null event map the url is "". Otherwise it is whatever is stored under the key,
        // which is null if the key is absent.
        String url = event != null ? (String) event.get(StringDecoder.decryptString(new byte[]{}, 193)) : "";
        int source = adModel.getErrorCode();
        boolean liveStarted = isStarted();
        int code = 1;
        int deepLinkType = 0;
        // When the room is not started, no open request is made and code stays 1. The last report
        // argument is 1 for error code 7 and 2 for any other value, e.g. source 7 gives
        // reportEvent(adModel, url, 7, 1, 1).
        if (!liveStarted) {
            reportEvent(adModel, url, source, code, source == 7 ? 1 : 2);
            return code;
        }
        /*调用sdk打开直播间逻辑*/
        if (converter != null) {
            // Sends selector 0 with the built URL. A null reply is treated as success (code 0); a
            // non-null reply is unboxed as an int, and any non-zero value counts as failure, which
            // sets deepLinkType to 3.
            Object obj = converter.apply(ValueSetBuilder.create(0, Integer.class).
                    arg(0, buildUrl(adModel, event)).
                    build());
            if (obj != null) {
                code = (int) obj;
            } else {
                code = 0;
            }
            //成功时按条件调用deeplink
            if (code == 0) {
                // deepLinkType is still 0 when passed to isSpecialType. The result of openDeepLink
                // replaces it, and only when that result is 0 is the event url opened through
                // DeepLinkOpener. An Exception there sets the type to 3 while code stays 0.
                if (isSpecialType(adModel, deepLinkType)) {
                    deepLinkType = openDeepLink(adModel);
                    if (deepLinkType == 0) {
                        try {
                            new DeepLinkOpener()
                                    .setUrl(url)
                                    .openUrl(context, adModel);
                        } catch (Exception e) {
                            Logger.logException(e);
                            deepLinkType = 3;
                        }
                    }
                }
            } else {
                deepLinkType = 3;
            }
            String msg = code == 0 ? Base64Decryptor.decodeString(new byte[]{}, 235) : new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 53)).append(code).toString();
            Logger.logInfo(StringDecoder.decryptString(new byte[]{}, 249), msg);
        } else {
            // Without a converter the room is not opened: deepLinkType 1 is reported, and code
            // keeps its initial value 1, which is returned.
            deepLinkType = 1;
        }
        //打开直播间上报
        reportEvent(adModel, url, source, source, deepLinkType);
        return code;
    }

    /**
     * 主动发送信息给直播间。
     */
    private void sendEvent(String event, AdModel adModel, long creatorId) {
        // The payload starts from the device parameters and adds selected entries from buildParams
        // (called with a null event). It also adds the creator id and two fixed values, copies
        // everything into a JSONObject, and sends it as a type 4 request whose Void result is
        // ignored.
        try {
            if (converter == null) return;
            Map<String, String> adParamMap = buildParams(adModel, null);
            Map<String, String> deviceParams = com.bytedance.sdk.openadsdk.core.video.metrics.LiveMetricsUtils.buildDeviceParams(SdkContext.getContext());
            // A key missing from adParamMap yields null here. JSONObject.put with a null value
            // removes the key, so such entries are left out of the sent JSON rather than sent as
            // null.
            deviceParams.put(StringDecoder.decryptString(new byte[]{}, 76), adParamMap.get(Base64Decryptor.decodeString(new byte[]{}, 15)));
            deviceParams.put(Base64Decryptor.decodeString(new byte[]{}, 154), adParamMap.get(Base64Decryptor.decodeString(new byte[]{}, 235)));
            deviceParams.put(StringDecoder.decryptString(new byte[]{}, 158), adParamMap.get(StringDecoder.decryptString(new byte[]{}, 198)));
            deviceParams.put(Base64Decryptor.decodeString(new byte[]{}, 149), adParamMap.get(Base64Decryptor.decodeString(new byte[]{}, 24)));
            deviceParams.put(Base64Decryptor.decodeString(new byte[]{}, 34), StringDecoder.decryptString(new byte[]{}, 48));
            deviceParams.put(StringDecoder.decryptString(new byte[]{}, 28), adParamMap.get(Base64Decryptor.decodeString(new byte[]{}, 250)));
            // The creator id is sent as its decimal string, e.g. 42 becomes "42".
            deviceParams.put(StringDecoder.decryptString(new byte[]{}, 170), "" + creatorId);
            deviceParams.put(Base64Decryptor.decodeString(new byte[]{}, 10), Base64Decryptor.decodeString(new byte[]{}, 218));
            deviceParams.put(Base64Decryptor.decodeString(new byte[]{}, 239), adParamMap.get(Base64Decryptor.decodeString(new byte[]{}, 67)));
            JSONObject params = new JSONObject();
            for (Map.Entry<String, String> entry : deviceParams.entrySet()) {
                params.put(entry.getKey(), entry.getValue());
            }
            converter.apply(RequestBuilder.builder().
                    type(4).
                    returnType(Void.class).
                    arg(0, event).
                    arg(1, params).
                    build());
        } catch (Throwable e) {
            // Every failure is swallowed and logged only when debug logging is enabled; otherwise
            // a failed send leaves no log entry.
            if (Logger.isDebugEnabled()) {
                Logger.logDebug(Base64Decryptor.decodeString(new byte[]{}, 68), Base64Decryptor.decodeString(new byte[]{}, 92), e);
            }
        }
    }

    public Map<String, String> buildParams(AdModel adModel, Map<String, Object> event) {
        // Always returns a new HashMap, which is empty for a null ad. Later steps only add
        // entries, so an exception in the URL block keeps whatever was added before it.
        Map<String, String> params = new HashMap<>();
        if (adModel == null)
            return params;
        params.put(Base64Decryptor.decodeString(new byte[]{}, 254), adModel.getBannerImageUrl());
        if (converter != null) {
            // The interaction type selects two values from the converter. Selector 1 gives a type
            // name; selector 2, also given the preload flag, gives a preload value. Both replies
            // are cast to String without a type check.
            int adType = AdUtils.getInteractionType(adModel);
            Object obj = converter.apply(ValueSetBuilder.create(1, String.class).
                    arg(0, adType).
                    build());
            String typeName = (String) obj;
            obj = converter.apply(ValueSetBuilder.create(2, String.class).
                    arg(0, adType).
                    arg(1, LiveMetricsUtils.isPreloadEnabled(adModel)).
                    build());
            String preloadValue = (String) obj;
            params.put(Base64Decryptor.decodeString(new byte[]{}, 7), typeName);
            params.put(Base64Decryptor.decodeString(new byte[]{}, 25), preloadValue);
        }
        params.put(StringDecoder.decryptString(new byte[]{}, 73), StringDecoder.decryptString(new byte[]{}, 50));
        params.put(Base64Decryptor.decodeString(new byte[]{}, 75), Base64Decryptor.decodeString(new byte[]{}, 114));
        String extraJsonStr = mergeJson(adModel, adModel.getSourceLabel(), event);
        // The mergeJson output is stored only when it is non-empty.
        if (!TextUtils.isEmpty(extraJsonStr))
            params.put(Base64Decryptor.decodeString(new byte[]{}, 151), extraJsonStr);
        AdExtraInfo extraInfo = adModel.getAdVideoInfo();
        if (extraInfo != null && !TextUtils.isEmpty(extraInfo.getUrlWithParams())) {
            try {
                Uri uri = Uri.parse(extraInfo.getUrlWithParams());
                // This query parameter must hold a JSON object. If it is absent or malformed, the
                // JSONObject constructor throws and the catch logs it, so none of the room,
                // account or live entries below are added.
                JSONObject queryJson = new JSONObject(uri.getQueryParameter(Base64Decryptor.decodeString(new byte[]{}, 161)));
                String liveInfoStr = queryJson.optString(Base64Decryptor.decodeString(new byte[]{}, 62));
                JSONObject roomParams = new JSONObject();
                // The nested live-info string is enriched with one value from the same query,
                // three URI parameters, the SDK app id and a fixed value. It is then stored twice:
                // as a flat entry in params and inside roomParams.
                if (!TextUtils.isEmpty(liveInfoStr)) {
                    JSONObject jsonObject = new JSONObject(liveInfoStr);
                    jsonObject.put(StringDecoder.decryptString(new byte[]{}, 65), queryJson.optString(StringDecoder.decryptString(new byte[]{}, 217)));
                    jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 55), LiveUrlUtils.getQueryParam(uri, Base64Decryptor.decodeString(new byte[]{}, 124)));
                    jsonObject.put(StringDecoder.decryptString(new byte[]{}, 28), LiveUrlUtils.getQueryParam(uri, StringDecoder.decryptString(new byte[]{}, 192)));
                    jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 170), LiveUrlUtils.getQueryParam(uri, StringDecoder.decryptString(new byte[]{}, 54)));
                    jsonObject.put(StringDecoder.decryptString(new byte[]{}, 186), AdSdkManager.getInstance().getAppId());
                    jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 107), Base64Decryptor.decodeString(new byte[]{}, 80));
                    params.put(StringDecoder.decryptString(new byte[]{}, 36), jsonObject.toString());
                    roomParams.put(Base64Decryptor.decodeString(new byte[]{}, 181), jsonObject.toString());
                }
                // optString returns "" for a missing key, so the account id entries are written
                // even when no account id is present.
                String accountId = queryJson.optString(StringDecoder.decryptString(new byte[]{}, 101));
                roomParams.put(Base64Decryptor.decodeString(new byte[]{}, 87), accountId);
                params.put(StringDecoder.decryptString(new byte[]{}, 158), accountId);
                params.put(Base64Decryptor.decodeString(new byte[]{}, 133), roomParams.toString());
                String accountRoomId = LiveUrlUtils.getQueryParam(uri, Base64Decryptor.decodeString(new byte[]{}, 149));
                // The room id falls back to a second query parameter when the first is empty, and
                // it is stored even if both are empty.
                if (TextUtils.isEmpty(accountRoomId)) {
                    accountRoomId = LiveUrlUtils.getQueryParam(uri, StringDecoder.decryptString(new byte[]{}, 84));
                }
                params.put(Base64Decryptor.decodeString(new byte[]{}, 167), accountRoomId);
                String liveId = LiveUrlUtils.getQueryParam(uri, StringDecoder.decryptString(new byte[]{}, 67));
                // Unlike the room id, the live id is added only when it is non-empty.
                if (!TextUtils.isEmpty(liveId)) {
                    params.put(Base64Decryptor.decodeString(new byte[]{}, 93), liveId);
                }
                params.put(StringDecoder.decryptString(new byte[]{}, 118), LiveUrlUtils.getQueryParam(uri, StringDecoder.decryptString(new byte[]{}, 147)));
            } catch (Exception e) {
                Logger.logException(e);
            }
        }
        return params;
    }

    /**
     * 直播播放状态，为2时openLiveAd才会打开直播间。
     */
    @Override
    public int getPlayState() {
        // Uses selector 1. An Integer reply is returned; any other outcome gives 0, which
        // isStarted treats as not started.
        if (converter != null) {
            try {
                Object obj = converter.apply(RequestBuilder.builder().
                        type(3).
                        returnType(Object.class).
                        arg(0, 1).
                        build());
                if (obj instanceof Integer) {
                    return (int) obj;
                }
            } catch (Throwable e) {
                Logger.logError(StringDecoder.decryptString(new byte[]{}, 115), e);
            }
        }
        return 0;
    }

    /**
     * 判断是否可以处理该直播广告。
     */
    @Override
    public boolean canHandle(AdModel adModel) {
        // Both checks must pass, so even a valid ad cannot be handled until the converter is set.
        return isValidAd(adModel) && converter != null;
    }

    /**
     * 异步发送信息给直播间，不需要判断返回值。
     */
    @Override
    public void onEvent(String event, AdModel adModel, long creatorId) {
        // The caller returns at once; forwardEvent then runs sendEvent on an AsyncExecutor thread.
        // Because sendEvent swallows its errors, no failure reaches the caller.
        AsyncExecutor.execute(new NamedRunnable(StringDecoder.decryptString(new byte[]{}, 151)) {
            @Override
            public void run() {
                forwardEvent(LiveAdHandler.this, event, adModel, creatorId);
            }
        });
    }

    @Override
    public int queryAppStatus(AdModel adModel, RewardCallback callback, String event) {
        // Returns -1 for a null ad, an empty getAdTypeName, a missing converter, a reply of an
        // unexpected type or any Throwable. A null reply gives 4, and an Integer reply is returned
        // as is.
        if (adModel == null) {
            return -1;
        }
        String packageName = adModel.getAdTypeName();
        if (TextUtils.isEmpty(packageName)) {
            return -1;
        }
        if (converter == null) {
            return -1;
        }
        try {
            Bundle args = new Bundle();
            args.putString(StringDecoder.decryptString(new byte[]{}, 137), adModel.getAdTypeName());
            Object obj = converter.apply(RequestBuilder.builder().
                    type(3).
                    returnType(Object.class).
                    arg(0, 5).
                    arg(1, args).
                    build());
            if (obj == null) {
                return 4;
            }
            if (obj instanceof Integer) {
                return (int) obj;
            }
        } catch (Throwable ignored) {
        }
        return -1;
    }

    @Override
    public int queryStatus(String packageName) {
        // Uses selector 6 with the package name in a Bundle. Only an Integer reply is returned;
        // every other outcome, including any Throwable from the call, gives 0.
        try {
            Bundle args = new Bundle();
            args.putString(StringDecoder.decryptString(new byte[]{}, 58), packageName);
            Object obj = converter.apply(RequestBuilder.builder().
                    type(3).
                    returnType(Object.class).
                    arg(0, 6).
                    arg(1, args).
                    build());
            if (obj instanceof Integer) {
                return (int) obj;
            }
        } catch (Throwable ignored) {
        }
        return 0;
    }

    @Override
    public void release() {
    }

    /**
     * Always declines with -1, so landing pages are not handled here.
     */
    @Override
    public int handleLandingPage(Context context, AdModel adModel, Map<String, Object> event) {
        return -1;
    }

    /**
     * Returns 0 without using the listener or the started flag.
     */
    @Override
    public int onStateChanged(LiveEventListener eventListener, boolean started) {
        return 0;
    }

    /**
     * Ignores its argument, as does onResult below.
     */
    @Override
    public void setListener(SourceInfo sourceInfo) {

    }

    @Override
    public void onResult(String landingPageParams, boolean ok) {

    }

    /**
     * Always requests reporting.
     */
    @Override
    public boolean shouldReport() {
        return true;
    }
}
