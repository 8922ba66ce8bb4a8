/*
 * Reads and writes a RewardDataInfo as JSON: a long value and an int status, each defaulting to 0
 * when absent and written only when non-zero. The interface methods cast the model and call the
 * static helpers; a null input object leaves the model unchanged on read and is replaced by a new
 * object on write.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.ad.reward.data.RewardDataInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class RewardDataJsonParser
        implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((RewardDataInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJsonFields((RewardDataInfo) model, json);
    }

    private static void parseFields(RewardDataInfo info, JSONObject json) {
        if (json == null) {
            return;
        }
        info.value = json.optLong(Base64Decryptor.decodeString(new byte[]{}, 110));
        info.status = json.optInt(StringDecoder.decryptString(new byte[]{}, 157));
    }

    private static JSONObject toJsonFields(RewardDataInfo info, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Example: value 0 and status 3 give an object with only the status entry.
        if (info.value != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 146), info.value);
        }
        if (info.status != 0) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 53), info.status);
        }
        return json;
    }
}
