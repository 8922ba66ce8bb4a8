/*
 * Copies a VersionChecker.VersionConfig to and from a JSONObject: one int, switchState, and five
 * string fields. parseJson and toJson cast the generic model and pass it to private static helpers
 * that read or write one key per field. Writing leaves out 0 and empty values. Reading returns 0
 * or the empty string for a missing key, so such values round-trip as absent entries.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.stats.VersionChecker;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class ProcessInfoConverter
        implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject object) {
        // The cast throws ClassCastException for any model that is not a VersionConfig.
        parseFields((VersionChecker.VersionConfig) model, object);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject object) {
        return toJsonFields((VersionChecker.VersionConfig) model, object);
    }

    private static void parseFields(VersionChecker.VersionConfig config, JSONObject object) {
        // With no source object, the config keeps its current values.
        if (object == null) {
            return;
        }

        // optInt gives 0 for a missing or non-numeric value, the same value toJsonFields treats as
        // unset.
        config.switchState = object.optInt(StringDecoder.decryptString(new byte[]{}, 82));
        config.className = object.optString(Base64Decryptor.decodeString(new byte[]{}, 45));
        // optString reads a JSON null as the text "null". Comparing against
        // JSONObject.NULL.toString() turns it back into the empty string, and each string field
        // below repeats this check.
        if (JSONObject.NULL.toString().equals(config.className)) {
            config.className = "";
        }
        config.existsClassName = object.optString(StringDecoder.decryptString(new byte[]{}, 201));
        if (JSONObject.NULL.toString().equals(config.existsClassName)) {
            config.existsClassName = "";
        }
        config.staticMethodName = object.optString(StringDecoder.decryptString(new byte[]{}, 227));
        if (JSONObject.NULL.toString().equals(config.staticMethodName)) {
            config.staticMethodName = "";
        }
        config.versionMethodName = object.optString(Base64Decryptor.decodeString(new byte[]{}, 123));
        if (JSONObject.NULL.toString().equals(config.versionMethodName)) {
            config.versionMethodName = "";
        }
        config.infoMethodName = object.optString(Base64Decryptor.decodeString(new byte[]{}, 91));
        if (JSONObject.NULL.toString().equals(config.infoMethodName)) {
            config.infoMethodName = "";
        }
    }

    private static JSONObject toJsonFields(VersionChecker.VersionConfig config, JSONObject object) {
        // A null target makes the method build and return a fresh object, so callers must use the
        // return value rather than the argument.
        if (object == null) {
            object = new JSONObject();
        }

        // A switchState of 0 writes no key, and optInt reads the missing key back as 0.
        if (config.switchState != 0) {
            JsonUtils.putValue(object, Base64Decryptor.decodeString(new byte[]{}, 178), config.switchState);
        }

        // Null and empty strings are both skipped, so either one parses back as the empty string.
        if ((config.className != null) && (!config.className.equals(""))) {
            JsonUtils.putValue(object, StringDecoder.decryptString(new byte[]{}, 168), config.className);
        }

        if ((config.existsClassName != null) && (!config.existsClassName.equals(""))) {
            JsonUtils.putValue(object, Base64Decryptor.decodeString(new byte[]{}, 10), config.existsClassName);
        }

        if ((config.staticMethodName != null) && (!config.staticMethodName.equals(""))) {
            JsonUtils.putValue(object, Base64Decryptor.decodeString(new byte[]{}, 127), config.staticMethodName);
        }

        if ((config.versionMethodName != null) && (!config.versionMethodName.equals(""))) {
            JsonUtils.putValue(object, Base64Decryptor.decodeString(new byte[]{}, 226), config.versionMethodName);
        }

        if ((config.infoMethodName != null) && (!config.infoMethodName.equals(""))) {
            JsonUtils.putValue(object, StringDecoder.decryptString(new byte[]{}, 39), config.infoMethodName);
        }

        return object;
    }
}
