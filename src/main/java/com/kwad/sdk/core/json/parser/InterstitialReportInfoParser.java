/*
 * Copies the twenty fields of an InterstitialReportInfo between the model and a JSONObject: six
 * ints, eleven longs, two strings and one double. parseJson and buildJson cast the JsonModel and
 * hand it to fillFromJson or toJson, which walk the fields in the same order. Reading assigns
 * every field, while writing skips fields at their zero or empty value, so the emitted object
 * holds only the keys that carry data. Keys come from runtime decoder calls, one per access.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.ad.interstitial.report.InterstitialReportInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class InterstitialReportInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fillFromJson((InterstitialReportInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject buildJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((InterstitialReportInfo) jsonModel, jSONObject);
    }

    /**
     * Missing keys reset fields to defaults: 0 for ints and longs, "" for strings and NaN for
     * visiblePercent. A null object returns before the model is touched.
     */
    private static void fillFromJson(InterstitialReportInfo interstitialReportInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optInt also accepts a numeric string, so a JSON value of "3" yields 3 just as the number
        // 3 does.
        interstitialReportInfo.status = jSONObject.optInt(Base64Decryptor.decrypt(new byte[]{}, 11));
        interstitialReportInfo.type = jSONObject.optInt(Base64Decryptor.decrypt(new byte[]{}, 78));
        interstitialReportInfo.loadDataTime = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 45));
        interstitialReportInfo.renderDuration = jSONObject.optLong(Base64Decryptor.decrypt(new byte[]{}, 115));
        interstitialReportInfo.renderType = jSONObject.optInt(Base64Decryptor.decrypt(new byte[]{}, 149));
        interstitialReportInfo.expectedRenderType = jSONObject.optInt(Base64Decryptor.decrypt(new byte[]{}, 214));
        interstitialReportInfo.materialType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 143));
        interstitialReportInfo.downloadDuration = jSONObject.optLong(Base64Decryptor.decrypt(new byte[]{}, 57));
        interstitialReportInfo.downloadType = jSONObject.optInt(Base64Decryptor.decrypt(new byte[]{}, 67));
        interstitialReportInfo.downloadSize = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 0));
        interstitialReportInfo.creativeId = jSONObject.optLong(Base64Decryptor.decrypt(new byte[]{}, 96));
        // optString turns a JSON null into the text "null". The check below maps that back to ""
        // so toJson later drops it, but a real string "null" is blanked the same way.
        interstitialReportInfo.videoUrl = jSONObject.optString(Base64Decryptor.decrypt(new byte[]{}, 59));
        if (JSONObject.NULL.toString().equals(interstitialReportInfo.videoUrl)) {
            interstitialReportInfo.videoUrl = "";
        }
        interstitialReportInfo.videoDuration = jSONObject.optLong(Base64Decryptor.decrypt(new byte[]{}, 188));
        interstitialReportInfo.playStartedDuration = jSONObject.optLong(Base64Decryptor.decrypt(new byte[]{}, 253));
        interstitialReportInfo.abParams = jSONObject.optString(StringDecoder.decode(new byte[]{}, 145));
        if (JSONObject.NULL.toString().equals(interstitialReportInfo.abParams)) {
            interstitialReportInfo.abParams = "";
        }
        // actionType through itemClickType are read with optLong, so values beyond int range are
        // kept; for example, 3000000000 survives unchanged.
        interstitialReportInfo.actionType = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 147));
        interstitialReportInfo.callbackType = jSONObject.optLong(Base64Decryptor.decrypt(new byte[]{}, 230));
        interstitialReportInfo.clickSceneType = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 127));
        interstitialReportInfo.itemClickType = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 50));
        // optDouble gives NaN when the key is absent or not a number.
        interstitialReportInfo.visiblePercent = jSONObject.optDouble(StringDecoder.decode(new byte[]{}, 27));
    }

    /**
     * Writes into the caller's object when one is given, adding or replacing keys but never
     * removing any left from earlier use. A null argument gets a fresh object, which is returned.
     */
    private static JSONObject toJson(InterstitialReportInfo interstitialReportInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        int status = interstitialReportInfo.status;
        // A status of 0 cannot be told apart from an unset one: it is omitted here and comes back
        // as 0 from fillFromJson, so the round trip still holds for ints and longs.
        if (status != 0) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decrypt(new byte[]{}, 14), status);
        }
        int type = interstitialReportInfo.type;
        if (type != 0) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decrypt(new byte[]{}, 154), type);
        }
        long loadDataTime = interstitialReportInfo.loadDataTime;
        if (loadDataTime != 0) {
            // Only exactly 0 is skipped; negative values are written too, so -5 is emitted.
            JsonUtils.putValue(jSONObject, Base64Decryptor.decrypt(new byte[]{}, 226), loadDataTime);
        }
        long renderDuration = interstitialReportInfo.renderDuration;
        if (renderDuration != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 196), renderDuration);
        }
        int renderType = interstitialReportInfo.renderType;
        if (renderType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 193), renderType);
        }
        int expectedRenderType = interstitialReportInfo.expectedRenderType;
        if (expectedRenderType != 0) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decrypt(new byte[]{}, 115), expectedRenderType);
        }
        int materialType = interstitialReportInfo.materialType;
        if (materialType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 133), materialType);
        }
        long downloadDuration = interstitialReportInfo.downloadDuration;
        if (downloadDuration != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 5), downloadDuration);
        }
        int downloadType = interstitialReportInfo.downloadType;
        if (downloadType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 62), downloadType);
        }
        long downloadSize = interstitialReportInfo.downloadSize;
        if (downloadSize != 0) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decrypt(new byte[]{}, 178), downloadSize);
        }
        long creativeId = interstitialReportInfo.creativeId;
        if (creativeId != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 120), creativeId);
        }
        String videoUrl = interstitialReportInfo.videoUrl;
        // Both null and "" count as empty and are omitted. putValue receives the field itself,
        // which is the same reference as videoUrl.
        if (videoUrl != null && !videoUrl.equals("")) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decrypt(new byte[]{}, 42), interstitialReportInfo.videoUrl);
        }
        long videoDuration = interstitialReportInfo.videoDuration;
        if (videoDuration != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 170), videoDuration);
        }
        long playStartedDuration = interstitialReportInfo.playStartedDuration;
        if (playStartedDuration != 0) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decrypt(new byte[]{}, 210), playStartedDuration);
        }
        String abParams = interstitialReportInfo.abParams;
        if (abParams != null && !abParams.equals("")) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decrypt(new byte[]{}, 229), interstitialReportInfo.abParams);
        }
        long actionType = interstitialReportInfo.actionType;
        if (actionType != 0) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decrypt(new byte[]{}, 226), actionType);
        }
        long callbackType = interstitialReportInfo.callbackType;
        if (callbackType != 0) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decrypt(new byte[]{}, 193), callbackType);
        }
        long clickSceneType = interstitialReportInfo.clickSceneType;
        if (clickSceneType != 0) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decrypt(new byte[]{}, 255), clickSceneType);
        }
        long itemClickType = interstitialReportInfo.itemClickType;
        if (itemClickType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 37), itemClickType);
        }
        double visiblePercent = interstitialReportInfo.visiblePercent;
        // NaN differs from 0.0, so a visiblePercent left as NaN by fillFromJson for a missing key
        // passes this check and goes on to putValue.
        if (visiblePercent != 0.0d) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decrypt(new byte[]{}, 63), visiblePercent);
        }
        return jSONObject;
    }
}
