/*
 * Converts a SceneImpl (an ad request scene) to and from a JSONObject. Scalar IDs, counts, sizes
 * and strings are read with the org.json opt* getters, which never throw and fall back to 0, false
 * or an empty string. Four nested sections (URL package, ad label, splash extras and native-ad
 * extras) are rebuilt as fresh objects and parsed by their own parseJson methods. Writing is the
 * reverse: it always passes the nested models to JsonUtils.putJsonModel, adds scalars only when
 * they differ from their defaults, and returns the filled object.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.scene.URLPackage;
import com.kwad.sdk.internal.api.AdLabelImpl;
import com.kwad.sdk.internal.api.NativeAdExtraDataImpl;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.internal.api.SplashExtraDataImpl;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class SceneJsonParser2 implements JsonParser2 {
    @Override
    public final void readJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast throws ClassCastException if the model is not a SceneImpl.
        readSceneJson((SceneImpl) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject writeJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeSceneJson((SceneImpl) jsonModel, jSONObject);
    }

    private static void readSceneJson(SceneImpl sceneImpl, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // A new URLPackage replaces any existing one before parsing. It receives the nested
        // object, or null when the key is absent or not an object, so every read rebuilds this
        // section.
        sceneImpl.urlPackage = new URLPackage();
        sceneImpl.urlPackage.parseJson(jSONObject.optJSONObject(StringDecoder.decryptString(new byte[0], 79)));
        // optLong and optInt give 0 for a missing or non-numeric value, and the writer omits
        // zeros, so 0 means "not set" for each numeric field here.
        sceneImpl.posId = jSONObject.optLong(StringDecoder.decryptString(new byte[0], 92));
        sceneImpl.entryScene = jSONObject.optLong(StringDecoder.decryptString(new byte[0], 164));
        sceneImpl.adNum = jSONObject.optInt(StringDecoder.decryptString(new byte[0], 246));
        sceneImpl.action = jSONObject.optInt(StringDecoder.decryptString(new byte[0], 18));
        sceneImpl.width = jSONObject.optInt(StringDecoder.decryptString(new byte[0], 179));
        sceneImpl.height = jSONObject.optInt(Base64Decryptor.decodeString(new byte[0], 17));
        sceneImpl.adStyle = jSONObject.optInt(Base64Decryptor.decodeString(new byte[0], 165));
        sceneImpl.screenOrientation = jSONObject.optInt(StringDecoder.decryptString(new byte[0], 1));
        // Like urlPackage, the label, splash extras and native-ad extras are each replaced by a
        // new instance on every read, even when the JSON has no matching section.
        sceneImpl.mKsAdLabel = new AdLabelImpl();
        sceneImpl.mKsAdLabel.parseJson(jSONObject.optJSONObject(StringDecoder.decryptString(new byte[0], 222)));
        sceneImpl.splashExtraData = new SplashExtraDataImpl();
        sceneImpl.splashExtraData.parseJson(jSONObject.optJSONObject(Base64Decryptor.decodeString(new byte[0], 179)));
        sceneImpl.nativeAdExtraData = new NativeAdExtraDataImpl();
        sceneImpl.nativeAdExtraData.parseJson(jSONObject.optJSONObject(Base64Decryptor.decodeString(new byte[0], 252)));
        sceneImpl.promoteId = jSONObject.optString(StringDecoder.decryptString(new byte[0], 43));
        // optString yields "null" for a JSON null; keep it empty instead
        if (JSONObject.NULL.toString().equals(sceneImpl.promoteId)) {
            sceneImpl.promoteId = "";
        }
        // Same JSON-null guard as promoteId. It also turns an actual string value of "null" into
        // an empty string.
        sceneImpl.comment = jSONObject.optString(Base64Decryptor.decodeString(new byte[0], 21));
        if (JSONObject.NULL.toString().equals(sceneImpl.comment)) {
            sceneImpl.comment = "";
        }
        // optLong truncates a fractional number, so 2.9 is stored as 2.
        sceneImpl.userCommRateBuying = jSONObject.optLong(StringDecoder.decryptString(new byte[0], 10));
        sceneImpl.userCommRateSharing = jSONObject.optLong(StringDecoder.decryptString(new byte[0], 207));
        sceneImpl.backUrl = jSONObject.optString(StringDecoder.decryptString(new byte[0], 25));
        if (JSONObject.NULL.toString().equals(sceneImpl.backUrl)) {
            sceneImpl.backUrl = "";
        }
        sceneImpl.bidResponse = jSONObject.optString(StringDecoder.decryptString(new byte[0], 89));
        if (JSONObject.NULL.toString().equals(sceneImpl.bidResponse)) {
            sceneImpl.bidResponse = "";
        }
        sceneImpl.bidResponseV2 = jSONObject.optString(StringDecoder.decryptString(new byte[0], 201));
        if (JSONObject.NULL.toString().equals(sceneImpl.bidResponseV2)) {
            sceneImpl.bidResponseV2 = "";
        }
    }

    /**
     * Fills the given object, or a new one when null is passed, and returns it to the caller.
     */
    private static JSONObject writeSceneJson(SceneImpl sceneImpl, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Nested models go to putJsonModel with no guard, unlike the scalar fields below, which
        // are written only when they are not defaults.
        JsonUtils.putJsonModel(jSONObject, Base64Decryptor.decodeString(new byte[0], 179), sceneImpl.urlPackage);
        // Example: posId 0 writes nothing, and reading the result gives 0 again through optLong.
        // posId 12345 is written as a number.
        if (sceneImpl.posId != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[0], 46), sceneImpl.posId);
        }
        if (sceneImpl.entryScene != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[0], 233), sceneImpl.entryScene);
        }
        if (sceneImpl.adNum != 0) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[0], 0), sceneImpl.adNum);
        }
        if (sceneImpl.action != 0) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[0], 72), sceneImpl.action);
        }
        if (sceneImpl.width != 0) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[0], 174), sceneImpl.width);
        }
        if (sceneImpl.height != 0) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[0], 109), sceneImpl.height);
        }
        if (sceneImpl.adStyle != 0) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[0], 209), sceneImpl.adStyle);
        }
        if (sceneImpl.screenOrientation != 0) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[0], 134), sceneImpl.screenOrientation);
        }
        JsonUtils.putJsonModel(jSONObject, Base64Decryptor.decodeString(new byte[0], 9), sceneImpl.mKsAdLabel);
        JsonUtils.putJsonModel(jSONObject, Base64Decryptor.decodeString(new byte[0], 12), sceneImpl.splashExtraData);
        JsonUtils.putJsonModel(jSONObject, Base64Decryptor.decodeString(new byte[0], 223), sceneImpl.nativeAdExtraData);
        // Strings are written only when non-null and non-empty. An empty promoteId, including one
        // turned from JSON null into "" on read, is left out instead of being written as an empty
        // value.
        if (sceneImpl.promoteId != null && !sceneImpl.promoteId.equals("")) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[0], 145), sceneImpl.promoteId);
        }
        if (sceneImpl.comment != null && !sceneImpl.comment.equals("")) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[0], 217), sceneImpl.comment);
        }
        // Zero commission rates are omitted, like the other numeric fields.
        if (sceneImpl.userCommRateBuying != 0) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[0], 101), sceneImpl.userCommRateBuying);
        }
        if (sceneImpl.userCommRateSharing != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[0], 218), sceneImpl.userCommRateSharing);
        }
        if (sceneImpl.backUrl != null && !sceneImpl.backUrl.equals("")) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[0], 205), sceneImpl.backUrl);
        }
        if (sceneImpl.bidResponse != null && !sceneImpl.bidResponse.equals("")) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[0], 168), sceneImpl.bidResponse);
        }
        if (sceneImpl.bidResponseV2 != null && !sceneImpl.bidResponseV2.equals("")) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[0], 139), sceneImpl.bidResponseV2);
        }
        return jSONObject;
    }
}
