/*
 * Converts CouponInfo, a model made only of strings, to and from JSON through the JsonParser2
 * entry points, which cast the model and forward to parseFields and buildJson. Parsing reads nine
 * display and fetch-time strings with optString and turns both a missing key and a JSON null into
 * an empty string. Building writes back only strings that are non-null and non-empty, so an empty
 * field and an absent key look the same in the output. The two time fields stay as text, and no
 * date parsing happens here.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.CouponInfo;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class CouponInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel m, JSONObject jSONObject) {
        // Throws ClassCastException when given any JsonModel other than CouponInfo.
        parseFields((CouponInfo) m, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel m, JSONObject jSONObject) {
        return buildJson((CouponInfo) m, jSONObject);
    }

    private static void parseFields(CouponInfo couponInfo, JSONObject jSONObject) {
        // With a null object no field is touched, so values from the constructor or an earlier
        // parse survive.
        if (jSONObject == null) {
            return;
        }
        // optString returns an empty string for an absent key and the value's text otherwise, so a
        // number stored under this key arrives as its decimal text.
        couponInfo.displayName = jSONObject.optString(Base64Decryptor.decodeString(new byte[]{}, 103));
        // optString yields the text "null" for JSON null values
        if (JSONObject.NULL.toString().equals(couponInfo.displayName)) {
            // The check compares text, not type, so a JSON string whose content is literally null
            // is also turned into an empty string.
            couponInfo.displayName = "";
        }
        couponInfo.displayTitle = jSONObject.optString(Base64Decryptor.decodeString(new byte[]{}, 194));
        if (JSONObject.NULL.toString().equals(couponInfo.displayTitle)) {
            couponInfo.displayTitle = "";
        }
        couponInfo.displayValue = jSONObject.optString(StringDecoder.decryptString(new byte[]{}, 94));
        if (JSONObject.NULL.toString().equals(couponInfo.displayValue)) {
            couponInfo.displayValue = "";
        }
        couponInfo.displayBase = jSONObject.optString(Base64Decryptor.decodeString(new byte[]{}, 107));
        if (JSONObject.NULL.toString().equals(couponInfo.displayBase)) {
            couponInfo.displayBase = "";
        }
        couponInfo.displayType = jSONObject.optString(Base64Decryptor.decodeString(new byte[]{}, 222));
        if (JSONObject.NULL.toString().equals(couponInfo.displayType)) {
            couponInfo.displayType = "";
        }
        couponInfo.displayActionWords = jSONObject.optString(StringDecoder.decryptString(new byte[]{}, 7));
        if (JSONObject.NULL.toString().equals(couponInfo.displayActionWords)) {
            couponInfo.displayActionWords = "";
        }
        couponInfo.displayDiscount = jSONObject.optString(StringDecoder.decryptString(new byte[]{}, 91));
        if (JSONObject.NULL.toString().equals(couponInfo.displayDiscount)) {
            couponInfo.displayDiscount = "";
        }
        // Fetch times are kept as raw text, and whatever format the JSON carries passes through
        // unchanged.
        couponInfo.startFetchTime = jSONObject.optString(Base64Decryptor.decodeString(new byte[]{}, 41));
        if (JSONObject.NULL.toString().equals(couponInfo.startFetchTime)) {
            couponInfo.startFetchTime = "";
        }
        couponInfo.endFetchTime = jSONObject.optString(Base64Decryptor.decodeString(new byte[]{}, 129));
        if (JSONObject.NULL.toString().equals(couponInfo.endFetchTime)) {
            couponInfo.endFetchTime = "";
        }
    }

    private static JSONObject buildJson(CouponInfo couponInfo, JSONObject jSONObject) {
        // Fields are added to the caller's object, which is also returned; a new object is created
        // only for null.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Null and empty strings are skipped, so a field that parsing set to an empty string
        // because of a JSON null is dropped rather than written back.
        if (couponInfo.displayName != null && !couponInfo.displayName.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 210), couponInfo.displayName);
        }
        if (couponInfo.displayTitle != null && !couponInfo.displayTitle.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 148), couponInfo.displayTitle);
        }
        if (couponInfo.displayValue != null && !couponInfo.displayValue.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 2), couponInfo.displayValue);
        }
        if (couponInfo.displayBase != null && !couponInfo.displayBase.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 156), couponInfo.displayBase);
        }
        if (couponInfo.displayType != null && !couponInfo.displayType.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 120), couponInfo.displayType);
        }
        if (couponInfo.displayActionWords != null && !couponInfo.displayActionWords.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 231), couponInfo.displayActionWords);
        }
        if (couponInfo.displayDiscount != null && !couponInfo.displayDiscount.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 30), couponInfo.displayDiscount);
        }
        if (couponInfo.startFetchTime != null && !couponInfo.startFetchTime.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 39), couponInfo.startFetchTime);
        }
        // After this last check there has been one put for each non-empty field, from none up to
        // nine.
        if (couponInfo.endFetchTime != null && !couponInfo.endFetchTime.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 48), couponInfo.endFetchTime);
        }
        return jSONObject;
    }
}
