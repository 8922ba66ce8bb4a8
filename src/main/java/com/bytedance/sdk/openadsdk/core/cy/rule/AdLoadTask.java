/*
 * Decides, from the ad's dynamic JSON config, which stage a load falls into, and either finishes
 * at once or sends a signed rule request for stage 1, 2 or 3. It then turns the AdRuleSet response
 * into a LoadListener callback: onSkip, onFail or onResult. A timeout runnable posted on the
 * shared handler races the response, and the loadDone and requesting flags make whichever starts
 * second back off. Every finish path writes stage and code onto the ad, reports timing stats, then
 * calls release. load must run first, because it sets the listener and ad that the finish paths
 * read.
 */
package com.bytedance.sdk.openadsdk.core.cy.rule;

import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.HandlerUtils;
import com.bytedance.sdk.component.utils.HashUtil;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.util.AdUtils;
import com.bytedance.sdk.openadsdk.core.report2.AdReporter;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import FormatPackage.ParamBuilder.StringBuilderHelper;
import app.crypto.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdLoadTask {
    /**
     * Set only by the timeout runnable; once true, onResponse returns without notifying anyone.
     * Nothing in this class resets it.
     */
    private final AtomicBoolean loadDone = new AtomicBoolean(false);
    /**
     * Set when onResponse starts handling a response; once true, the timeout runnable does
     * nothing. Nothing in this class resets it.
     */
    private final AtomicBoolean requesting = new AtomicBoolean(false);
    private AdModel adInfo;
    private int adType;
    private String ruleId;
    /**
     * -1 means the ad had no dynamic JSON; otherwise startLoad sets 0 to 7 to record the branch it
     * took, and load returns this value.
     */
    private int stage = -1; // 加载阶段
    /**
     * Stays -1 on the skip paths, because finishFailed does not set it; the fail and result paths
     * overwrite it.
     */
    private long errorCode = -1;
    /**
     * These three times default to -1; reportStats turns any negative difference between them into
     * -1.
     */
    private long startTime = -1;
    private long endTime = -1;
    private long callbackTime = -1;
    private LoadListener listener;
    /**
     * Posted by requestAd only when the configured timeout is positive; it fails the load with
     * 100003 unless a response has already begun processing.
     */
    private Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            if (requesting.get()) {
                return;
            }
            loadDone.set(true);
            finishWithCode(100003);
        }
    };

    public AdLoadTask(int adType) {
        this.adType = adType;
    }


    private void loadStageThree(AdModel adInfo, LoadListener l) {
        requestAd(3, adInfo, l);
    }

    private void setCallbackTime(long l) {
        callbackTime = l;
    }

    private void loadStageTwo(AdModel adInfo, LoadListener l) {
        requestAd(2, adInfo, l);
    }

    private void loadStageOne(AdModel adInfo, LoadListener l) {
        requestAd(1, adInfo, l);
    }

    /**
     * Notifies onFail before reportStats and release, because release nulls the listener.
     */
    private void finishWithCode(long code) {
        errorCode = code;
        applyResultToAd();
        final AdModel adModel = AdLoadTask.this.adInfo;
        if (listener != null) {
            listener.onFail();
        }
        reportStats(adModel);
        release();
    }

    /**
     * Copies stage and errorCode onto the ad so the caller can read the outcome from the model;
     * does nothing without an ad.
     */
    private void applyResultToAd() {
        if (adInfo != null) {
            adInfo.setLoadStage(stage);
            adInfo.setLoadCode(errorCode);
        }
    }


    /**
     * Chooses the stage synchronously. Example: multiConfig 1, empty ad source, license 0, enabled
     * 1 gives stage 3 and a stage-1 request; with enabled 0 instead, it gives stage 2 and a fail
     * with 100002.
     */
    private void startLoad(AdModel adInfo, LoadListener l) {
        JSONObject dynamicJson = adInfo.getDynamicJson();
        if (dynamicJson == null) {
            setStage(-1);
            finishFailed();
            return;
        }
        // Missing fields read as 0, and only enabled == 1 counts as multi, so a value such as 2 is
        // treated as off.
        int multiConfig = dynamicJson.optInt(Base64Decryptor.decodeString(new byte[]{}, 116), 0);
        int license = dynamicJson.optInt(StringDecoder.decryptString(new byte[]{}, 212), 0);
        int enabled = dynamicJson.optInt(Base64Decryptor.decodeString(new byte[]{}, 36), 0);
        boolean isEnableMulti = enabled == 1;
        // A zero here is a stage-0 skip, which reportStats stamps but does not report.
        if (multiConfig == 0) {
            setStage(0);
            finishFailed();
            return;
        }
        // Any non-empty ad source is a stage-1 skip, so no request is sent.
        if (!TextUtils.isEmpty(adInfo.getAdSource())) {
            setStage(1);
            finishFailed();
            return;
        }
        if (license == 0) {
            if (isEnableMulti) {
                setStage(3);
                loadStageOne(adInfo, l);
            } else {
                setStage(2);
                finishWithCode(100002);
            }
            return;
        }
        // 当前时间(秒)与广告时间相差不超过配置值时视为有效
        long protectTime = dynamicJson.optLong(StringDecoder.decryptString(new byte[]{}, 216), 0);
        // With protectTime 30, curTs 1000 and price 990, diff is 10 and the price counts as
        // secure; with protectTime 0 or less it never does.
        boolean isSecurePrice = false;
        if (protectTime > 0) {
            double price = AdUtils.getPrice(adInfo);
            long curTs = System.currentTimeMillis() / 1000;
            double diff = Math.abs(curTs - price);
            if (diff <= protectTime) {
                isSecurePrice = true;
            }
        }
        // Secure price: without multi, stage 4 fails with 100002; with multi, stage 6 sends a
        // stage-1 request.
        if (isSecurePrice) {
            if (!isEnableMulti) {
                setStage(4);
                finishWithCode(100002);
            } else {
                setStage(6);
                loadStageOne(adInfo, l);
            }
            return;
        }
        // Otherwise stage 5 sends a stage-2 request and stage 7 a stage-3 request; only those two
        // request stages let onResponse apply the override values.
        if (!isEnableMulti) {
            setStage(5);
            loadStageTwo(adInfo, l);
        } else {
            setStage(7);
            loadStageThree(adInfo, l);
        }
    }

    /**
     * Nulls the listener so later callbacks notify no one, and cancels a pending timeout; calling
     * it again changes nothing.
     */
    public void release() {
        listener = null;
        HandlerUtils.getHandler().removeCallbacks(timeoutTask);
    }

    /**
     * The caller must set both start and end times for reportStats to produce real durations.
     */
    public void setStartTime(long l) {
        startTime = l;
    }

    public void setEndTime(long l) {
        endTime = l;
    }

    /**
     * Returns the stage chosen synchronously, while the request result arrives later through the
     * listener.
     */
    public long load(AdModel adInfo, LoadListener l) {
        listener = l;
        this.adInfo = adInfo;
        startLoad(adInfo, l);
        return stage;
    }

    /**
     * The timeout is posted before the request is sent, in milliseconds as postDelayed expects;
     * exceptions thrown while handling the response are logged and not rethrown.
     */
    private void requestAd(int configStage, AdModel adInfo, LoadListener l) {
        JSONObject dynamicJson = adInfo.getDynamicJson();
        long timeout = dynamicJson == null ?
                0 : dynamicJson.optLong(StringDecoder.decryptString(new byte[]{}, 43), 0);
        if (timeout > 0) {
            HandlerUtils.getHandler().postDelayed(timeoutTask, timeout);
        }
        JSONObject jsonObject = buildStageJson(configStage, adInfo);
        SdkContext.getInstance().sendRuleRequest(jsonObject, new LoadCallback<AdRuleSet>() {
            @Override
            public void onComplete(AdRuleSet rules, long reqCode, long tookTime) {
                try {
                    onResponse(configStage, adInfo, rules, reqCode);
                } catch (Exception e) {
                    Logger2.logException(e);
                    e.getMessage();
                }
            }
        });
    }

    /**
     * Wraps the single request object in an array next to the stage number; a JSONException is
     * swallowed and the object is returned as far as it was filled.
     */
    private JSONObject buildStageJson(int stage, AdModel adInfo) {
        JSONObject js = new JSONObject();
        JSONArray array = new JSONArray();
        try {
            array.put(buildRequestJson(adInfo, stage));
            js.put(StringDecoder.decryptString(new byte[]{}, 76), array);
            js.put(StringDecoder.decryptString(new byte[]{}, 9), stage);
        } catch (JSONException e) {
            e.getMessage();
        }
        return js;
    }

    /**
     * Serialises the extra-params map into a JSON string, which stays "" when the map is null or
     * empty; any exception leaves js partly filled or empty.
     */
    private JSONObject buildRequestJson(AdModel adInfo, int enabledTypeSwitcher) {
        JSONObject js = new JSONObject();
        try {
            String unk = adInfo.getUniqueKey();
            String clickUrl = adInfo.getLandingPageUrl();
            Map<String, Object> materialMeta = adInfo.getExtraParams();
            String extraString = "";
            if (materialMeta != null) {
                JSONObject js2 = new JSONObject();
                Set<Map.Entry<String, Object>> entries = materialMeta.entrySet();
                if (!entries.isEmpty()) {
                    for (Map.Entry<String, Object> objectEntry : entries) {
                        js2.put(objectEntry.getKey(), objectEntry.getValue());
                    }
                }
                if (js2.length() > 0) {
                    extraString = js2.toString();
                }
            }
            String tagText = adInfo.getAdFlagText();
            fillSignedParams(unk, clickUrl, extraString, tagText, enabledTypeSwitcher, js);
        } catch (Exception ignored) {

        }
        return js;
    }

    /**
     * The signature is the uppercased digest of uk, the current seconds, clickUrl and extraString
     * appended in this order, then a fixed piece and the flag text. Reordering or changing any
     * appended value changes the digest.
     */
    private void fillSignedParams(String uk, String clickUrl, String extraString, String adFlagText,
                                  int enabledTypeSwitcher, JSONObject js) throws JSONException {
        // The same truncated seconds value is both signed and sent.
        int unixTime = (int) (System.currentTimeMillis() / 1000);
        StringBuilder sb = new StringBuilder();
        StringBuilderHelper.appendString(new byte[]{}, 148, sb, uk);
        StringBuilderHelper.appendInt(new byte[]{}, 232, sb, unixTime);
        StringBuilderHelper.appendString(new byte[]{}, 48, sb, clickUrl);
        StringBuilderHelper.appendTrailing(new byte[]{}, 1, sb, extraString);
        String sign = HashUtil.digest(sb.append(StringDecoder.decryptString(new byte[]{}, 231)).append(adFlagText).toString()).toUpperCase();
        js.put(Base64Decryptor.decodeString(new byte[]{}, 250), uk);
        js.put(StringDecoder.decryptString(new byte[]{}, 131), unixTime);
        js.put(Base64Decryptor.decodeString(new byte[]{}, 67), clickUrl);
        js.put(Base64Decryptor.decodeString(new byte[]{}, 173), extraString);
        js.put(StringDecoder.decryptString(new byte[]{}, 1), adFlagText);
        js.put(StringDecoder.decryptString(new byte[]{}, 141), sign);
    }

    /**
     * Checks run in order: a finished load, a null rules object or a rules object whose isValid is
     * true, a status other than 20000, no matching entry, a missing field, then the switch.
     */
    private void onResponse(int configStage, AdModel adInfo, AdRuleSet rules, long reqCode) throws JSONException {
        // loadDone置true后，不执行任何加载完成流程，避免重复回调
        boolean isDone = loadDone.get();
        if (isDone) {
            return;
        }
        // Set before any outcome, so a timeout firing later does nothing.
        requesting.set(true);
        // Example: version 30000 makes isValid true, so the listener gets onResult(false,
        // reqCode).
        if (rules == null || rules.isValid()) {
            finishWithResult(false, reqCode);
            return;
        }
        if (reqCode != 20000) {
            finishWithCode(100001);
            return;
        }
        // buildKey returns null when either part is empty; the lookup is then skipped and the load
        // fails with 100004.
        String adUniqueAndTextKey = AdRuleSet.buildKey(adInfo.getUniqueKey(), adInfo.getAdFlagText());
        Map<String, JSONObject> entries = rules.entries;
        JSONObject resultObject = TextUtils.isEmpty(adUniqueAndTextKey) ? null : entries.get(adUniqueAndTextKey);
        if (resultObject == null) {
            finishWithCode(100004);
            return;
        }
        boolean hasEnabledField = resultObject.has(Base64Decryptor.decodeString(new byte[]{}, 188));
        if (!hasEnabledField) {
            finishWithCode(100005);
            return;
        }
        // true: on request stages 2 and 3, two non-empty strings are required (otherwise 100006);
        // the first becomes the override value and the parsed second is merged into the extra
        // params. Stage 1 goes straight to onResult(true, 100000).
        boolean isAdEnabledTypeSwitcher = resultObject.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 36));
        if (isAdEnabledTypeSwitcher) {
            if (configStage == 2 || configStage == 3) {
                String closeButtonAutoShowPasttime = resultObject.optString(
                        StringDecoder.decryptString(new byte[]{}, 200));
                String adsArr = resultObject.optString(StringDecoder.decryptString(new byte[]{}, 71));
                boolean isClickAllowedPasttime = TextUtils.isEmpty(closeButtonAutoShowPasttime);
                if (isClickAllowedPasttime || TextUtils.isEmpty(adsArr)) {
                    finishWithCode(100006);
                    return;
                }
                adInfo.setOverrideValue(closeButtonAutoShowPasttime);
                // If the string is not a JSON object this throws, and the handler in requestAd
                // logs the exception.
                JSONObject adsObj = new JSONObject(adsArr);
                adInfo.setExtraParams(mergeJson(adsObj, adInfo.getExtraParams()));
            }
            finishWithResult(true, 100000);
        } else {
            // Stores the rule id so reportStats includes it, then reports 100007.
            ruleId = resultObject.optString(Base64Decryptor.decodeString(new byte[]{}, 20));
            finishWithResult(false, 100007);
        }
    }

    /**
     * Skip path: calls onSkip and keeps whatever errorCode is already set.
     */
    private void finishFailed() {
        applyResultToAd();
        final AdModel temp = adInfo;
        if (listener != null) {
            listener.onSkip();
        }
        reportStats(temp);
        release();
    }

    /**
     * Success or decided-result path; the listener receives the same code that is stored on the
     * ad.
     */
    private void finishWithResult(boolean adEnabledSwitcher, long code) {
        errorCode = code;
        applyResultToAd();
        final AdModel adModel = AdLoadTask.this.adInfo;
        if (listener != null) {
            listener.onResult(adEnabledSwitcher, code);
        }
        reportStats(adModel);
        release();
    }

    private void setStage(int stage) {
        this.stage = stage;
    }

    /**
     * callbackTime is stamped before the stage-0 check, so it is set even when nothing is
     * reported.
     */
    private void reportStats(AdModel adModel) {
        setCallbackTime(System.currentTimeMillis());
        if (stage == 0) {
            // 阶段0不上报
            return;
        }
        JSONObject js = new JSONObject();
        try {
            String typeStr = AdUtils.getSdkTypeName(adType);
            // With endTime -1 and startTime 500 the difference is -501, so -1 is reported; with
            // both unset it is 0.
            long costTime = (endTime - startTime) < 0 ? -1 : endTime - startTime;
            js.put(StringDecoder.decryptString(new byte[]{}, 114), costTime);
            costTime = (callbackTime - endTime) < 0 ? -1 : callbackTime - endTime;
            js.put(StringDecoder.decryptString(new byte[]{}, 22), costTime);
            costTime = (callbackTime - startTime) < 0 ? -1 : callbackTime - startTime;
            js.put(StringDecoder.decryptString(new byte[]{}, 249), costTime);
            js.put(StringDecoder.decryptString(new byte[]{}, 220), stage);
            js.put(StringDecoder.decryptString(new byte[]{}, 185), errorCode);
            js.put(StringDecoder.decryptString(new byte[]{}, 0), ruleId);

            if (adModel != null) {
                // -1 when the ad has no dynamic JSON, and 0 when the field is missing.
                js.put(Base64Decryptor.decodeString(new byte[]{}, 30),
                        adModel.getDynamicJson() == null ?
                                -1 : adModel.getDynamicJson().optLong(StringDecoder.decryptString(new byte[]{}, 240), 0));
            }
            AdReporter.reportJsonValue(adModel, typeStr, js);
        } catch (Exception ignored) {

        }
    }

    /**
     * These static accessors give other code access to private members; finishTimeout goes through
     * the fail path with any code.
     */
    public static void handleResponse(AdLoadTask t, int configStage, AdModel adInfo, AdRuleSet rules, long reqCode)
            throws JSONException {
        t.onResponse(configStage, adInfo, rules, reqCode);
    }

    public static void finishTimeout(AdLoadTask t, long code) {
        t.finishWithCode(code);
    }

    /**
     * Returns the live flag, so changes made by callers affect this task.
     */
    public static AtomicBoolean getLoadDone(AdLoadTask t) {
        return t.loadDone;
    }

    public static AtomicBoolean getRequesting(AdLoadTask t) {
        return t.requesting;
    }

    /**
     * Writes each non-empty key into the map, overwriting existing values. The given map is
     * mutated and returned; a null map is replaced by a new HashMap. Example: {"a":1} merged into
     * {a=0, b=2} gives {a=1, b=2}. A null JSON returns the map unchanged, even if it is null.
     */
    public static Map<String, Object> mergeJson(JSONObject newAdPlacementInfo, Map<String, Object> info) {
        if (newAdPlacementInfo == null) {
            return info;
        }
        if (info == null) {
            info = new HashMap<>();
        }
        Iterator<String> keys = newAdPlacementInfo.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (!TextUtils.isEmpty(key)) {
                info.put(key, newAdPlacementInfo.opt(key));
            }
        }
        return info;
    }
}
