/*
 * Moves an AdMatrixInfo.AdInteractionInfo between its fields and a JSONObject, including four
 * nested models for shake, rotate, slide and the splash action bar. parseJson and toJson cast the
 * JsonModel and delegate to private helpers, and each nested model is handled by its own parseJson
 * and by JsonUtils.putJsonModel. Keys come from StringDecoder or Base64Decryptor calls at run
 * time. Reading assigns every field, while writing always emits the nested models and the three
 * default-valued fields but skips a zero style and a false media flag.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

/**
 * Reads and writes {@link AdMatrixInfo.AdInteractionInfo} fields from and to JSON.
 */
public final class InteractionInfoJsonParser implements JsonParser2 {
    /**
     * Throws ClassCastException unless the model is an AdInteractionInfo.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseInteractionInfo((AdMatrixInfo.AdInteractionInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toInteractionJson((AdMatrixInfo.AdInteractionInfo) jsonModel, jSONObject);
    }

    private static void parseInteractionInfo(AdMatrixInfo.AdInteractionInfo adInteractionInfo, JSONObject jSONObject) {
        // A null object leaves the model untouched, including the nested models it already holds.
        if (jSONObject != null) {
            adInteractionInfo.interactiveStyle = jSONObject.optInt(Base64Decryptor.decodeString(new byte[0], 109));
            // interactivityDefaultStyle, switchDefaultTime and tkDefaultTimeout fall back to
            // numbers parsed from decoded strings, not 0, when their key is missing.
            adInteractionInfo.interactivityDefaultStyle = jSONObject.optInt(StringDecoder.decryptString(new byte[0], 25), new Integer(StringDecoder.decryptString(new byte[0], 42)).intValue());
            adInteractionInfo.isMediaDisable = jSONObject.optBoolean(Base64Decryptor.decodeString(new byte[0], 22));
            adInteractionInfo.switchDefaultTime = jSONObject.optLong(Base64Decryptor.decodeString(new byte[0], 45), new Long(StringDecoder.decryptString(new byte[0], 147)).longValue());
            // Each nested model is replaced by a new instance before it is parsed, so earlier
            // contents are dropped even when the input lacks that key. In that case optJSONObject
            // passes null on to the nested parseJson, which also happens for a value that is not
            // an object.
            AdMatrixInfo.ShakeInfo shakeInfo = new AdMatrixInfo.ShakeInfo();
            adInteractionInfo.shakeInfo = shakeInfo;
            shakeInfo.parseJson(jSONObject.optJSONObject(Base64Decryptor.decodeString(new byte[0], 170)));
            AdMatrixInfo.RotateInfo rotateInfo = new AdMatrixInfo.RotateInfo();
            adInteractionInfo.rotateInfo = rotateInfo;
            rotateInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decryptString(new byte[0], 22)));
            AdMatrixInfo.SplashSlideInfo splashSlideInfo = new AdMatrixInfo.SplashSlideInfo();
            adInteractionInfo.slideInfo = splashSlideInfo;
            splashSlideInfo.parseJson(jSONObject.optJSONObject(Base64Decryptor.decodeString(new byte[0], 117)));
            AdMatrixInfo.SplashActionBarInfo splashActionBarInfo = new AdMatrixInfo.SplashActionBarInfo();
            adInteractionInfo.splashActionBarInfo = splashActionBarInfo;
            splashActionBarInfo.parseJson(jSONObject.optJSONObject(Base64Decryptor.decodeString(new byte[0], 157)));
            adInteractionInfo.tkDefaultTimeout = jSONObject.optLong(StringDecoder.decryptString(new byte[0], 255), new Long(Base64Decryptor.decodeString(new byte[0], 119)).longValue());
        }
    }

    private static JSONObject toInteractionJson(AdMatrixInfo.AdInteractionInfo adInteractionInfo, JSONObject jSONObject) {
        // A null target makes the method build and return a new object.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A zero style is left out of the output.
        if (adInteractionInfo.interactiveStyle != 0) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[0], 125), adInteractionInfo.interactiveStyle);
        }
        // Always written, like switchDefaultTime and tkDefaultTimeout. These three are the fields
        // that parseInteractionInfo reads with non-zero fallbacks.
        JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[0], 58), adInteractionInfo.interactivityDefaultStyle);
        // False is not written, so the key appears only for true.
        if (adInteractionInfo.isMediaDisable) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[0], 123), adInteractionInfo.isMediaDisable);
        }
        JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[0], 138), adInteractionInfo.switchDefaultTime);
        // Each nested model goes to JsonUtils.putJsonModel under its own key, in the same order in
        // which the parser reads them.
        JsonUtils.putJsonModel(jSONObject, Base64Decryptor.decodeString(new byte[0], 139), adInteractionInfo.shakeInfo);
        JsonUtils.putJsonModel(jSONObject, Base64Decryptor.decodeString(new byte[0], 102), adInteractionInfo.rotateInfo);
        JsonUtils.putJsonModel(jSONObject, Base64Decryptor.decodeString(new byte[0], 44), adInteractionInfo.slideInfo);
        JsonUtils.putJsonModel(jSONObject, Base64Decryptor.decodeString(new byte[0], 61), adInteractionInfo.splashActionBarInfo);
        JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[0], 80), adInteractionInfo.tkDefaultTimeout);
        return jSONObject;
    }
}
