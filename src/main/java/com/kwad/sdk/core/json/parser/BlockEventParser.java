/*
 * Converts a BlockEvent to and from JSON: its duration, threshold, interval and overhead timings,
 * current activity, process name and stack samples. parseJson and toJson cast the model and call
 * the static helpers. Two timing fields have fallbacks taken from decoded strings, so unlike the
 * other numbers they are always written out. The sample list is rebuilt from a JSON array, and
 * BlockEvent.StackSample's own parseJson fills each element.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.crash.online.monitor.block.BlockEvent;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import app.crypto.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BlockEventParser implements JsonParser2 {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseBlockEvent((BlockEvent) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildBlockEvent((BlockEvent) jsonModel, jsonObject);
    }

    /**
     * Null input returns at once, leaving all fields, including any earlier sample list,
     * untouched.
     */
    private static void parseBlockEvent(BlockEvent blockEvent, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        blockEvent.blockDuration = jsonObject.optLong(StringDecoder.decryptString(new byte[]{}, 253));
        // For a missing or non-numeric key the fallback applies. It is a decoded string turned
        // into a long by new Long, which throws NumberFormatException if that string is not a
        // valid long and is evaluated on every call.
        blockEvent.blockTimeThreshold = jsonObject.optLong(StringDecoder.decryptString(new byte[]{}, 3),
                new Long(Base64Decryptor.decodeString(new byte[]{}, 192)).longValue());
        blockEvent.blockLoopInterval = jsonObject.optLong(Base64Decryptor.decodeString(new byte[]{}, 107),
                new Long(StringDecoder.decryptString(new byte[]{}, 231)).longValue());
        // No fallback here, so a missing key yields 0.
        blockEvent.calcBlockOverhead = jsonObject.optLong(Base64Decryptor.decodeString(new byte[]{}, 175));
        blockEvent.currentActivity = jsonObject.optString(Base64Decryptor.decodeString(new byte[]{}, 253));
        if (JSONObject.NULL.toString().equals(blockEvent.currentActivity)) {
            blockEvent.currentActivity = "";
        }
        blockEvent.processName = jsonObject.optString(StringDecoder.decryptString(new byte[]{}, 168));
        if (JSONObject.NULL.toString().equals(blockEvent.processName)) {
            blockEvent.processName = "";
        }
        // The list is replaced, never appended to, so parsing into a reused model drops earlier
        // samples. With no array in the input, the list stays empty rather than null.
        blockEvent.stackTraceSample = new ArrayList<>();
        JSONArray stackTraceSampleArray = jsonObject.optJSONArray(StringDecoder.decryptString(new byte[]{}, 147));
        if (stackTraceSampleArray != null) {
            // One StackSample is created per index, even where optJSONObject returns null for a
            // non-object entry, so the list length equals the array length.
            for (int i = 0; i < stackTraceSampleArray.length(); i++) {
                BlockEvent.StackSample stackTraceElement = new BlockEvent.StackSample();
                stackTraceElement.parseJson(stackTraceSampleArray.optJSONObject(i));
                blockEvent.stackTraceSample.add(stackTraceElement);
            }
        }
    }

    private static JSONObject buildBlockEvent(BlockEvent blockEvent, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Zero duration and overhead are omitted, matching the 0 a reader gets for missing keys.
        if (blockEvent.blockDuration != 0L) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 240), blockEvent.blockDuration);
        }
        // Threshold and interval are written even when zero, because a reader substitutes the
        // decoded fallback for a missing key and an omitted zero could come back changed.
        JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 217), blockEvent.blockTimeThreshold);
        JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 212), blockEvent.blockLoopInterval);
        if (blockEvent.calcBlockOverhead != 0L) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 61), blockEvent.calcBlockOverhead);
        }
        if (blockEvent.currentActivity != null && !blockEvent.currentActivity.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 104), blockEvent.currentActivity);
        }

        if (blockEvent.processName != null && !blockEvent.processName.equals("")) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 180), blockEvent.processName);
        }
        // The whole sample list goes to JsonUtils.putValue unconditionally, empty or not; how it
        // is encoded is left to that helper.
        JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 110), blockEvent.stackTraceSample);

        return jsonObject;
    }
}
