/*
 * Maps an ActionInfo's action time and action type to and from a JSON object. The JsonParser2
 * entry points cast the model and hand it to a static reader or writer. The writer leaves out zero
 * values, and the reader gets 0 back for a missing key because optLong and optInt default to 0, so
 * zero and absent mean the same thing in both directions.
 */
package com.kwad.sdk.core.json.parser;

import com.app.crypto.strings.StringDecryptor;
import com.kwad.sdk.ad.action.model.ActionInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class ActionInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject object) {
        // Passing a model that is not an ActionInfo throws ClassCastException at this cast.
        readFields((ActionInfo) jsonModel, object);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject object) {
        return writeFields((ActionInfo) jsonModel, object);
    }

    private static void readFields(ActionInfo actionInfo, JSONObject jSONObject) {
        // A null object makes parsing a no-op, so both fields keep whatever they held before.
        if (jSONObject != null) {
            actionInfo.actionTime = jSONObject.optLong(StringDecryptor.decryptString(new byte[0], 92));
            actionInfo.actionType = jSONObject.optInt(StringDecryptor.decryptString(new byte[0], 138));
        }
    }

    private static JSONObject writeFields(ActionInfo actionInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero is treated as unset and no key is written; the reader turns the missing key back
        // into 0.
        if (actionInfo.actionTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decryptString(new byte[0], 253), actionInfo.actionTime);
        }
        if (actionInfo.actionType != 0) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[0], 157), actionInfo.actionType);
        }
        return jSONObject;
    }
}
