/*
 * Copies a draw-view status model's integer status and boolean flag between the model and a
 * JSONObject. The public interface methods cast the generic model and delegate to private static
 * overloads. Reading leaves the model untouched when no JSON is given. Writing adds a key only for
 * a non-zero status or a true flag, so a model at its defaults produces no entries.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class DrawViewStatusJsonParser implements JsonParser2 {
    @Override
    public final void readFields(JsonModel jsonModel, JSONObject json) {
        // A model that is not a DrawViewStatus fails here with ClassCastException.
        readFields((com.kwad.components.ad.draw.view.model.DrawViewStatus) jsonModel, json);
    }

    @Override
    public final JSONObject writeFields(JsonModel jsonModel, JSONObject json) {
        return writeFields((com.kwad.components.ad.draw.view.model.DrawViewStatus) jsonModel, json);
    }

    private static void readFields(com.kwad.components.ad.draw.view.model.DrawViewStatus drawViewStatus, JSONObject json) {
        if (json == null) {
            return;
        }
        drawViewStatus.status = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 112));
        drawViewStatus.statusFlag = json.optBoolean(StringDecoder.decryptString(new byte[]{}, 188));
    }

    private static JSONObject writeFields(com.kwad.components.ad.draw.view.model.DrawViewStatus drawViewStatus, JSONObject json) {
        // Callers may pass null to get a fresh object back; otherwise their object is filled in
        // place and returned.
        if (json == null) {
            json = new JSONObject();
        }
        if (drawViewStatus.status != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 2), drawViewStatus.status);
        }
        if (drawViewStatus.statusFlag) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 100), drawViewStatus.statusFlag);
        }
        return json;
    }
}
