/*
 * Maps a PosInfo model to and from JSON. parseJson reads the id, counts, enabled flag, timeout and
 * style, and buildJson writes them into a given or new JSONObject. The keys and the two numeric
 * fallbacks come from decoder calls made at run time.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.PosInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class PosInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parsePosInfo((PosInfo) model, json);
    }

    @Override
    public final JSONObject buildJson(JsonModel model, JSONObject json) {
        return buildPosInfoJson((PosInfo) model, json);
    }

    private static void parsePosInfo(PosInfo posInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        posInfo.posId = json.optLong(Base64Decryptor.decodeString(new byte[0], 222));
        posInfo.adCount = json.optInt(Base64Decryptor.decodeString(new byte[0], 57));
        posInfo.enabled = json.optBoolean(StringDecoder.decryptString(new byte[0], 41));
        // When the key is missing, the timeout falls back to the decoded text parsed as a Long.
        // new Long throws NumberFormatException if that text isn't a number, which ends the parse
        // with the earlier fields already assigned.
        posInfo.timeoutMillis = json.optLong(StringDecoder.decryptString(new byte[0], 251), new Long(Base64Decryptor.decodeString(new byte[0], 237)).longValue());
        posInfo.adStyle = json.optInt(StringDecoder.decryptString(new byte[0], 161));
        // maxCount uses the same kind of fallback, parsed as an Integer.
        posInfo.maxCount = json.optInt(StringDecoder.decryptString(new byte[0], 49), new Integer(Base64Decryptor.decodeString(new byte[0], 34)).intValue());
    }

    private static JSONObject buildPosInfoJson(PosInfo posInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        long posId = posInfo.posId;
        if (posId != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[0], 89), posId);
        }
        int adCount = posInfo.adCount;
        if (adCount != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[0], 39), adCount);
        }
        boolean enabled = posInfo.enabled;
        // false is not written, and optBoolean returns false for a missing key, so the flag still
        // round-trips.
        if (enabled) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[0], 9), enabled);
        }
        // Unlike the other fields, timeoutMillis and maxCount are always written, even at 0.
        // Parsing the result therefore returns the stored value rather than the fallback.
        JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[0], 54), posInfo.timeoutMillis);
        int adStyle = posInfo.adStyle;
        if (adStyle != 0) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[0], 222), adStyle);
        }
        JsonUtils.putValue(json, StringDecoder.decryptString(new byte[0], 54), posInfo.maxCount);
        return json;
    }
}
