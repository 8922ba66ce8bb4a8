/*
 * Converts an SDKInitMsg to and from a JSONObject: two long durations, an int initStatus, an
 * errorReason string and five int counters. parseJson and toJson cast the model and delegate to
 * private static helpers. Writing skips zeros and the empty string, except for initStatus, which
 * is always written. Reading falls back to 0 or the empty string, except for initStatus, whose
 * default is parsed from a decoded string.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.commercial.model.SDKInitMsg;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class SdkInitMsgConverter
        implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject object) {
        // The cast throws ClassCastException for any model that is not an SDKInitMsg.
        parseFields((SDKInitMsg) model, object);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject object) {
        return toJsonFields((SDKInitMsg) model, object);
    }

    private static void parseFields(SDKInitMsg msg, JSONObject object) {
        // A null source leaves every field of msg unchanged.
        if (object == null) {
            return;
        }

        // optLong returns 0 when the key is absent or not numeric, matching the 0L that
        // toJsonFields omits.
        msg.launchIntervalTime = object.optLong(Base64Decryptor.decodeString(new byte[]{}, 3));
        msg.totalDurationTime = object.optLong(Base64Decryptor.decodeString(new byte[]{}, 215));
        // the fallback value is itself stored as an encoded string
        msg.initStatus = object.optInt(Base64Decryptor.decodeString(new byte[]{}, 15), new Integer(StringDecoder.decryptString(new byte[]{}, 70)).intValue());
        // A JSON null arrives as the text "null" and is cleared to the empty string, which
        // toJsonFields then omits.
        msg.errorReason = object.optString(Base64Decryptor.decodeString(new byte[]{}, 235));
        if (JSONObject.NULL.toString().equals(msg.errorReason)) {
            msg.errorReason = "";
        }
        // Missing counters read as 0, which toJsonFields leaves out. For example, an initCount of
        // 0 survives a round trip as an absent key.
        msg.initCount = object.optInt(StringDecoder.decryptString(new byte[]{}, 149));
        msg.initProcess = object.optInt(StringDecoder.decryptString(new byte[]{}, 99));
        msg.initThread = object.optInt(StringDecoder.decryptString(new byte[]{}, 9));
        msg.intDynamicSDK = object.optInt(StringDecoder.decryptString(new byte[]{}, 197));
        msg.intBuildNumber = object.optInt(StringDecoder.decryptString(new byte[]{}, 50));
    }

    private static JSONObject toJsonFields(SDKInitMsg msg, JSONObject object) {
        if (object == null) {
            // A null target is replaced by a new object, so only the return value holds the
            // result.
            object = new JSONObject();
        }

        if (msg.launchIntervalTime != 0L) {
            JsonUtils.putValue(object, StringDecoder.decryptString(new byte[]{}, 74), msg.launchIntervalTime);
        }

        if (msg.totalDurationTime != 0L) {
            JsonUtils.putValue(object, StringDecoder.decryptString(new byte[]{}, 76), msg.totalDurationTime);
        }

        // initStatus is written even when it is 0. When reading, an absent key yields the parsed
        // fallback rather than 0.
        JsonUtils.putValue(object, StringDecoder.decryptString(new byte[]{}, 85), msg.initStatus);
        // Both null and empty reasons are skipped.
        if ((msg.errorReason != null) && (!msg.errorReason.equals(""))) {
            JsonUtils.putValue(object, Base64Decryptor.decodeString(new byte[]{}, 92), msg.errorReason);
        }

        if (msg.initCount != 0) {
            JsonUtils.putValue(object, Base64Decryptor.decodeString(new byte[]{}, 4), msg.initCount);
        }

        if (msg.initProcess != 0) {
            JsonUtils.putValue(object, StringDecoder.decryptString(new byte[]{}, 170), msg.initProcess);
        }

        if (msg.initThread != 0) {
            JsonUtils.putValue(object, Base64Decryptor.decodeString(new byte[]{}, 255), msg.initThread);
        }

        if (msg.intDynamicSDK != 0) {
            JsonUtils.putValue(object, Base64Decryptor.decodeString(new byte[]{}, 7), msg.intDynamicSDK);
        }

        if (msg.intBuildNumber != 0) {
            JsonUtils.putValue(object, StringDecoder.decryptString(new byte[]{}, 153), msg.intBuildNumber);
        }

        return object;
    }
}
