/*
 * Builds key/value pairs from an ad and from each object in its ad-source JSON array. Each pair is
 * turned into a JSON object stamped with the current seconds and signed, and toJsonArray wraps
 * them all under one field. filterByRules separately checks the ad and each source object against
 * BooleanRuleSet flags.
 */
package com.bytedance.sdk.openadsdk.core.cy.rule;

import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.HashUtil;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.config.AdModel;

import java.util.ArrayList;
import java.util.List;

import app.crypto.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportParam {
    public String key;
    public String value;

    public ReportParam(String key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * A null list gives null; null elements are skipped, and an empty list gives an object holding
     * an empty array.
     */
    public static JSONObject toJsonArray(List<ReportParam> params) {
        if (params == null) {
            return null;
        }
        JSONObject js = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        for (ReportParam param : params) {
            if (param != null) {
                jsonArray.put(buildParam(param.key, param.value));
            }
        }
        try {
            js.put(Base64Decryptor.decodeString(new byte[]{}, 75), jsonArray);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return js;
    }

    /**
     * The signed string interleaves fixed pieces with key, seconds and value, and the same seconds
     * value is stored. Any exception is swallowed, leaving js partly filled.
     */
    public static JSONObject buildParam(String key, String value) {
        JSONObject js = new JSONObject();
        try {
            int expireTs = (int) (System.currentTimeMillis() / 1000);
            String sign = HashUtil.digest(new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 52)).append(key).append(Base64Decryptor.decodeString(new byte[]{}, 161)).append(expireTs).append(Base64Decryptor.decodeString(new byte[]{}, 134)).append(value).toString()).toUpperCase();
            js.put(StringDecoder.decryptString(new byte[]{}, 55), key);
            js.put(StringDecoder.decryptString(new byte[]{}, 68), expireTs);
            js.put(Base64Decryptor.decodeString(new byte[]{}, 146), sign);
            js.put(Base64Decryptor.decodeString(new byte[]{}, 129), value);
        } catch (Exception e) {

        }
        return js;
    }

    /**
     * The ad's own key and landing URL always come first, then one pair per object in the
     * ad-source array; a source with two objects gives three pairs. Malformed JSON is rethrown
     * unchecked.
     */
    public static List<ReportParam> fromAdInfo(AdModel adInfo) {
        if (adInfo == null) {
            return null;
        }
        ArrayList<ReportParam> params = new ArrayList<>();
        params.add(new ReportParam(adInfo.getUniqueKey(), adInfo.getLandingPageUrl()));
        String adSource = adInfo.getAdSource();
        if (TextUtils.isEmpty(adSource)) {
            return params;
        }
        try {
            JSONArray array = new JSONArray(adSource);
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.optJSONObject(i);
                if (jsonObject != null) {
                    String uniqueKey = jsonObject.optString(StringDecoder.decryptString(new byte[]{}, 168));
                    String adURL = jsonObject.optString(Base64Decryptor.decodeString(new byte[]{}, 132));
                    params.add(new ReportParam(uniqueKey, adURL));
                }
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return params;
    }

    /**
     * Returns the ad only if its own flag and the flag of every object in the ad source are true;
     * a missing flag counts as off. An empty source passes once the ad's own flag does, and a
     * parse error is logged and gives null.
     */
    public static AdModel filterByRules(BooleanRuleSet rules, AdModel adInfo) {
        if (rules == null || rules.flags == null || adInfo == null) {
            return null;
        }
        Boolean nativeAdSwitcher = rules.flags.get(adInfo.getUniqueKey());
        if (nativeAdSwitcher == null || !nativeAdSwitcher) {
            return null;
        }
        String adSource = adInfo.getAdSource();
        if (TextUtils.isEmpty(adSource)) {
            return adInfo;
        }
        try {
            JSONArray array = new JSONArray(adSource);
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.optJSONObject(i);
                if (jsonObject != null) {
                    String uk = jsonObject.optString(StringDecoder.decryptString(new byte[]{}, 126));
                    Boolean sdkSwitcher = rules.flags.get(uk);
                    if (sdkSwitcher == null || !sdkSwitcher) {
                        return null;
                    }
                }
            }
        } catch (JSONException e) {
            Logger2.logException(e);
            return null;
        }
        return adInfo;
    }
}
