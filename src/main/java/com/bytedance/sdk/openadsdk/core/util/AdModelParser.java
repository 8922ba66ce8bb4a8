/*
 * Converts ad request models between JSON and AdRequest objects and builds requests from defaults
 * or plugin value sets. fromJson and toJson each read or write a fixed set of keys and swallow
 * every exception, so callers get null or a partly filled object instead of an error.
 * createAdFromPluginValues derives the express size, falling back to the image size in dp and
 * capping it at 1.3 times the screen. The getBoolean, getLong and getInt helpers use SdkContext's
 * value cache only when the JSON lacks the key.
 */
package com.bytedance.sdk.openadsdk.core.util;

import android.util.SparseArray;

import com.strings.codec.runtime.StringDecoder;
import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.sdk.openadsdk.core.SdkConfig;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.request.SdkRequest;
import com.bytedance.sdk.openadsdk.model.ad.request.AdRequest;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public class AdModelParser {

    /**
     * Starts a builder from an existing request so callers can change a few fields and build a new
     * one.
     */
    public static final AdRequest.Builder toBuilder(AdRequest orig) {
        return new AdRequest.Builder(orig);
    }

    /**
     * Returns null whenever the string is not a valid JSON object or any setter throws, because
     * adData is assigned only after build() succeeds.
     */
    public static AdRequest fromJson(String json) {
        AdRequest adData = null;

        try {
            JSONObject resp = new JSONObject(json);
            AdRequest.Builder builder = new AdRequest.Builder();

            builder.setAdType(resp.optString(StringDecoder.decryptString(new byte[]{}, 162), ""));
            builder.setSlotType(resp.optString(StringDecoder.decryptString(new byte[]{}, 18), ""));
            builder.setUserId(resp.optString(Base64Decryptor.decodeString(new byte[]{}, 149), ""));
            builder.setCodeId(resp.optString(Base64Decryptor.decodeString(new byte[]{} ,211), ""));
            builder.setAdMarkup(resp.optString(StringDecoder.decryptString(new byte[]{}, 231)));
            builder.setAutoPlay(resp.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 47), true));

            // Missing size fields fall back to 320 wide and 640 high, the same values
            // defaultBuilder uses.
            int imgHeight = resp.optInt(StringDecoder.decryptString(new byte[]{}, 133), 640);
            int imgWidth = resp.optInt(StringDecoder.decryptString(new byte[]{}, 68), 320);

            builder.setWidth(imgWidth);
            builder.setHeight(imgHeight);

            // Express sizes default to 0 and are narrowed from double to float.
            double sizeWidth = resp.optDouble(Base64Decryptor.decodeString(new byte[]{}, 246), 0);
            double sizeHeight = resp.optDouble(Base64Decryptor.decodeString(new byte[]{}, 178), 0);

            builder.setExpressWidth(new Double(sizeWidth).floatValue());
            builder.setExpressHeight(new Double(sizeHeight).floatValue());

            builder.setMuted(resp.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 243), true));
            builder.setCount(resp.optInt(Base64Decryptor.decodeString(new byte[]{}, 54), 1));
            builder.setExtra(resp.optString(StringDecoder.decryptString(new byte[]{}, 74), ""));
            builder.setScene(resp.optString(StringDecoder.decryptString(new byte[]{}, 208), ""));
            builder.setOrientation(resp.optInt(StringDecoder.decryptString(new byte[]{}, 247), 2));
            // No fallback is given, so a missing or non-numeric channel becomes 0.
            builder.setChannel(resp.optInt(StringDecoder.decryptString(new byte[]{}, 162)));

            String blockedList = resp.optString(StringDecoder.decryptString(new byte[]{}, 243), "");
            // The blocked list arrives as one string and goes through AdUtils.parseIntArray before
            // being set.
            builder.setBlockedList(AdUtils.parseIntArray(blockedList));

            builder.setDuration(resp.optInt(StringDecoder.decryptString(new byte[]{}, 178), 0));
            builder.setAdPayload(resp.optString(Base64Decryptor.decodeString(new byte[]{}, 132), ""));
            builder.setLandingUrl(resp.optString(StringDecoder.decryptString(new byte[]{}, 237)));
            builder.setNetworkType(resp.optInt(StringDecoder.decryptString(new byte[]{}, 159), 0));
            builder.setDeepLink(resp.optString(StringDecoder.decryptString(new byte[]{}, 147), ""));

            adData = builder.build();

        } catch (Exception e) {
        }
        return adData;
    }

    /**
     * Each field is written under its own key; a failing put, or a null adData, stops at that
     * point and the JSON built so far, possibly empty, is returned.
     */
    public static JSONObject toJson(AdRequest adData, String id) {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decryptString(new byte[]{}, 92), adData.getCodeId());
            json.put(Base64Decryptor.decodeString(new byte[]{}, 3), adData.getSlotType());
            json.put(Base64Decryptor.decodeString(new byte[]{}, 118), adData.getUserId());

            json.put(StringDecoder.decryptString(new byte[]{}, 16), id);
            json.put(Base64Decryptor.decodeString(new byte[]{}, 42), adData.getAppId());

            json.put(StringDecoder.decryptString(new byte[]{}, 77), adData.getExtra());
            json.put(StringDecoder.decryptString(new byte[]{}, 45), adData.getImgWidth());
            json.put(Base64Decryptor.decodeString(new byte[]{}, 76), adData.getImgHeight());

            json.put(Base64Decryptor.decodeString(new byte[]{}, 172), adData.getExpressWidth());
            json.put(StringDecoder.decryptString(new byte[]{}, 246), adData.getExpressHeight());

            json.put(Base64Decryptor.decodeString(new byte[]{}, 221), adData.getCount());
            json.put(StringDecoder.decryptString(new byte[]{}, 253), adData.getChannel());

            // The minimum version is written only when SdkConfig.sdkVersion is at least 5900;
            // otherwise the key is absent.
            if (SdkConfig.sdkVersion >= 5900) {
                json.put(StringDecoder.decryptString(new byte[]{}, 207), adData.getMinVersion());
            }

            json.put(Base64Decryptor.decodeString(new byte[]{}, 57), adData.getAutoPlay());
            json.put(StringDecoder.decryptString(new byte[]{}, 150), adData.getWidth());
            json.put(Base64Decryptor.decodeString(new byte[]{}, 249), adData.getHeight());

            json.put(StringDecoder.decryptString(new byte[]{}, 59), adData.getMuted());
            json.put(StringDecoder.decryptString(new byte[]{}, 237), adData.getLandingUrl());
            // The blocked list is joined back into one value by AdUtils.joinInts, mirroring the
            // parse step in fromJson.
            json.put(StringDecoder.decryptString(new byte[]{}, 110), AdUtils.joinInts(adData.getBlockedList()));
            json.put(StringDecoder.decryptString(new byte[]{}, 179), adData.getSessionId());

            json.put(Base64Decryptor.decodeString(new byte[]{}, 56), adData.getAppName());
            json.put(StringDecoder.decryptString(new byte[]{}, 167), adData.getSlot());
            json.put(StringDecoder.decryptString(new byte[]{}, 162), adData.getPlatform());
            json.put(Base64Decryptor.decodeString(new byte[]{}, 45), adData.getBidId());
        } catch (Exception e) {
        }
        return json;
    }

    /**
     * Same as toJson, with the id taken from the request's own getRequestId().
     */
    public static JSONObject toJsonWithId(AdRequest adData) {
        return toJson(adData, adData.getRequestId());
    }

    /**
     * Starts from defaultBuilder, so count, image size, mute, scene, orientation and autoplay keep
     * their default values.
     */
    public static AdRequest createAd(int id, String cid, float w, float h) {
        return defaultBuilder()
                .setCodeId(cid)
                .setId(id)
                .setExpressWidth(h)
                .setExpressHeight(w)
                .build();
    }

    public static AdRequest createAdById(int id) {
        return defaultBuilder().setId(id).build();
    }

    /**
     *
     * @param id The ad request id.
     * @param values A PluginValueSet value extract from a plugin.
     * @return AdRequest object created.
     */
    public static AdRequest createAdFromPluginValues(int id, PluginValueSet values) {

        // A null value set yields an empty SparseArray, so every field starts from what AdRequest
        // reads for an absent entry.
        AdRequest adData = new AdRequest(values != null
                ? values.sparseArray() : new SparseArray<Object>());

        AdRequest.Builder builder = new AdRequest.Builder(adData);

        float expectedWidth = adData.getExpressWidth();
        float expectedHeight = adData.getExpressHeight();

        // When the express width is not positive, both dimensions are replaced by the image size
        // converted from px to dp, even if an express height was set.
        if (expectedWidth <= 0) {
            expectedWidth = ScreenUtils2.px2dpDensity(SdkContext.getContext(), adData.getImgWidth());
            expectedHeight = ScreenUtils2.px2dpDensity(SdkContext.getContext(), adData.getImgHeight());
        }

        // Cap the size to 1.3 times the screen size in dp
        if (expectedWidth > 0 || expectedHeight > 0) {
            // Screen dimensions are converted to dp, scaled by 1.3 and truncated to int; a screen
            // of 400 by 800 dp gives maxWindowWidth 520 and maxWindowHeight 1040.
            int maxWindowHeight = (int) (ScreenUtils2.px2dpDensity(SdkContext.getContext(), ScreenUtils2.getScreenHeight(SdkContext.getContext())) * 1.3);
            int maxWindowWidth = (int) (ScreenUtils2.px2dpDensity(SdkContext.getContext(), ScreenUtils2.getScreenWidth(SdkContext.getContext())) * 1.3);
            final int maxWindowDim = Math.max(maxWindowHeight, maxWindowWidth);
            final int minWindowDim = Math.min(maxWindowHeight, maxWindowWidth);
            // A wide size whose width exceeds the larger bound becomes exactly maxWindowDim by
            // minWindowDim; with the bounds above, 1200 by 300 becomes 1040 by 520, so the aspect
            // ratio is not kept. Square and tall sizes are checked on height instead.
            if (expectedWidth > expectedHeight) {
                if (maxWindowWidth > 0 && expectedWidth > maxWindowDim) {
                    expectedHeight = minWindowDim;
                    expectedWidth = maxWindowDim;
                }
            } else {
                if (maxWindowHeight > 0 && expectedHeight > maxWindowDim) {
                    expectedHeight = maxWindowDim;
                    expectedWidth = minWindowDim;
                }
            }
        }

        builder.setExpressHeight(expectedWidth).setExpressWidth(expectedHeight);
        // The capped size is built first, a fresh builder then applies the caller's id, and the
        // result is wrapped in SdkRequest.
        adData = toBuilder(builder.build()).setId(id).build();
        return new SdkRequest(adData);
    }

    /**
     * These defaults match fromJson's fallbacks for count, size, mute, orientation and autoplay.
     */
    private static final AdRequest.Builder defaultBuilder() {
        return new AdRequest.Builder()
                .setCount(1)

                .setWidth(320)
                .setHeight(640)

                .setMuted(true)
                .setScene(Base64Decryptor.decodeString(new byte[]{}, 124))
                .setOrientation(2)

                .setAutoPlay(true);
    }

    /**
     * A key that is present is always read from the JSON, and optBoolean returns defaultValue if
     * its value cannot be converted; only an absent key falls through to SdkContext's value cache.
     * json must not be null.
     */
    public static boolean getBoolean(JSONObject json, String key, boolean defaultValue) {
        if (!json.has(key)) {
            return SdkContext.getValueCache().get(key, defaultValue);
        }

        return json.optBoolean(key, defaultValue);
    }

    /**
     * Same lookup order as getBoolean, with optLong converting numeric values.
     */
    public static long getLong(JSONObject json, String key, long defaultValue) {
        if (!json.has(key)) {
            return SdkContext.getValueCache().get(key, defaultValue);
        }
        return json.optLong(key, defaultValue);
    }

    /**
     * Same lookup order as getBoolean; optInt truncates a fractional number such as 2.9 to 2.
     */
    public static int getInt(JSONObject json, String key, int defaultValue) {
        if (!json.has(key)) {
            return SdkContext.getValueCache().get(key, defaultValue);
        }
        return json.optInt(key, defaultValue);
    }

}
