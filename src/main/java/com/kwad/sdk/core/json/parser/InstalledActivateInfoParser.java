/*
 * Converts an InstalledActivateInfo's card switch flag and show time between the model and JSON.
 * The public methods cast the model and defer to static helpers. The writer omits false and zero,
 * and the reader restores them as the defaults false and 0, so both directions agree on what an
 * absent key means.
 */
package com.kwad.sdk.core.json.parser;

import com.app.crypto.strings.StringDecryptor;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class InstalledActivateInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject object) {
        readFields((AdMatrixInfo.InstalledActivateInfo) jsonModel, object);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject object) {
        return writeFields((AdMatrixInfo.InstalledActivateInfo) jsonModel, object);
    }

    private static void readFields(AdMatrixInfo.InstalledActivateInfo installedActivateInfo, JSONObject jSONObject) {
        // A null object makes parsing a no-op and keeps the current field values.
        if (jSONObject != null) {
            installedActivateInfo.cardSwitch = jSONObject.optBoolean(Base64Decryptor.decodeString(new byte[0], 241));
            installedActivateInfo.showTime = jSONObject.optLong(Base64Decryptor.decodeString(new byte[0], 77));
        }
    }

    private static JSONObject writeFields(AdMatrixInfo.InstalledActivateInfo installedActivateInfo, JSONObject jSONObject) {
        // With a null target a new object is created; otherwise keys are added to the caller's
        // object, which is also the one returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (installedActivateInfo.cardSwitch) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decryptString(new byte[0], 240), installedActivateInfo.cardSwitch);
        }
        if (installedActivateInfo.showTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptor.decryptString(new byte[0], 121), installedActivateInfo.showTime);
        }
        return jSONObject;
    }
}
