/*
 * Converts AdStyleInfo.PlayDetailInfo to and from JSON: an int type plus six nested sub-models
 * (web card, top toolbar, action bar, patch ad, common and draw-ad info), each of which reads and
 * writes itself. The public JsonParser2 methods cast the generic model and delegate to the private
 * typed helpers. Reading rebuilds every sub-model from scratch, and writing emits them in the same
 * order after the type.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class PlayDetailInfoJsonConverter implements JsonParser2 {
    @Override
    public final void readFields(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((AdStyleInfo.PlayDetailInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject writeFields(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((AdStyleInfo.PlayDetailInfo) jsonModel, jSONObject);
    }

    private static void readFields(AdStyleInfo.PlayDetailInfo playDetailInfo, JSONObject jSONObject) {
        // A null source returns early, so the type and all six sub-models keep whatever values
        // they held.
        if (jSONObject == null) {
            return;
        }
        // An absent or non-numeric value makes optInt return 0.
        playDetailInfo.type = jSONObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 198));
        // Each sub-model is replaced with a new instance before parsing, even when its key is
        // absent; in that case optJSONObject passes null to parseJson.
        playDetailInfo.detailWebCardInfo = new AdStyleInfo.PlayDetailInfo.DetailWebCardInfo();
        playDetailInfo.detailWebCardInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decryptString(new byte[]{}, 244)));
        playDetailInfo.detailTopToolBarInfo = new AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo();
        playDetailInfo.detailTopToolBarInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decryptString(new byte[]{}, 25)));
        playDetailInfo.actionBarInfo = new AdStyleInfo.PlayDetailInfo.ActionBarInfo();
        playDetailInfo.actionBarInfo.parseJson(jSONObject.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 86)));
        playDetailInfo.patchAdInfo = new AdStyleInfo.PlayDetailInfo.PatchAdInfo();
        playDetailInfo.patchAdInfo.parseJson(jSONObject.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 46)));
        playDetailInfo.detailCommonInfo = new AdStyleInfo.PlayDetailInfo.DetailCommonInfo();
        playDetailInfo.detailCommonInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decryptString(new byte[]{}, 166)));
        playDetailInfo.drawAdInfo = new AdStyleInfo.PlayDetailInfo.DrawAdInfo();
        playDetailInfo.drawAdInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decryptString(new byte[]{}, 47)));
    }

    private static JSONObject writeFields(AdStyleInfo.PlayDetailInfo playDetailInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            // Without a target a fresh object is built; otherwise the fields are added to the
            // caller's object, and that same object is returned.
            jSONObject = new JSONObject();
        }
        int i = playDetailInfo.type;
        // Type 0 is left out, and the reader turns the missing key back into 0, so the default
        // survives a round trip.
        if (i != 0) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 162), i);
        }
        JsonUtils.putModel(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 224), playDetailInfo.detailWebCardInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decryptString(new byte[]{}, 142), playDetailInfo.detailTopToolBarInfo);
        JsonUtils.putModel(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 41), playDetailInfo.actionBarInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decryptString(new byte[]{}, 30), playDetailInfo.patchAdInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decryptString(new byte[]{}, 176), playDetailInfo.detailCommonInfo);
        JsonUtils.putModel(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 116), playDetailInfo.drawAdInfo);
        return jSONObject;
    }
}
