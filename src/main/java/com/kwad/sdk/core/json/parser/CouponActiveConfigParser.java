/*
 * Reads and writes SdkConfigData.CouponActiveConfig as JSON for the JsonParser2 interface, whose
 * two entry points cast the generic model and pass it to private static helpers. parseFields
 * copies integer and string fields with the opt getters, which turn missing values into 0 or an
 * empty string, and builds three nested models that each parse their own sub-object. buildJson
 * goes the other way: it writes only scalars that are not at their default and always hands the
 * three nested models to JsonUtils.putValue's sibling putJsonModel. Each key comes from a decoder
 * call made at the point of use.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.contentalliance.coupon.model.ActivityInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.core.response.model.TemplateConfig;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class CouponActiveConfigParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel m, JSONObject jSONObject) {
        // The cast throws ClassCastException if the model is not a CouponActiveConfig, so this
        // parser must be paired with that type.
        parseFields((SdkConfigData.CouponActiveConfig) m, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel m, JSONObject jSONObject) {
        return buildJson((SdkConfigData.CouponActiveConfig) m, jSONObject);
    }

    private static void parseFields(SdkConfigData.CouponActiveConfig couponActiveConfig, JSONObject jSONObject) {
        // A null object leaves the model untouched, nested configs included, rather than resetting
        // fields to defaults.
        if (jSONObject == null) {
            return;
        }
        // optInt yields 0 when the key is absent or its value cannot be read as a number.
        couponActiveConfig.popUpShowTimeSeconds = jSONObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 45));
        couponActiveConfig.title = jSONObject.optString(Base64Decryptor.decodeString(new byte[]{}, 125));
        // optString yields the text "null" for JSON null values
        if (JSONObject.NULL.toString().equals(couponActiveConfig.title)) {
            couponActiveConfig.title = "";
        }
        couponActiveConfig.secondTitle = jSONObject.optString(Base64Decryptor.decodeString(new byte[]{}, 161));
        if (JSONObject.NULL.toString().equals(couponActiveConfig.secondTitle)) {
            couponActiveConfig.secondTitle = "";
        }
        couponActiveConfig.bottomTitle = jSONObject.optString(Base64Decryptor.decodeString(new byte[]{}, 49));
        if (JSONObject.NULL.toString().equals(couponActiveConfig.bottomTitle)) {
            couponActiveConfig.bottomTitle = "";
        }
        couponActiveConfig.videoThreshold = jSONObject.optInt(StringDecoder.decryptString(new byte[]{}, 105));
        couponActiveConfig.videoSeconds = jSONObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 32));
        // A fresh TemplateConfig replaces any earlier one on every parse, so the field is non-null
        // afterwards; when the sub-object is absent, optJSONObject hands null to its parseJson.
        couponActiveConfig.couponOpenConfig = new TemplateConfig();
        couponActiveConfig.couponOpenConfig.parseJson(jSONObject.optJSONObject(StringDecoder.decryptString(new byte[]{}, 92)));
        couponActiveConfig.couponInfoConfig = new TemplateConfig();
        couponActiveConfig.couponInfoConfig.parseJson(jSONObject.optJSONObject(StringDecoder.decryptString(new byte[]{}, 106)));
        couponActiveConfig.activityInfo = new ActivityInfo();
        couponActiveConfig.activityInfo.parseJson(jSONObject.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 193)));
    }

    private static JSONObject buildJson(SdkConfigData.CouponActiveConfig couponActiveConfig, JSONObject jSONObject) {
        // The caller's object is filled and returned; a new one is made only when none is given.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero counts as unset and is left out, which matches the 0 that optInt gives for a
        // missing key when read back.
        if (couponActiveConfig.popUpShowTimeSeconds != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 62), couponActiveConfig.popUpShowTimeSeconds);
        }
        if (couponActiveConfig.title != null && !couponActiveConfig.title.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 246), couponActiveConfig.title);
        }
        if (couponActiveConfig.secondTitle != null && !couponActiveConfig.secondTitle.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 1), couponActiveConfig.secondTitle);
        }
        if (couponActiveConfig.bottomTitle != null && !couponActiveConfig.bottomTitle.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 20), couponActiveConfig.bottomTitle);
        }
        if (couponActiveConfig.videoThreshold != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 113), couponActiveConfig.videoThreshold);
        }
        if (couponActiveConfig.videoSeconds != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 160), couponActiveConfig.videoSeconds);
        }
        // Nested models are written with no default check; what happens to a null model is decided
        // inside putJsonModel.
        com.kwad.sdk.utils.JsonUtils.putJsonModel(jSONObject, StringDecoder.decryptString(new byte[]{}, 28), couponActiveConfig.couponOpenConfig);
        com.kwad.sdk.utils.JsonUtils.putJsonModel(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 50), couponActiveConfig.couponInfoConfig);
        com.kwad.sdk.utils.JsonUtils.putJsonModel(jSONObject, StringDecoder.decryptString(new byte[]{}, 230), couponActiveConfig.activityInfo);
        return jSONObject;
    }
}
