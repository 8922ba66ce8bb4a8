/*
 * Reads and writes the single showHeaderBar flag of an ActivityMiddlePageInfo. parseJson and
 * toJson cast the model and delegate to static helpers. toJson fills the caller's object when one
 * is given, or a new one when it is null, and returns it.
 */
package com.kwad.sdk.core.json.parser;

import com.app.crypto.strings.StringDecryptor;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class ActivityMiddlePageInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject object) {
        readFields((AdMatrixInfo.ActivityMiddlePageInfo) jsonModel, object);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject object) {
        return writeFields((AdMatrixInfo.ActivityMiddlePageInfo) jsonModel, object);
    }

    private static void readFields(AdMatrixInfo.ActivityMiddlePageInfo activityMiddlePageInfo, JSONObject jSONObject) {
        if (jSONObject != null) {
            // optBoolean yields false when the key is missing or holds neither a boolean nor the
            // text "true" or "false".
            activityMiddlePageInfo.showHeaderBar = jSONObject.optBoolean(Base64Decryptor.decodeString(new byte[0], 31));
        }
    }

    private static JSONObject writeFields(AdMatrixInfo.ActivityMiddlePageInfo activityMiddlePageInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Only true is written; false is left out and reads back as false, so the round trip keeps
        // the value.
        if (activityMiddlePageInfo.showHeaderBar) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decryptString(new byte[0], 202), activityMiddlePageInfo.showHeaderBar);
        }
        return jSONObject;
    }
}
