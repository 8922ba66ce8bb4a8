/*
 * Loads live-stream ads by handing a request bundle to a converter function and turning the
 * converter's answer into integer status codes. A load passes the checks in validateLoad and
 * loadAd, then either runs loadAdInternal at once or, when requestAdWithCallback sends out a
 * listener, defers it until the listener answers, a main-thread delay elapses or a lifecycle event
 * fires. A per-load AtomicBoolean lets only the first of these trigger run the load. buildBundle
 * assembles the request from the ad model, its frequency record, tracker metadata and the query
 * parameters of the ad's video URL, while requestId, cacheKey, lastAdId and cachedAd carry state
 * between calls.
 */
package com.bytedance.sdk.openadsdk.core.live.ad;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.android.metrics.EnterFromMerge;
import com.bytedance.android.metrics.EnterMethod;
import com.bytedance.sdk.component.utils.HandlerUtils;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.AdDataUtils;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.config.AdExtraInfo;
import com.bytedance.sdk.openadsdk.core.config.AdFrequencyRecord;
import com.bytedance.sdk.openadsdk.core.config.AdMeta2;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.config.AdVideoConfig;
import com.bytedance.sdk.openadsdk.core.ad.request.handler.CountedAdHandler;
import com.bytedance.sdk.openadsdk.core.live.LiveUrlUtils;
import com.bytedance.sdk.openadsdk.core.live.cache.AdCache;
import com.bytedance.sdk.openadsdk.core.live.check.LiveJsonChecker;
import com.bytedance.sdk.openadsdk.core.live.deeplink.DeepLinkOpener;
import com.bytedance.sdk.openadsdk.core.live.plugin.LiveEventListener;
import com.bytedance.sdk.openadsdk.core.report2.LifecycleRegistrar;
import com.bytedance.sdk.openadsdk.core.upload.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.util.AdUtils;
import com.bytedance.sdk.openadsdk.core.util.ParamBuilder;
import com.bytedance.sdk.openadsdk.core.video.metrics.LiveMetricsUtils;
import com.bytedance.sdk.openadsdk.request.RequestBuilder;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Function;

import app.crypto.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播广告加载器抽象基类
 * 负责广告的请求、参数校验、回调处理
 */
public abstract class LiveAdLoader extends LiveAdHandler2 {

    /**
     * Set after a successful load in loadAdInternal and before a listener is sent in
     * requestAdWithCallback; being a SoftReference, the model may be collected, so readers must
     * handle a null get().
     */
    public volatile SoftReference<AdModel> cachedAd;
    /**
     * Holds the ad's display title (getAdDisplayTitle), written on every converter load attempt
     * whatever its result.
     */
    public String lastAdId;
    /**
     * Stored by onUrl and read by requestAdWithCallback, which refuses the deferred path while
     * this is null.
     */
    public String requestId;

    @Override
    public void onUrl(String requestId) {
        this.requestId = requestId;
    }

    @Override
    public String getRequestId() {
        return requestId;
    }

    @Override
    public void setConverter(Function<SparseArray<Object>, Object> function) {
        // Only forwards to the parent; the converter set here is the channel for every request in
        // this class, and a null converter makes loads return 4, checks return 12 and sendEvent do
        // nothing.
        super.setConverter(function);
    }

    @Override
    public int loadAd(Context context, AdModel adModel, Map<String, Object> params) {
        // Runs before validation, so the model is attached even when it is then rejected with 6.
        onAdAttached(adModel);

        if (!isValidAd(adModel)) {
            return 6;
        }

        Logger2.debug(Base64Decryptor.decodeString(new byte[]{}, 32), new StringBuilder(StringDecoder.decryptString(new byte[]{}, 211)).append(adModel.getAdDisplayTitle()).toString());

        String key = "";
        if (params != null) {
            // A missing entry leaves key null rather than the empty default, and null is then
            // passed on as the cache key.
            key = (String) params.get(StringDecoder.decryptString(new byte[]{}, 59));
        }

        // The ad's error code doubles as the status passed to reporting and later to the load
        // itself.
        int status = adModel.getErrorCode();
        if (!isPluginReady()) {
            // The last argument is 1 when the status is 7 and 2 otherwise, so a status-7 ad is
            // reported differently even though both cases return 1.
            reportEvent(adModel, key, status, 1, status == 7 ? 1 : 2);
            return 1;
        }

        adModel.getTraceId();
        return performLoad(context, adModel, params, key, status);
    }

