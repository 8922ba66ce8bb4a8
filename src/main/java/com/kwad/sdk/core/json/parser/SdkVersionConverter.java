/*
 * Converts a VersionChecker.VersionInfo to and from a JSONObject: an int classExistsFlag plus the
 * strings sdkVersion and sdkTag. The public methods cast the generic model and delegate to private
 * static helpers. Writing omits 0 and empty values, and reading restores absent keys as 0 and the
 * empty string, so those values round-trip as missing entries.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.stats.VersionChecker;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class SdkVersionConverter
        implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject object) {
        // The cast throws ClassCastException for any model that is not a VersionInfo.
        parseFields((VersionChecker.VersionInfo) model, object);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject object) {
        return toJsonFields((VersionChecker.VersionInfo) model, object);
    }

    private static void parseFields(VersionChecker.VersionInfo info, JSONObject object) {
        // A null source leaves info unchanged.
        if (object == null) {
            return;
        }

        // optInt yields 0 for a missing or non-numeric value.
        info.classExistsFlag = object.optInt(Base64Decryptor.decodeString(new byte[]{}, 145));
        info.sdkVersion = object.optString(Base64Decryptor.decodeString(new byte[]{}, 147));
        // optString returns the text "null" for a JSON null value, so that text is cleared to the
        // empty string, as is done for sdkTag below.
        if (JSONObject.NULL.toString().equals(info.sdkVersion)) {
            info.sdkVersion = "";
        }
        info.sdkTag = object.optString(StringDecoder.decryptString(new byte[]{}, 252));
        if (JSONObject.NULL.toString().equals(info.sdkTag)) {
            info.sdkTag = "";
        }
    }

    private static JSONObject toJsonFields(VersionChecker.VersionInfo info, JSONObject object) {
        // Callers must use the returned object, since a null target is replaced by a new one.
        if (object == null) {
            object = new JSONObject();
        }

        // A classExistsFlag of 0 is not written and reads back as 0.
        if (info.classExistsFlag != 0) {
            JsonUtils.putValue(object, Base64Decryptor.decodeString(new byte[]{}, 179), info.classExistsFlag);
        }

        if ((info.sdkVersion != null) && (!info.sdkVersion.equals(""))) {
            JsonUtils.putValue(object, StringDecoder.decryptString(new byte[]{}, 13), info.sdkVersion);
        }

        if ((info.sdkTag != null) && (!info.sdkTag.equals(""))) {
            JsonUtils.putValue(object, StringDecoder.decryptString(new byte[]{}, 24), info.sdkTag);
        }

        return object;
    }
}
