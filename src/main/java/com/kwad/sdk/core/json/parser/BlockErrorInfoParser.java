/*
 * Maps a BlockErrorInfo model to and from a JSONObject through the JsonParser2 interface, where
 * parseJson and toJson only cast the model and hand off to two static helpers. Reading copies two
 * strings and two flags under decoded keys; absent values become empty strings or false. Writing
 * leaves out any field still at that default, so a written object read back gives the same model.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.crash.online.monitor.block.BlockErrorInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class BlockErrorInfoParser implements JsonParser2 {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseBlockErrorInfo((BlockErrorInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildBlockErrorInfo((BlockErrorInfo) jsonModel, jsonObject);
    }

    /**
     * A null object leaves every field of the model as it was, so reading into a pre-filled
     * instance keeps its values.
     */
    private static void parseBlockErrorInfo(BlockErrorInfo blockErrorInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        // optString yields "" for a missing key. A JSON null arrives as the text "null", which the
        // next check also turns into "", as it does a real string "null".
        blockErrorInfo.errorType = jsonObject.optString(Base64Decryptor.decodeString(new byte[]{}, 163));
        if (JSONObject.NULL.toString().equals(blockErrorInfo.errorType)) {
            blockErrorInfo.errorType = "";
        }
        blockErrorInfo.errorMsg = jsonObject.optString(Base64Decryptor.decodeString(new byte[]{}, 187));
        if (JSONObject.NULL.toString().equals(blockErrorInfo.errorMsg)) {
            blockErrorInfo.errorMsg = "";
        }
        // A missing key reads as false for both flags.
        blockErrorInfo.enabled = jsonObject.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 50));
        blockErrorInfo.reported = jsonObject.optBoolean(StringDecoder.decryptString(new byte[]{}, 80));
    }

    /**
     * Fills the given object, or a new one when null is passed, and returns it so the caller can
     * add more fields to the same instance.
     */
    private static JSONObject buildBlockErrorInfo(BlockErrorInfo blockErrorInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Null or empty strings and false flags are skipped; the reader restores exactly these
        // defaults for absent keys.
        if (blockErrorInfo.errorType != null && !blockErrorInfo.errorType.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 8), blockErrorInfo.errorType);
        }
        if (blockErrorInfo.errorMsg != null && !blockErrorInfo.errorMsg.equals("")) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 114), blockErrorInfo.errorMsg);
        }
        if (blockErrorInfo.enabled) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 16), blockErrorInfo.enabled);
        }
        if (blockErrorInfo.reported) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 107), blockErrorInfo.reported);
        }

        return jsonObject;
    }
}
