/*
 * Moves the single packageName string of a PackageInfo2 between the model and a JSONObject. The
 * overridden methods cast and delegate; a read with a null object does nothing, and a write
 * creates an object when none is given.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.PackageInfoHandler.PackageInfo2;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class PackageInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonmodel, JSONObject jsonobject) {
        readFields((PackageInfo2) jsonmodel, jsonobject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonmodel, JSONObject jsonobject) {
        return writeFields((PackageInfo2) jsonmodel, jsonobject);
    }

    private static void readFields(PackageInfo2 packageInfo, JSONObject jsonobject) {
        if (jsonobject == null) {
            return;
        }
        // A missing key gives "", and a JSON null gives "null", which is reset to "" below, so
        // after a read with a non-null object packageName is never null.
        packageInfo.packageName = jsonobject.optString(Base64Decryptor.decodeString(new byte[]{}, 74));
        if (JSONObject.NULL.toString().equals(packageInfo.packageName)) {
            packageInfo.packageName = "";
        }
    }

    private static JSONObject writeFields(PackageInfo2 packageInfo, JSONObject jsonobject) {
        if (jsonobject == null) {
            jsonobject = new JSONObject();
        }
        // An empty name is left out, so a model that read "" is written as an object without the
        // key.
        if (packageInfo.packageName != null && !packageInfo.packageName.equals("")) {
            JsonUtils.putValue(jsonobject, Base64Decryptor.decodeString(new byte[]{}, 135), packageInfo.packageName);
        }
        return jsonobject;
    }
}