    private int performLoad(Context context, AdModel adModel, Map<String, Object> params, String key, int status) {
        // Checked before any state changes, so a missing converter leaves cacheKey untouched and
        // returns 4.
        if (converter == null) {
            return 4;
        }

        this.cacheKey = key;
        // Shared by the listener callback, the delayed runnable and both lifecycle hooks;
        // whichever wins compareAndSet runs the load and every later trigger does nothing.
        AtomicBoolean isProcessed = new AtomicBoolean(false);
        long startTime = System.currentTimeMillis();

        LoadCallback callback = new LoadCallback() {
            @Override
            public void onResult(boolean result) {
                // The callback still reports timing when it loses the race, with hasInterrupted
                // true, so a late listener answer is measured but does not load twice.
                boolean hasInterrupted = false;
                if (isProcessed.compareAndSet(false, true)) {
                    // Reads the cacheKey field when the callback fires, whereas the delayed and
                    // lifecycle paths use the key captured at call time; a second load in between
                    // changes what this path passes.
                    delegateLoad(LiveAdLoader.this, context, adModel, status, cacheKey, params);
                } else {
                    hasInterrupted = true;
                }
                long cost = System.currentTimeMillis() - startTime;
                AdEventReporter.getInstance().reportAdTiming(adModel, cost, result, hasInterrupted);
            }
        };

        boolean shouldHandleCallback;
        // A legacyStatus of 2 skips the listener path entirely and falls through to an immediate
        // load.
        if (legacyStatus() == 2) {
            shouldHandleCallback = false;
        } else {
            shouldHandleCallback = requestAdWithCallback(adModel, callback, true);
        }

        if (shouldHandleCallback) {
            // Returning 0 here means the load was only scheduled; the real result code from
            // loadAdInternal is never returned to this caller.
            setupDelayedCallback(context, adModel, params, key, status, isProcessed);
            return 0;
        }

        return loadAdInternal(context, adModel, status, key, params);
    }

    private void setupDelayedCallback(Context context, AdModel adModel, Map<String, Object> params, String key, int status, AtomicBoolean isProcessed) {
        AdFrequencyRecord record = adModel.getAdFeedback();
        // With no frequency record no fallback is scheduled, so the load then runs only when the
        // listener answers.
        if (record != null) {
            long delay = record.getLastTime();
            // getLastTime is used as a delay in milliseconds; 0 or negative schedules no timed
            // fallback.
            if (delay > 0) {
                HandlerUtils.getMainHandler().postDelayed(() -> {
                    if (isProcessed.compareAndSet(false, true)) {
                        delegateLoad(LiveAdLoader.this, context, adModel, status, key, params);
                    }
                }, delay);
            }

            // The lifecycle fallback is registered only when the record's weight is exactly 1 and
            // the SDK has an application context.
            if (record.getWeight() == 1 && AdSdkManager.getInstance().getAppContext() != null) {
                LifecycleRegistrar registrar = new LifecycleRegistrar();
                registrar.register(new LifecycleRegistrar.Callback2() {
                    @Override
                    public void onResumed() {
                        // Both onResumed and onEvent can trigger the load, guarded by the same
                        // flag so only one of them, at most, runs it.
                        if (isProcessed.compareAndSet(false, true)) {
                            delegateLoad(LiveAdLoader.this, context, adModel, status, key, params);
                        }
                    }

                    @Override
                    public void onStateChanged(boolean isActive) {
                    }

                    @Override
                    public void onEvent(String event) {
                        if (isProcessed.compareAndSet(false, true)) {
                            delegateLoad(LiveAdLoader.this, context, adModel, status, key, params);
                        }
                    }
                });
            }
        }
    }

    @Override
    public int validateLoad(Context context, AdModel adModel, Map<String, Object> params) {
        // The delay value is read only to reject negative values; it is not used to schedule
        // anything.
        long delay = 0L;
        try {
            if (params != null) {
                Object val = params.get(StringDecoder.decryptString(new byte[]{}, 43));
                // Values of any other type, such as an Integer, are ignored and leave delay at 0.
                if (val instanceof Long) {
                    delay = (Long) val;
                }
            }
        } catch (Exception e) {
            Logger2.error(StringDecoder.decryptString(new byte[]{}, 155), e.toString());
        }

        // Checks run in a fixed order, so a null context with a negative delay still returns 5,
        // not 8.
        if (context == null || adModel == null) {
            return 5;
        }

        // Only an Activity context may load; an application context returns 7.
        if (!(context instanceof Activity)) {
            return 7;
        }

        if (!AdVideoConfig.isEnabled(adModel)) {
            return 5;
        }

        if (delay < 0) {
            return 8;
        }

        // A video state of 1 blocks the load with 9 even when every earlier check passed.
        if (AdVideoConfig.getState(adModel) == 1) {
            return 9;
        }

        return loadAd(context, adModel, params);
    }

