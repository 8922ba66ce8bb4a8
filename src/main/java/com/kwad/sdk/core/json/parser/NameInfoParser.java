/*
 * Converts a NameInfo's name and alias strings between the model and a JSONObject; the two
 * overridden methods cast the model and delegate to a static reader or writer. Reading fills both
 * fields and turns missing or JSON-null entries into an empty string. Writing emits only the
 * fields that hold text and returns the object it filled.
 */
package com.kwad.sdk.core.json.parser;

import com.app.crypto.strings.StringDecryptor;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.inject.monitor.model.NameInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class NameInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonmodel, JSONObject jsonobject) {
        readFields((NameInfo) jsonmodel, jsonobject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonmodel, JSONObject jsonobject) {
        return writeFields((NameInfo) jsonmodel, jsonobject);
    }

    private static void readFields(NameInfo nameinfo, JSONObject jsonobject) {
        if (jsonobject == null) {
            return;
        }
        // A field whose text is literally "null" is also cleared, since the comparison cannot tell
        // it apart from a JSON null.
        nameinfo.name = jsonobject.optString(Base64Decryptor.decodeString(new byte[]{}, 43));
        if (JSONObject.NULL.toString().equals(nameinfo.name)) {
            nameinfo.name = "";
        }
        nameinfo.alias = jsonobject.optString(StringDecryptor.decryptString(new byte[]{}, 86));
        if (JSONObject.NULL.toString().equals(nameinfo.alias)) {
            nameinfo.alias = "";
        }
    }

    private static JSONObject writeFields(NameInfo nameinfo, JSONObject jsonobject) {
        if (jsonobject == null) {
            jsonobject = new JSONObject();
        }
        if (nameinfo.name != null && !nameinfo.name.equals("")) {
            // A null target was replaced above, so the writer always returns a non-null object;
            // when the caller passes an object, that object is changed in place.
            JsonUtils.putValue(jsonobject, StringDecryptor.decryptString(new byte[]{}, 219), nameinfo.name);
        }
        if (nameinfo.alias != null && !nameinfo.alias.equals("")) {
            JsonUtils.putValue(jsonobject, StringDecryptor.decryptString(new byte[]{}, 234), nameinfo.alias);
        }
        return jsonobject;
    }
}
