/*
 * Parses an optional nested task object from an ad's ext JSON into a type, title, subtitle, url,
 * desc and a list of TrackingInfo, and fillJson writes the same fields back out. The static
 * helpers take an AdModel, fetch its AdExtInfo through getExtInfo, which tolerates a null ad, and
 * answer questions from it: the tracking list, url, desc, whether the ad is displayable or
 * interactive, and a composed label text. Types 1, 2 and 3 are displayable when a url is present
 * and PreloadConfig.hasUrl is false; of those, only types 1 and 3 are also interactive.
 */
package com.bytedance.sdk.openadsdk.core.config;

import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;

import java.util.ArrayList;

import app.crypto.Base64Decryptor;
import FormatPackage.ParamBuilder.StringBuilderHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.bytedance.sdk.component.utils.Logger2;

public class AdExtInfo {
    private String url;
    private int type = 0;
    /**
     * title and subtitle start with defaults so that buildText and fillJson still see values when
     * the constructor returns early on a null ext or a missing task object.
     */
    private String title = StringDecoder.decryptString(new byte[]{}, 226);
    private String subtitle = StringDecoder.decryptString(new byte[]{}, 112);
    private String desc;
    /**
     * Starts as an empty list rather than null, so getItems never returns null; the constructor
     * swaps in a fresh list only when a tracking array is present.
     */
    private ArrayList<TrackingInfo> items = new ArrayList<>();

    public AdExtInfo(JSONObject ext) {
        // A null ext leaves every field at its initializer: type 0, url and desc null.
        if (ext == null) return;

        JSONObject task = ext.optJSONObject(StringDecoder.decryptString(new byte[]{}, 73));
        if (task != null) {
            type = task.optInt(StringDecoder.decryptString(new byte[]{}, 42), 0);
            // When the key is absent, the Base64Decryptor value passed as fallback replaces the
            // field's initial default.
            title = task.optString(StringDecoder.decryptString(new byte[]{}, 191), Base64Decryptor.decodeString(new byte[]{}, 55));
            subtitle = task.optString(Base64Decryptor.decodeString(new byte[]{}, 101), StringDecoder.decryptString(new byte[]{}, 103));
            // url and desc use optString without a fallback, so a missing key yields an empty
            // string rather than null.
            url = task.optString(Base64Decryptor.decodeString(new byte[]{}, 4));
            desc = task.optString(StringDecoder.decryptString(new byte[]{}, 255));

            JSONArray trackings = task.optJSONArray(Base64Decryptor.decodeString(new byte[]{}, 126));
            if (trackings != null) {
                items = new ArrayList<>();
                for (int i = 0; i < trackings.length(); i++) {
                    JSONObject item = trackings.optJSONObject(i);
                    // Entries that are not JSON objects are skipped, so items can be shorter than
                    // the array.
                    if (item != null) items.add(new TrackingInfo(item));
                }
            }
        }
    }

    public static ArrayList<TrackingInfo> getItems(AdModel ad) {
        AdExtInfo ext = getExtInfo(ad);
        if (ext != null) {
            // Returns the internal list itself, so a caller that modifies it also changes this
            // ad's ext info.
            return ext.items;
        } else {
            return new ArrayList<>();
        }
    }

    public static String getUrl(AdModel ad) {
        AdExtInfo ext = getExtInfo(ad);
        if (ext == null) return null;
        return ext.url;
    }


    public static String getDesc(AdModel ad) {
        AdExtInfo ext = getExtInfo(ad);
        if (ext == null) return null;
        return ext.desc;
    }


    public static boolean isInteractive(AdModel ad) {
        AdExtInfo ext = getExtInfo(ad);
        if (ext == null) return false;
        // Interactive also requires displayable: for example, type 3 with a non-empty url and no
        // preload url gives true, while type 2 gives false even when displayable.
        return (ext.type == 1 || ext.type == 3) && isDisplayable(ad);
    }

