/*
 * Saves and restores the load and display state of a TachikomaPageState (finished flag, error
 * flag, show time and load time) through a JSONObject. parseJson and toJson cast the generic model
 * and delegate to the private helpers. Reading takes defaults for absent keys: false for both
 * flags through optBoolean and 0 for both times. Writing adds only flags that are true and times
 * that are non-zero, returning the given object or a new one when none is passed.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.core.webview.tachikoma.model.TachikomaPageState;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonModelParser;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class WebViewTachikomaJsonParser implements JsonModelParser {
    private static void readFromJson(TachikomaPageState tachikomaPageState, JSONObject json) {
        if (json == null) {
            return;
        }
        // optBoolean yields false for an absent key, and also for a value it cannot read as a
        // boolean.
        tachikomaPageState.loadFinished = json.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 243));
        tachikomaPageState.hasError = json.optBoolean(StringDecoder.decryptString(new byte[]{}, 53));
        // showTime is read as an int and loadTime as a long; each is 0 when its key is absent.
        tachikomaPageState.showTime = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 89));
        tachikomaPageState.loadTime = json.optLong(Base64Decryptor.decodeString(new byte[]{}, 173));
    }

    private static JSONObject writeToJson(TachikomaPageState tachikomaPageState, JSONObject json) {
        JSONObject result = json == null ? new JSONObject() : json;
        // Only true flags are written: a page with loadFinished true and hasError false adds the
        // loadFinished key and no hasError key.
        if (tachikomaPageState.loadFinished) {
            JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 70), tachikomaPageState.loadFinished);
        }
        if (tachikomaPageState.hasError) {
            JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 172), tachikomaPageState.hasError);
        }
        // Zero times are skipped, as with the counts in the other parsers.
        if (tachikomaPageState.showTime != 0) {
            JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 243), tachikomaPageState.showTime);
        }
        if (tachikomaPageState.loadTime != 0) {
            JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 88), tachikomaPageState.loadTime);
        }
        return result;
    }

    @Override // com.kwad.sdk.core.JsonModelParser
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFromJson((TachikomaPageState) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonModelParser
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeToJson((TachikomaPageState) jsonModel, json);
    }
}
