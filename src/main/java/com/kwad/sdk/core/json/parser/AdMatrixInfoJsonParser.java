/*
 * Reads a ListInfo model from a JSONObject and writes it back out, with both JsonParser2 methods
 * only casting the model and handing it to a private static helper. Parsing fills an int type,
 * three string lists and a nested ObjectInjection. Serialising writes the same fields into the
 * caller's object or a fresh one. Every key is obtained from a decoder call made at the moment of
 * use, and the parser keeps no state between calls.
 */
package com.kwad.sdk.core.json.parser;

public final class AdMatrixInfoJsonParser implements com.kwad.sdk.core.JsonParser2 {
    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel jsonModel, org.json.JSONObject jSONObject) {
        // The cast throws ClassCastException for any JsonModel other than ListInfo, so callers
        // must pass only that type; toJson below relies on the same cast.
        parseFields((com.kwad.sdk.inject.ListInfo) jsonModel, jSONObject);
    }

    @Override
    public final org.json.JSONObject toJson(com.kwad.sdk.core.JsonModel jsonModel, org.json.JSONObject jSONObject) {
        return toJsonFields((com.kwad.sdk.inject.ListInfo) jsonModel, jSONObject);
    }

    private static void parseFields(com.kwad.sdk.inject.ListInfo jsonModel,
                                    org.json.JSONObject jSONObject) {
        com.kwad.sdk.inject.ListInfo listInfo = jsonModel;
        org.json.JSONObject jSONObject2 = jSONObject;
        // A null JSON object leaves the model exactly as it was; otherwise every field is
        // overwritten, and absent keys give type 0 and empty, non-null lists.
        if (jSONObject2 != null) {
            listInfo.type = jSONObject2.optInt(com.strings.codec.runtime
                    .StringDecoder.decryptString(new byte[]{}, 200));
            // A fresh list on each call drops whatever an earlier parse left. Each element is cast
            // to String, so an array ["a","b"] becomes [a, b], while a numeric element throws
            // ClassCastException partway through the loop.
            listInfo.primaryList = new java.util.ArrayList<>();
            org.json.JSONArray optJSONArray = jSONObject2.optJSONArray(app.crypto
                    .Base64Decryptor.decodeString(new byte[]{}, 147));
            if (optJSONArray != null) {
                for (int i = 0; i < optJSONArray.length(); i++) {
                    listInfo.primaryList.add((java.lang.String) optJSONArray.opt(i));
                }
            }
            // The injection object is always created, even when its key is absent; how it handles
            // the null that optJSONObject then returns is up to ObjectInjection.parseJson.
            listInfo.injection = new com.kwad.sdk.inject.ObjectInjection();
            listInfo.injection.parseJson(jSONObject2.optJSONObject(com.strings.codec.runtime
                    .StringDecoder.decryptString(new byte[]{}, 66)));
            listInfo.secondaryList = new java.util.ArrayList<>();
            org.json.JSONArray optJSONArray2 = jSONObject2.optJSONArray(com.strings.codec.runtime
                    .StringDecoder.decryptString(new byte[]{}, 212));
            if (optJSONArray2 != null) {
                for (int i2 = 0; i2 < optJSONArray2.length(); i2++) {
                    listInfo.secondaryList.add((java.lang.String) optJSONArray2.opt(i2));
                }
            }
            listInfo.extraList = new java.util.ArrayList<>();
            org.json.JSONArray optJSONArray3 = jSONObject2.optJSONArray(app.crypto
                    .Base64Decryptor.decodeString(new byte[]{}, 186));
            if (optJSONArray3 != null) {
                for (int i3 = 0; i3 < optJSONArray3.length(); i3++) {
                    listInfo.extraList.add((java.lang.String) optJSONArray3.opt(i3));
                }
            }
        }
    }

    private static org.json.JSONObject toJsonFields(com.kwad.sdk.inject.ListInfo jsonModel, org.json.JSONObject jSONObject) {
        com.kwad.sdk.inject.ListInfo listInfo = jsonModel;
        org.json.JSONObject jSONObject2 = jSONObject;
        // Fills the caller's object in place and returns it, creating a new one only when none is
        // given.
        if (jSONObject2 == null) {
            jSONObject2 = new org.json.JSONObject();
        }
        // Only the int is skipped at zero, the same value parsing yields for a missing key. The
        // three lists and the injection model are handed on whatever they hold.
        if (listInfo.type != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2, app.crypto
                    .Base64Decryptor.decodeString(new byte[]{}, 145), listInfo.type);
        }
        com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2, app.crypto
                .Base64Decryptor.decodeString(new byte[]{}, 228), listInfo.primaryList);
        com.kwad.sdk.utils.JsonUtils.putJsonModel(jSONObject2, com.strings.codec.runtime
                .StringDecoder.decryptString(new byte[]{}, 157), listInfo.injection);
        com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2, app.crypto
                .Base64Decryptor.decodeString(new byte[]{}, 19), listInfo.secondaryList);
        com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2, app.crypto
                .Base64Decryptor.decodeString(new byte[]{}, 130), listInfo.extraList);
        return jSONObject2;
    }
}
