/*
 * Converts an AdInfo.ComplianceInfo between a JSONObject and its four int fields for the
 * JsonParser2 interface. parseJson and toJson cast the model and delegate to the static
 * readFromJson and writeToJson. Reading fills each field with optInt. Writing adds a key only for
 * a non-zero field, so 0 acts as "unset" both ways.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class ComplianceInfoJsonParser implements JsonParser2 {
    /**
     * A null object leaves every field untouched rather than resetting it to 0.
     */
    private static void readFromJson(AdInfo.ComplianceInfo complianceInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // Each optInt returns 0 for a missing or non-numeric key. A payload lacking all four keys
        // therefore gives a model that writeToJson turns into an empty object.
        complianceInfo.materialJumpType = jsonObject.optInt(StringDecoder.decryptString(new byte[]{}, 1));
        complianceInfo.actionBarType = jsonObject.optInt(StringDecoder.decryptString(new byte[]{}, 182));
        complianceInfo.describeBarType = jsonObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 99));
        complianceInfo.titleBarTextSwitch = jsonObject.optInt(StringDecoder.decryptString(new byte[]{}, 65));
    }

    // Zero values are left out
    private static JSONObject writeToJson(AdInfo.ComplianceInfo complianceInfo, JSONObject jsonObject) {
        // A null target becomes a new JSONObject. Otherwise keys are added to the passed object,
        // and that same object is returned.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (complianceInfo.materialJumpType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 20), complianceInfo.materialJumpType);
        }
        if (complianceInfo.actionBarType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 10), complianceInfo.actionBarType);
        }
        if (complianceInfo.describeBarType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 177), complianceInfo.describeBarType);
        }
        if (complianceInfo.titleBarTextSwitch != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 122), complianceInfo.titleBarTextSwitch);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // Passing any model other than ComplianceInfo throws ClassCastException.
        readFromJson((AdInfo.ComplianceInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeToJson((AdInfo.ComplianceInfo) model, json);
    }
}