    private int loadAdInternal(Context context, AdModel adModel, int status, String key, Map<String, Object> params) {
        Logger2.debug(StringDecoder.decryptString(new byte[]{}, 44), new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 25)).append(adModel.getTraceId()).toString());

        int resultCode;
        // reportStatus and openStatus start as the incoming status and are overwritten only on the
        // special-type path.
        int reportStatus = status;
        int openStatus = status;
        int checkResult;

        if (converter != null) {
            ParamBuilder builder = new ParamBuilder<>();
            ParamBuilder request = builder.add(StringDecoder.decryptString(new byte[]{}, 40), context)
                    .add(StringDecoder.decryptString(new byte[]{}, 251), buildBundle(context, adModel, params));

            Object result = converter.apply(RequestBuilder.create().setType(0).setResultType(Integer.class).setParam(0, request).build());
            checkResult = 0;
            // A null converter result counts as success, 0.
            resultCode = result != null ? (Integer) result : 0;

            this.cacheKey = key;
            this.lastAdId = adModel.getAdDisplayTitle();

            if (resultCode == 0) {
                // The model is cached only after a successful load, before the type-specific
                // handling.
                cachedAd = new SoftReference<>(adModel);
                int type = LiveJsonChecker.getIntValue(params);
                // The param type is packed above the low byte of the code, e.g. 101 gives 0 | (101
                // << 8) = 25856, so callers read the outcome from the low 8 bits and the type from
                // the rest.
                if (type == 101 || type == 102) {
                    resultCode |= (type << 8);
                } else if (isSpecialType(adModel, type)) {
                    reportStatus = 7;
                    // A nonzero status check skips the deep link and reports openStatus 2.
                    checkResult = checkStatus(adModel);
                    if (checkResult == 0) {
                        try {
                            new DeepLinkOpener().setUrl(key).openUrl(context, adModel);
                            // Runs only when openUrl does not throw; a thrown exception is logged
                            // and the code stays 0, but openStatus is still set to 7.
                            resultCode |= (type << 8);
                        } catch (Exception e) {
                            Logger2.debug(e);
                        }
                        openStatus = 7;
                    } else {
                        openStatus = 2;
                    }
                }
            } else {
                // checkResult 3 marks a converter failure; for the 101/102 path it stays 0.
                checkResult = 3;
            }
        } else {
            // Without a converter the report carries checkResult 1 and the caller gets 4.
            checkResult = 1;
            resultCode = 4;
        }

        reportEvent(adModel, key, reportStatus, openStatus, checkResult);
        return resultCode;
    }

    @Override
    public int checkAdId(String adId) {
        if (TextUtils.isEmpty(adId)) {
            // An empty id and a failed match both return 10, so callers cannot tell them apart by
            // code.
            return 10;
        }

        if (converter == null) {
            return 12;
        }

        if (!isPluginReady()) {
            return 11;
        }

        // The live context is required as the first request parameter; without it the check
        // returns 13.
        Object idObj = AdSdkManager.getInstance().getLiveContext();
        if (idObj == null) {
            return 13;
        }

        ParamBuilder builder = new ParamBuilder<>();
        ParamBuilder request = builder.add(StringDecoder.decryptString(new byte[]{}, 0), idObj)
                .add(Base64Decryptor.decodeString(new byte[]{}, 33), adId);

        boolean isMatch = false;
        try {
            Object result = converter.apply(RequestBuilder.create().setType(8).setResultType(Boolean.class).setParam(0, request).build());
            isMatch = result != null && (Boolean) result;
        } catch (Exception e) {
            // Any exception from the converter, including a bad cast of its result, returns 14.
            return 14;
        }

        return isMatch ? 1 : 10;
    }

    @Override
    public int sendCallback(LiveEventListener listener, boolean isSuccess) {
        if (converter == null) {
            return 12;
        }

        if (!isPluginReady()) {
            return 11;
        }

        // The request is a map with a fixed name entry and an argument array; type 7 marks it as a
        // call that returns nothing.
        HashMap map = new HashMap<>();
        map.put(Base64Decryptor.decodeString(new byte[]{}, 108), Base64Decryptor.decodeString(new byte[]{}, 165));

        // The live context is placed in the array as is, even when null, unlike checkAdId, which
        // rejects a null context.
        Object[] args = {AdSdkManager.getInstance().getLiveContext(), listener, isSuccess};

        map.put(Base64Decryptor.decodeString(new byte[]{}, 233), args);

        Object result = converter.apply(RequestBuilder.create().setType(7).setResultType(Void.class).setParam(0, map).build());

        Logger2.debug(StringDecoder.decryptString(new byte[]{}, 168), new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 71)).append(result).append(StringDecoder.decryptString(new byte[]{}, 33)).append(isSuccess).toString());
        // Returns 1 whenever the request was dispatched, whatever the converter returned; only the
        // two guards above give other codes.
        return 1;
    }

    @Override
    public boolean canLoad(AdModel adModel) {
        return isValidAd(adModel);
    }

    public boolean requestAdWithCallback(AdModel adModel, LoadCallback callback, boolean isUrl2API) {
        // Each false return below sends the caller down the immediate-load path.
        if (requestId == null) {
            return false;
        }

        AdFrequencyRecord record = adModel.getAdFeedback();
        // A frequency of 0 disables the listener path.
        if (record == null || record.getFrequency() == 0) {
            return false;
        }

        try {
            // Characters matching the pattern are stripped and the rest compared as a number, e.g.
            // a value that becomes 211500 passes and one that becomes 211000 returns false.
            String idStr = requestId.replaceAll(StringDecoder.decryptString(new byte[]{}, 224), "");
            if (Integer.parseInt(idStr) < 211413) {
                return false;
            }
        } catch (Exception e) {
        }

        int type = record.getAdType();
        // With isUrl2API true only ad type 3 qualifies, e.g. type 1 returns false; with false any
        // positive type does.
        boolean needCallback = isUrl2API ? (type == 3) : type > 0;

        if (needCallback) {
            cachedAd = new SoftReference<>(adModel);
            LiveEventListener listener = new LiveEventListener() {
                @Override
                public void onResult(Object data) {
                    boolean result = false;
                    // Any answer that is not a map, lacks the key, or holds no numeric string
                    // yields false, yet callback.onResult is still called.
                    if (data instanceof Map) {
                        Map map = (Map) data;
                        if (map.containsKey(StringDecoder.decryptString(new byte[]{}, 225))) {
                            Object code = map.get(Base64Decryptor.decodeString(new byte[]{}, 39));
                            if (code instanceof String) {
                                try {
                                    int intVal = Integer.parseInt((String) code);
                                    // Only the string value 1 counts as success.
                                    result = intVal == 1;
                                    Logger2.debug(StringDecoder.decryptString(new byte[]{}, 89), StringDecoder.decryptString(new byte[]{}, 0).concat(String.valueOf(intVal)));
                                } catch (NumberFormatException e) {
                                }
                            }
                        }
                    }
                    callback.onResult(result);
                }
            };

            // True only if the listener was dispatched, that is, converter present and
            // isPluginReady true; the answer arrives later through the listener.
            return sendCallback(listener, type == 3) == 1;
        }

        return false;
    }

    /**
     * Returns a count from the logo JSON only once per display title, because buildBundle stores
     * the marker 1 under the title after using a positive count, and a stored positive value makes
     * this return 0.
     */
    private int readCount(AdModel adModel) {
        String logo = adModel.getAdLogo();
        Integer title = AdDataUtils.getData(adModel.getAdDisplayTitle(), Integer.class);
        if (title != null && title > 0) {
            return 0;
        }

        if (TextUtils.isEmpty(logo)) {
            return 0;
        }

        try {
            // optInt yields 0 when the key is absent or not numeric.
            return new JSONObject(logo).optInt(Base64Decryptor.decodeString(new byte[]{}, 29));
        } catch (Throwable t) {
            Logger2.warn(Base64Decryptor.decodeString(new byte[]{}, 72), t);
            return 0;
        }
    }

    private Bundle buildBundle(Context context, AdModel adModel, Map<String, Object> params) {
        Bundle bundle = new Bundle();
        if (adModel != null) {
            try {
                // The banner image URL field is parsed as a long id; a non-numeric value is logged
                // and the id is left out.
                long id = Long.parseLong(adModel.getBannerImageUrl());
                bundle.putLong(Base64Decryptor.decodeString(new byte[]{}, 108), id);
            } catch (Exception e) {
                Logger2.debug(e);
            }

            Bundle extras = new Bundle();
            AdExtraInfo extra = adModel.getAdVideoInfo();

            int type = LiveJsonChecker.getIntValue(params);
            AdFrequencyRecord record = adModel.getAdFeedback();
            // A zero-frequency record overrides the params type: ad type 1 becomes 101, type 3
            // becomes 104, and any other keeps the params value.
            if (record != null && record.getFrequency() == 0) {
                int adType = record.getAdType();
                if (adType == 1) {
                    type = 101;
                } else if (adType == 3) {
                    type = 104;
                }
            }

            int deepLinkType = -1;
            // count starts as the ad's error code and is replaced by type after the special-code
            // block, so it ends up as 101, 102 or 104 when link data was built, and otherwise the
            // error code.
            int count = adModel.getErrorCode();

            int readCountVal = readCount(adModel);

            AdMeta2 meta = adModel.getAdTrackerFactory();

            if (CountedAdHandler.isSpecialCode(type)) {
                try {
                    JSONObject json = null;

                    // Types 101, 102 and 104 need tracker metadata; without it type falls back to
                    // the error code.
                    if (type == 101 || type == 102 || type == 104) {
                        json = new JSONObject();
                        if (meta != null) {
                            if (type == 101) {
                                // deepLinkType maps 101 to 1, 104 to 3 and 102 to 2, and a value
                                // other than -1 later triggers the rewrite of the source-label
                                // JSON.
                                deepLinkType = 1;
                            } else if (type == 104) {
                                deepLinkType = 3;
                            } else {
                                deepLinkType = 2;
                            }

                            try {
                                json.put(StringDecoder.decryptString(new byte[]{-20, -123, -15, -103, -50, -111, -10, 41, 102, 85, 6, -22, -42, -12, -55, 50, -35, 34, -23, -30, 117, 16, -115, 59, 105, -114, -71}, 244), deepLinkType);
                                json.put(Base64Decryptor.decodeString(new byte[]{115, 116, 117, 118, 120, 53, 68, 80, 113, 72, 99, 52, 67, 49, 105, 48, 105, 75, 113, 88, 99, 52, 90, 57, 118, 76, 119, 72, 89, 115, 57, 107, 74, 100, 76, 102, 50, 106, 118, 54, 85, 120, 108, 116, 10}, 79), LiveJsonChecker.shouldBlock(adModel.getSourceLabel()));
                                json.put(Base64Decryptor.decodeString(new byte[]{51, 114, 102, 68, 113, 47, 121, 106, 120, 66, 116, 85, 90, 122, 84, 89, 53, 77, 98, 55, 72, 79, 52, 90, 49, 116, 120, 103, 72, 52, 73, 118, 85, 76, 50, 76, 10}, 137), meta.getId());
                            } catch (Exception e) {
                                // the ad's own code is kept when the link data cannot be filled
                                type = count;
                                // The rethrow skips the rest of this block, including the
                                // read-count entry, and lands in the outer handler, which only
                                // logs; type already holds the error code.
                                throw e;
                            }
                        } else {
                            type = count;
                        }
                    } else if (type == 103) {
                        // Type 103 only sets a flag in extras and builds no JSON unless a read
                        // count exists.
                        extras.putInt(Base64Decryptor.decodeString(new byte[]{55, 73, 88, 120, 109, 99, 54, 65, 47, 83, 90, 122, 98, 119, 76, 47, 50, 79, 102, 97, 76, 78, 107, 49, 47, 56, 86, 112, 70, 111, 85, 113, 90, 89, 89, 61, 10}, 204), 1);
                    } else {
                        type = count;
                    }

                    if (readCountVal > 0) {
                        if (json == null) {
                            json = new JSONObject();
                        }
                        // Storing 1 under the title makes readCount return 0 for this ad from now
                        // on, so the count is sent once.
                        AdDataUtils.putData(adModel.getAdDisplayTitle(), 1, Integer.class);
                        json.put(Base64Decryptor.decodeString(new byte[]{89, 82, 82, 105, 66, 49, 65, 99, 97, 55, 102, 50, 54, 76, 53, 52, 86, 51, 74, 56, 106, 119, 61, 61, 10}, 136), readCountVal);
                    }

                    if (json != null) {
                        String jsonStr = json.toString();
                        if (!TextUtils.isEmpty(jsonStr)) {
                            extras.putString(Base64Decryptor.decodeString(new byte[]{55, 73, 88, 120, 109, 99, 54, 82, 57, 105, 108, 104, 85, 103, 88, 107, 50, 79, 68, 106, 75, 56, 73, 48, 56, 80, 111, 61, 10}, 4), jsonStr);
                        }
                    }
                } catch (Exception e) {
                    Logger2.error(Base64Decryptor.decodeString(new byte[]{}, 151), e);
                }
                count = type;
            } else {
                // With a legacyStatus of 2 a positive count is not sent and the status-check
                // branch below runs instead.
                if (readCountVal > 0 && legacyStatus() != 2) {
                    JSONObject json = new JSONObject();
                    try {
                        AdDataUtils.putData(adModel.getAdDisplayTitle(), 1, Integer.class);
                        json.put(StringDecoder.decryptString(new byte[]{15, 122, 12, 105, 62, 114, 5, -39, -104, -122, -48, 22, 57, 28, 18, -31}, 167), readCountVal);
                        extras.putString(Base64Decryptor.decodeString(new byte[]{98, 65, 86, 120, 71, 85, 52, 82, 100, 113, 110, 104, 48, 111, 86, 107, 87, 71, 66, 106, 113, 48, 75, 48, 99, 72, 111, 61, 10}, 88), json.toString());
                    } catch (JSONException e) {
                        Logger2.error(StringDecoder.decryptString(new byte[]{}, 238), e);
                    }
                } else if (checkStatus(adModel) == 0) {
                    // Error codes 7 and 8 each set a flag; 8 also passes the video URL with
                    // parameters, or an empty string when there is no video info.
                    if (adModel.getErrorCode() == 7) {
                        extras.putInt(Base64Decryptor.decodeString(new byte[]{}, 98), 1);
                    } else if (adModel.getErrorCode() == 8) {
                        extras.putInt(StringDecoder.decryptString(new byte[]{}, 127), 1);
                        extras.putString(Base64Decryptor.decodeString(new byte[]{}, 164), extra != null ? extra.getUrlWithParams() : "");
                    }
                }
            }

            if (meta != null) {
                if (!TextUtils.isEmpty(meta.getUrl())) {
                    extras.putString(StringDecoder.decryptString(new byte[]{}, 87), meta.getUrl());
                }

                JSONArray arr = meta.getItems();
                if (arr != null) {
                    // Must run before the array is serialized, because markExposed edits the item
                    // objects in place.
                    markExposed(arr, adModel);
                    bundle.putString(Base64Decryptor.decodeString(new byte[]{}, 59), arr.toString());
                    bundle.putString(StringDecoder.decryptString(new byte[]{}, 135), adModel.getAdDisplayTitle());
                }
            }

            String rawUrl = null;
            // Every value below comes from query parameters of the video URL; a failure at any
            // step is logged and skips the rest, leaving rawUrl null.
            if (extra != null && !TextUtils.isEmpty(extra.getUrlWithParams())) {
                try {
                    Uri uri = Uri.parse(extra.getUrlWithParams());
                    // The named query parameter must hold a JSON object; if it is absent, the
                    // constructor throws and the whole block is skipped.
                    JSONObject stats = new JSONObject(uri.getQueryParameter(Base64Decryptor.decodeString(new byte[]{}, 21)));

                    String extraDataStr = stats.optString(Base64Decryptor.decodeString(new byte[]{}, 81));
                    HashMap<String, String> map2 = new HashMap<>();
                    JSONObject result = new JSONObject();

                    // The extra-data JSON is enriched with the stats field, three URL parameters,
                    // the SDK version and a fixed value, and stored in both map2 and result.
                    if (!TextUtils.isEmpty(extraDataStr)) {
                        JSONObject extraData = new JSONObject(extraDataStr);
                        extraData.put(Base64Decryptor.decodeString(new byte[]{}, 167), stats.optString(StringDecoder.decryptString(new byte[]{}, 9)));
                        extraData.put(Base64Decryptor.decodeString(new byte[]{}, 148), LiveUrlUtils.getParam(uri, StringDecoder.decryptString(new byte[]{}, 188)));
                        extraData.put(StringDecoder.decryptString(new byte[]{}, 10), LiveUrlUtils.getParam(uri, Base64Decryptor.decodeString(new byte[]{}, 101)));
                        extraData.put(StringDecoder.decryptString(new byte[]{}, 218), LiveUrlUtils.getParam(uri, StringDecoder.decryptString(new byte[]{}, 253)));
                        extraData.put(StringDecoder.decryptString(new byte[]{}, 210), AdSdkManager.getInstance().getSdkVersion());
                        extraData.put(StringDecoder.decryptString(new byte[]{}, 158), Base64Decryptor.decodeString(new byte[]{}, 108));

                        map2.put(Base64Decryptor.decodeString(new byte[]{}, 179), extraData.toString());
                        result.put(Base64Decryptor.decodeString(new byte[]{}, 244), extraData.toString());
                    }

                    String reFrom = stats.optString(StringDecoder.decryptString(new byte[]{}, 252));
                    result.put(StringDecoder.decryptString(new byte[]{}, 2), reFrom);
                    bundle.putString(Base64Decryptor.decodeString(new byte[]{}, 117), result.toString());

                    map2.put(Base64Decryptor.decodeString(new byte[]{}, 55), Base64Decryptor.decodeString(new byte[]{}, 73));
                    map2.put(StringDecoder.decryptString(new byte[]{}, 40), reFrom);
                    bundle.putSerializable(Base64Decryptor.decodeString(new byte[]{}, 145), map2);

                    String logId = LiveUrlUtils.getParam(uri, Base64Decryptor.decodeString(new byte[]{}, 203));
                    if (!TextUtils.isEmpty(logId)) {
                        bundle.putString(StringDecoder.decryptString(new byte[]{}, 138), logId);
                    }

                    String clkId = LiveUrlUtils.getParam(uri, Base64Decryptor.decodeString(new byte[]{}, 71));
                    // Falls back to a second parameter name when the first is missing or empty.
                    if (TextUtils.isEmpty(clkId)) {
                        clkId = LiveUrlUtils.getParam(uri, Base64Decryptor.decodeString(new byte[]{}, 90));
                    }
                    extras.putString(Base64Decryptor.decodeString(new byte[]{}, 219), clkId);

                    extras.putString(Base64Decryptor.decodeString(new byte[]{}, 44), LiveUrlUtils.getParam(uri, StringDecoder.decryptString(new byte[]{}, 99)));
                    rawUrl = LiveUrlUtils.getParam(uri, StringDecoder.decryptString(new byte[]{}, 214));
                } catch (Exception e) {
                    Logger2.debug(e);
                }
            }

            // A URL-supplied value wins; otherwise the name is derived from the ad's interaction
            // type.
            String entrance = TextUtils.isEmpty(rawUrl) ? getEnterFromName(AdUtils.getInteractionType(adModel)) : rawUrl;

            extras.putString(Base64Decryptor.decodeString(new byte[]{}, 79), entrance);
            extras.putString(Base64Decryptor.decodeString(new byte[]{}, 137), enterMethodName(AdUtils.getInteractionType(adModel)));
            // Written after the special-code handling so it carries the final count, e.g. 101 for
            // a type-101 ad with metadata.
            extras.putInt(StringDecoder.decryptString(new byte[]{}, 70), count);

            bundle.putBundle(StringDecoder.decryptString(new byte[]{}, 40), extras);

            String json = adModel.getSourceLabel();
            if (deepLinkType != -1) {
                try {
                    if (!TextUtils.isEmpty(json)) {
                        JSONObject jsonObj = new JSONObject(json);
                        // If the object has no such child, optJSONObject returns null, the put
                        // throws, and the exception is swallowed, leaving the label unchanged.
                        JSONObject feedbackObj = jsonObj.optJSONObject(StringDecoder.decryptString(new byte[]{}, 33));
                        JSONObject dataObj = new JSONObject();
                        dataObj.put(Base64Decryptor.decodeString(new byte[]{}, 54), deepLinkType);
                        feedbackObj.put(StringDecoder.decryptString(new byte[]{}, 233), dataObj);
                        jsonObj.remove(Base64Decryptor.decodeString(new byte[]{}, 171));
                        jsonObj.put(Base64Decryptor.decodeString(new byte[]{}, 45), feedbackObj);
                        json = jsonObj.toString();
                    }
                } catch (Exception e) {
                }
            }

            // The possibly rewritten label is merged with the model and params before being
            // stored.
            bundle.putString(StringDecoder.decryptString(new byte[]{}, 5), mergeJson(adModel, json, params));
        }

        if (adModel.getAdTemplateInfo() == null) {
            return bundle;
        }
        // Runs only when the model has template info; a positive Long id adds the id and a flag.
        Object v = params.get(Base64Decryptor.decodeString(new byte[]{}, 76));
        if (v instanceof Long) {
            long id = (Long) v;
            if (id > 0) {
                bundle.putLong(Base64Decryptor.decodeString(new byte[]{}, 216), id);
                bundle.putInt(Base64Decryptor.decodeString(new byte[]{}, 68), 1);

                if (params.containsKey(Base64Decryptor.decodeString(new byte[]{}, 100))) {
                    // The value is cast to Integer, so a non-Integer value throws here.
                    Object flag = params.get(Base64Decryptor.decodeString(new byte[]{}, 39));
                    if (((Integer) flag) == 1) {
                        bundle.putInt(StringDecoder.decryptString(new byte[]{}, 127), 1);
                        Logger2.debug(Base64Decryptor.decodeString(new byte[]{}, 142), Base64Decryptor.decodeString(new byte[]{}, 59));
                    }
                }
            }
        }
        return bundle;
    }

    private void markExposed(JSONArray arr, AdModel adModel) {
        if (adModel == null || arr == null) return;
        // Items are marked only when the model has a cache entry under its display title with at
        // least one exposed key.
        AdCache cache = AdDataUtils.getData(adModel.getAdDisplayTitle(), AdCache.class);
        if (cache != null && !cache.exposedKeys.isEmpty()) {
            String id = adModel.getUniqueKey();
            for (int i = 0; i < arr.length(); i++) {
                try {
                    JSONObject obj = arr.getJSONObject(i);
                    String itemId = obj.optString(StringDecoder.decryptString(new byte[]{}, 19));
                    // An item counts as exposed when its id joined to the model's unique key with
                    // a separator is in the cache.
                    if (cache.exposedKeys.contains(id + StringDecoder.decryptString(new byte[]{}, 240) + itemId)) {
                        obj.put(StringDecoder.decryptString(new byte[]{}, 60), 1);
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public int getUnsupportedCode(AdModel adModel, RewardCallback callback, String from) {
        // Returns -1 for every ad, whatever the callback or source.
        return -1;
    }

    @Override
    public void reportLiveDuration(String key, AdModel adModel, long duration) {
        // Delegates straight to the metrics helper with no converter check.
        LiveMetricsUtils.reportLiveMetrics(key, adModel, duration);
    }

    @Override
    public void sendEvent(String key, boolean enabled) {
        // Does nothing, silently, without a converter or when isPluginReady is false.
        if (converter == null) {
            return;
        }
        if (!isPluginReady()) {
            return;
        }
        HashMap map = new HashMap<>();
        map.put(StringDecoder.decryptString(new byte[]{}, 59), key);
        // The flag is wrapped in an argument array, matching the layout used by sendCallback.
        map.put(Base64Decryptor.decodeString(new byte[]{}, 224), new Object[]{enabled});
        converter.apply(RequestBuilder.create().setType(7).setResultType(Void.class).setParam(0, map).build());
    }

    @Override
    @Deprecated
    public int getOpenType(AdModel adModel) {
        // Fixed at 2 for every ad.
        return 2;
    }

    @Override
    public boolean isPreloadSupported() {
        // This loader never reports preload support.
        return false;
    }

    /**
     * Interaction types 7, 8, 5 and 9 map to named enter-from values; 1, 2 and 6 each have their
     * own string, 3 and 4 share one, and any other type gives the no-value name.
     */
    public static String getEnterFromName(int type) {
        if (type == 7) {
            return EnterFromMerge.AD_UNION_EXCITATION.lowerName();
        } else if (type == 8) {
            return EnterFromMerge.AD_UNION_INSERT.lowerName();
        } else if (type == 5) {
            return EnterFromMerge.AD_UNION_FEED.lowerName();
        } else if (type == 9) {
            return EnterFromMerge.AD_UNION_DRAW.lowerName();
        } else if (type == 1) {
            return StringDecoder.decryptString(new byte[]{}, 161);
        } else {
            if (type == 3 || type == 4) {
                return Base64Decryptor.decodeString(new byte[]{}, 253);
            } else if (type == 2) {
                return Base64Decryptor.decodeString(new byte[]{}, 146);
            } else {
                return type == 6 ? Base64Decryptor.decodeString(new byte[]{}, 9) : EnterFromMerge.NO_VALUE.lowerName();
            }
        }
    }

    /**
     * Type 5 maps to the card method, 1 to 4 and 6 to 9 to the cell method, and anything else,
     * including 0, to no value.
     */
    public static String enterMethodName(int type) {
        switch (type) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 6:
            case 7:
            case 8:
            case 9:
                return EnterMethod.LIVE_CELL.lowerName();
            case 5:
                return EnterMethod.LIVE_CARD.lowerName();
            default:
                return EnterMethod.NO_VALUE.lowerName();
        }
    }

    /**
     * Receives true only when the listener's answer held the success value 1.
     */
    public interface LoadCallback {
        void onResult(boolean result);
    }

    /**
     * A static bridge that lets the anonymous callbacks reach the private loadAdInternal on a
     * given loader; its return code is dropped by those callers.
     */
    public static int delegateLoad(LiveAdLoader loader, Context ctx, AdModel model, int status, String key, Map params) {
        return loader.loadAdInternal(ctx, model, status, key, params);
    }
}
