/*
 * Converts an AdvertiserInfo model to and from JSON: a user id, seven text fields, a followed flag
 * and a fan count. parseJson reads each field with the matching opt getter and turns the text a
 * JSON null produces into an empty string. toJson writes back only values that differ from those
 * defaults. Keys come from decoder calls at each use, and neither method keeps state.
 */
package com.kwad.sdk.core.json.parser;

public final class AdvertiserInfoJsonParser implements com.kwad.sdk.core.JsonParser2 {
    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel jsonModel, org.json.JSONObject jSONObject) {
        // Any JsonModel other than AdvertiserInfo makes this cast throw ClassCastException.
        com.kwad.sdk.core.response.model.AdInfo.AdvertiserInfo advertiserInfo =
                (com.kwad.sdk.core.response.model.AdInfo.AdvertiserInfo) jsonModel;
        org.json.JSONObject jSONObject2 = jSONObject;
        // Null input leaves every field as it was. A non-null object overwrites all ten, putting
        // defaults in place of missing keys.
        if (jSONObject2 != null) {
            // optLong reads a missing key as 0 and a numeric string such as "42" as 42.
            advertiserInfo.userId = jSONObject2.optLong(app.crypto
                    .Base64Decryptor.decodeString(new byte[]{}, 198));
            advertiserInfo.userName = jSONObject2.optString(com.strings.codec.runtime
                    .StringDecoder.decryptString(new byte[]{}, 250));
            // optString yields the text "null" for JSON null values
            if (org.json.JSONObject.NULL.toString().equals(advertiserInfo.userName)) {
                advertiserInfo.userName = "";
            }
            advertiserInfo.rawUserName = jSONObject2.optString(app.crypto
                    .Base64Decryptor.decodeString(new byte[]{}, 99));
            if (org.json.JSONObject.NULL.toString().equals(advertiserInfo.rawUserName)) {
                advertiserInfo.rawUserName = "";
            }
            advertiserInfo.userGender = jSONObject2.optString(com.strings.codec.runtime
                    .StringDecoder.decryptString(new byte[]{}, 102));
            if (org.json.JSONObject.NULL.toString().equals(advertiserInfo.userGender)) {
                advertiserInfo.userGender = "";
            }
            advertiserInfo.portraitUrl = jSONObject2.optString(com.strings.codec.runtime
                    .StringDecoder.decryptString(new byte[]{}, 20));
            if (org.json.JSONObject.NULL.toString().equals(advertiserInfo.portraitUrl)) {
                advertiserInfo.portraitUrl = "";
            }
            advertiserInfo.adAuthorText = jSONObject2.optString(com.strings.codec.runtime
                    .StringDecoder.decryptString(new byte[]{}, 192));
            if (org.json.JSONObject.NULL.toString().equals(advertiserInfo.adAuthorText)) {
                advertiserInfo.adAuthorText = "";
            }
            advertiserInfo.authorIconGuide = jSONObject2.optString(com.strings.codec.runtime
                    .StringDecoder.decryptString(new byte[]{}, 178));
            if (org.json.JSONObject.NULL.toString().equals(advertiserInfo.authorIconGuide)) {
                advertiserInfo.authorIconGuide = "";
            }
            // optBoolean accepts a JSON boolean or the strings "true" and "false" in any letter
            // case. A missing key or any other value gives false.
            advertiserInfo.followed = jSONObject2.optBoolean(com.strings.codec.runtime
                    .StringDecoder.decryptString(new byte[]{}, 155));
            // optInt truncates, so a fan count sent as 12.9 reads as 12.
            advertiserInfo.fansCount = jSONObject2.optInt(app.crypto
                    .Base64Decryptor.decodeString(new byte[]{}, 234));
            advertiserInfo.brief = jSONObject2.optString(com.strings.codec.runtime
                    .StringDecoder.decryptString(new byte[]{}, 207));
            if (org.json.JSONObject.NULL.toString().equals(advertiserInfo.brief)) {
                advertiserInfo.brief = "";
            }
        }
    }

    @Override
    public final org.json.JSONObject toJson(com.kwad.sdk.core.JsonModel jsonModel, org.json.JSONObject jSONObject) {
        com.kwad.sdk.core.response.model.AdInfo.AdvertiserInfo advertiserInfo =
                (com.kwad.sdk.core.response.model.AdInfo.AdvertiserInfo) jsonModel;
        org.json.JSONObject jSONObject2 = jSONObject;
        // Entries already in a caller-supplied object stay alongside the ones added here; a new
        // object is made only for null.
        if (jSONObject2 == null) {
            jSONObject2 = new org.json.JSONObject();
        }
        // A user id of 0 is omitted, the same value parsing gives for a missing key.
        if (advertiserInfo.userId != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2, com.strings.codec.runtime
                    .StringDecoder.decryptString(new byte[]{}, 63), advertiserInfo.userId);
        }
        // Each text field is written only when it is non-null and non-empty, so the empty strings
        // that parsing stores for missing or null values never appear in the output.
        if (advertiserInfo.userName != null && !advertiserInfo.userName.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2, app.crypto
                    .Base64Decryptor.decodeString(new byte[]{}, 230), advertiserInfo.userName);
        }
        if (advertiserInfo.rawUserName != null && !advertiserInfo.rawUserName.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2, app.crypto
                    .Base64Decryptor.decodeString(new byte[]{}, 251), advertiserInfo.rawUserName);
        }
        if (advertiserInfo.userGender != null && !advertiserInfo.userGender.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2, com.strings.codec.runtime
                    .StringDecoder.decryptString(new byte[]{}, 216), advertiserInfo.userGender);
        }
        if (advertiserInfo.portraitUrl != null && !advertiserInfo.portraitUrl.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2, com.strings.codec.runtime
                    .StringDecoder.decryptString(new byte[]{}, 206), advertiserInfo.portraitUrl);
        }
        if (advertiserInfo.adAuthorText != null && !advertiserInfo.adAuthorText.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2, com.strings.codec.runtime
                    .StringDecoder.decryptString(new byte[]{}, 206), advertiserInfo.adAuthorText);
        }
        if (advertiserInfo.authorIconGuide != null && !advertiserInfo.authorIconGuide.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2, app.crypto
                    .Base64Decryptor.decodeString(new byte[]{}, 101), advertiserInfo.authorIconGuide);
        }
        // The flag is written only when true; false is left out, matching optBoolean's default for
        // a missing key.
        if (advertiserInfo.followed) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2, app.crypto
                    .Base64Decryptor.decodeString(new byte[]{}, 71), advertiserInfo.followed);
        }
        // A fan count of zero is skipped, in line with the other numeric fields.
        if (advertiserInfo.fansCount != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2, com.strings.codec.runtime
                    .StringDecoder.decryptString(new byte[]{}, 105), advertiserInfo.fansCount);
        }
        if (advertiserInfo.brief != null && !advertiserInfo.brief.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2, com.strings.codec.runtime
                    .StringDecoder.decryptString(new byte[]{}, 149), advertiserInfo.brief);
        }
        return jSONObject2;
    }
}
