/*
 * Copies a TkFlagHolder's one boolean flag between the model and a JSONObject. The public
 * JsonParser2 methods cast the generic model and hand off to typed private helpers. A false flag
 * is never written, and optBoolean reads an absent key back as false, so a false flag survives a
 * round trip by being left out.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.core.webview.tachikoma.model.TkFlagHolder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class FlagJsonConverter implements JsonParser2 {
    @Override
    public final void readFields(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((TkFlagHolder) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject writeFields(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((TkFlagHolder) jsonModel, jSONObject);
    }

    private static void readFields(TkFlagHolder tkFlagHolder, JSONObject jSONObject) {
        // A null source returns early and leaves the holder's current flag untouched.
        if (jSONObject == null) {
            return;
        }
        tkFlagHolder.flag = jSONObject.optBoolean(StringDecoder.decryptString(new byte[]{}, 183));
    }

    private static JSONObject writeFields(TkFlagHolder tkFlagHolder, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        boolean z = tkFlagHolder.flag;
        if (z) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 93), z);
        }
        return jSONObject;
    }
}