    private static AdExtInfo getExtInfo(AdModel ad) {
        if (ad == null) return null;
        return ad.getAdExtInfo();
    }

    /**
     * Each scalar field is put in its own try, so one failed put is logged and the rest are still
     * written; the result is then nested under one key in the caller's json, replacing any value
     * already there.
     */
    public void fillJson(JSONObject json) {
        JSONObject ext = new JSONObject();
        try {
            ext.put(StringDecoder.decryptString(new byte[]{}, 104), type);
        } catch (JSONException e) {
            Logger2.logException(e);
        }
        try {
            ext.put(Base64Decryptor.decodeString(new byte[]{}, 203), title);
        } catch (JSONException e) {
            Logger2.logException(e);
        }
        try {
            ext.put(StringDecoder.decryptString(new byte[]{}, 73), subtitle);
        } catch (JSONException e) {
            Logger2.logException(e);
        }
        try {
            ext.put(StringDecoder.decryptString(new byte[]{}, 2), url);
        } catch (JSONException e) {
            Logger2.logException(e);
        }
        try {
            ext.put(Base64Decryptor.decodeString(new byte[]{}, 164), desc);
        } catch (JSONException e) {
            Logger2.logException(e);
        }

        try {
            JSONArray trackings = new JSONArray();
            // A null or empty list still writes an empty array.
            if (items != null && items.size() != 0) {
                for (TrackingInfo item : items) {
                    trackings.put(item.getRawJson());
                }
            }
            ext.put(Base64Decryptor.decodeString(new byte[]{}, 174), trackings);
        } catch (JSONException e) {
            // A JSONException while building the tracking array is rethrown unchecked, so the
            // final put into json below is not reached.
            throw new RuntimeException(e);
        }


        try {
            json.put(StringDecoder.decryptString(new byte[]{}, 150), ext);
        } catch (JSONException e) {
            Logger2.logException(e);
        }
    }


    public static String decode(String source) {
        return StringBuilderHelper.appendDecoded(new byte[]{}, 35, StringBuilderHelper.builderOf(source));
    }

    public static boolean isDisplayable(AdModel ad) {
        AdExtInfo ext = getExtInfo(ad);
        if (ext == null) return false;
        // A url reported by PreloadConfig.hasUrl makes the ad non-displayable whatever its type.
        if (PreloadConfig.hasUrl(ad)) return false;
        return (ext.type == 1 || ext.type == 2 || ext.type == 3) && !TextUtils.isEmpty(ext.url);
    }

    public static String decodeText(String name) {
        return StringBuilderHelper.appendDecoded(new byte[]{}, 191, StringBuilderHelper.builderOf(name));
    }

    /**
     * Without ext info, both parts empty returns a fixed string, and otherwise a fixed prefix is
     * followed by t1 and then t0. With ext info, the title (or its fallback) is followed by the
     * subtitle (or its fallback) when both parts are empty, and otherwise by t1 then t0.
     */
    public static String buildText(AdModel ad, String t0, String t1) {
        AdExtInfo ext = getExtInfo(ad);
        if (ext == null) {
            if(TextUtils.isEmpty(t0) && TextUtils.isEmpty(t1)) return Base64Decryptor.decodeString(new byte[]{}, 142);
            StringBuilder sb = new StringBuilder(StringDecoder.decryptString(new byte[]{}, 126));
            return StringBuilderHelper.appendAll(sb, t1, t0);
        }

        StringBuilder sb = new StringBuilder();
        sb.append(TextUtils.isEmpty(ext.title) ? Base64Decryptor.decodeString(new byte[]{}, 66) : ext.title);
        if (TextUtils.isEmpty(t0) && TextUtils.isEmpty(t1)) {
            sb.append(TextUtils.isEmpty(ext.subtitle) ? StringDecoder.decryptString(new byte[]{}, 12) : ext.subtitle);
        } else {
            sb.append(t1);
            sb.append(t0);
        }
        return sb.toString();
    }
}
