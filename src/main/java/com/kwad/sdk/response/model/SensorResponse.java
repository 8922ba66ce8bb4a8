/*
 * JSON model of one sensor reading: its type, a timestamp and a list of float values. parseJson
 * reads only type and timestamp. toJson writes those two through fillJson and then the value list
 * through the overridden afterToJson, so sensorValues go out to JSON but are never read back.
 */
package com.kwad.sdk.response.model;

import androidx.annotation.Nullable;

import app.crypto.Base64Decryptor;
import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.base.JsonParseable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

// 设备传感器状态信息
public final class SensorResponse extends JsonParseable implements JsonModel {
    public long timestamp = 0;
    /**
     * -1 is only the constructed default: parsing an object without the type key sets 0, because
     * optInt has no fallback here.
     */
    public int sensorType = -1;
    public List<Float> sensorValues = new ArrayList<>();

    private void parseFields(SensorResponse sensorSummary, JSONObject json) {
        if (json == null) {
            return;
        }

        sensorSummary.sensorType = json.optInt(StringDecoder.decryptString(new byte[]{


        }, 196));
        sensorSummary.timestamp = json.optLong(Base64Decryptor.decodeString(new byte[]{


        }, 225));
        super.afterToJson(json);
    }

    private static JSONObject fillJson(SensorResponse sensorSummary, JSONObject json) {
        com.kwad.sdk.utils.JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{


        }, 118), sensorSummary.sensorType);
        com.kwad.sdk.utils.JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{


        }, 78), sensorSummary.timestamp);
        return json;
    }

    @Override
    public final void afterToJson(JSONObject json) {
        super.afterToJson(json);
        com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{


        }, 56), sensorValues);
    }

    @Override
    public final void parseJson(@Nullable JSONObject json) {
        parseFields(this, json);
        afterParseJson(json);
    }

    @Override
    public final JSONObject toJson() {
        JSONObject json = fillJson(this, new JSONObject());
        afterToJson(json);
        return json;
    }
}
