/*
 * Maps a FeedPageInfo to and from a JSONObject through the JsonParser2 interface: parseJson and
 * toJson cast the generic JsonModel and pass it to a private static reader or writer. The reader
 * copies each JSON property into its model field. It falls back to org.json's defaults, 0 for
 * numbers and "" for strings, when a key is missing, and it rebuilds the material list from a JSON
 * array. The writer does the reverse but leaves out every field still at zero or empty, and a
 * left-out field reads back as zero or empty. Each key name is produced at call time by
 * StringDecoder or Base64Decryptor rather than written as a literal.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.ad.feed.monitor.FeedPageInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import app.crypto.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no fields, so one instance can convert any number of FeedPageInfo models.
 */
public final class FeedPageInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // The cast throws ClassCastException when the model passed in is not a FeedPageInfo.
        readPageInfo((FeedPageInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writePageInfo((FeedPageInfo) jsonModel, json);
    }

    private static void readPageInfo(FeedPageInfo pageInfo, org.json.JSONObject json) {
        // A null object returns before any assignment, so every field, materialInfoList included,
        // keeps its previous value instead of being reset.
        if (json == null) {
            return;
        }

        String encryptedError202 = StringDecoder.decryptString(new byte[]{}, 79);
        // optInt returns 0 when the key is absent or its value cannot be converted to a number,
        // which is the same value the writer omits.
        pageInfo.status = json.optInt(encryptedError202);
        String encryptedError203 = StringDecoder.decryptString(new byte[]{}, 9);
        pageInfo.loadStatus = json.optInt(encryptedError203);
        String encryptedError204 = Base64Decryptor.decodeString(new byte[]{}, 244);
        pageInfo.adNum = json.optInt(encryptedError204);
        String encryptedError205 = StringDecoder.decryptString(new byte[]{}, 230);
        pageInfo.type = json.optInt(encryptedError205);
        String encryptedError206 = Base64Decryptor.decodeString(new byte[]{}, 180);
        // loadType is read with optLong because the field is a long; an int read would cut off
        // values outside the int range.
        pageInfo.loadType = json.optLong(encryptedError206);
        String encryptedError207 = StringDecoder.decryptString(new byte[]{}, 188);
        pageInfo.loadDataDuration = json.optLong(encryptedError207);
        String encryptedError208 = Base64Decryptor.decodeString(new byte[]{}, 217);
        pageInfo.resourceLoadDuration = json.optLong(encryptedError208);
        String encryptedError209 = Base64Decryptor.decodeString(new byte[]{}, 22);
        pageInfo.materialType = json.optInt(encryptedError209);
        String encryptedError210 = StringDecoder.decryptString(new byte[]{}, 22);
        pageInfo.materialUrl = json.optString(encryptedError210);
        // For a JSON null value, optString yields the text "null". Comparing against
        // JSONObject.NULL.toString() turns that into "", so callers see the same empty string as
        // for a missing key; extMsg and abParams below use the same pattern.
        if (JSONObject.NULL.toString().equals(pageInfo.materialUrl)) {
            pageInfo.materialUrl = "";
        }
        String encryptedError211 = Base64Decryptor.decodeString(new byte[]{}, 194);
        pageInfo.renderDuration = json.optLong(encryptedError211);
        String encryptedError212 = Base64Decryptor.decodeString(new byte[]{}, 61);
        pageInfo.renderType = json.optInt(encryptedError212);
        String encryptedError213 = Base64Decryptor.decodeString(new byte[]{}, 21);
        pageInfo.expectedRenderType = json.optInt(encryptedError213);
        String encryptedError214 = Base64Decryptor.decodeString(new byte[]{}, 158);
        pageInfo.convertDuration = json.optLong(encryptedError214);
        String encryptedError215 = StringDecoder.decryptString(new byte[]{}, 197);
        pageInfo.extMsg = json.optString(encryptedError215);
        if (JSONObject.NULL.toString().equals(pageInfo.extMsg)) {
            pageInfo.extMsg = "";
        }
        String encryptedError216 = Base64Decryptor.decodeString(new byte[]{}, 237);
        pageInfo.abParams = json.optString(encryptedError216);
        if (JSONObject.NULL.toString().equals(pageInfo.abParams)) {
            pageInfo.abParams = "";
        }
        String encryptedError217 = StringDecoder.decryptString(new byte[]{}, 68);
        pageInfo.callbackType = json.optInt(encryptedError217);
        // A fresh empty list replaces the old one before the array is read. Old entries are
        // dropped, and the field is non-null after any non-null input, even when the array key is
        // absent.
        pageInfo.materialInfoList = new ArrayList<FeedPageInfo.MaterialInfo>();
        String encryptedError218 = StringDecoder.decryptString(new byte[]{}, 11);
        JSONArray materialArray = json.optJSONArray(encryptedError218);
        if (materialArray != null) {
            for (int i = 0; i < materialArray.length(); i++) {
                FeedPageInfo.MaterialInfo materialInfo = new FeedPageInfo.MaterialInfo();
                // optJSONObject gives null for an element that is not a JSON object, and that null
                // goes straight to MaterialInfo.parseJson with no check here.
                materialInfo.parseJson(materialArray.optJSONObject(i));
                pageInfo.materialInfoList.add(materialInfo);
            }
        }
    }

    private static JSONObject writePageInfo(FeedPageInfo feedPageInfo, JSONObject json) {
        // With a null target the writer allocates a new object. Otherwise properties are added to
        // the caller's object, which is also what gets returned.
        if (json == null) {
            json = new JSONObject();
        }

        // Numeric fields equal to 0 are skipped; since optInt and optLong read a missing key as 0,
        // nothing is lost when the output is parsed again.
        if (feedPageInfo.status != 0) {
            String encryptedError219 = Base64Decryptor.decodeString(new byte[]{}, 180);
            JsonUtils.putValue(json, encryptedError219, feedPageInfo.status);
        }

        if (feedPageInfo.loadStatus != 0) {
            String encryptedError220 = StringDecoder.decryptString(new byte[]{}, 91);
            JsonUtils.putValue(json, encryptedError220, feedPageInfo.loadStatus);
        }

        if (feedPageInfo.adNum != 0) {
            String encryptedError221 = Base64Decryptor.decodeString(new byte[]{}, 120);
            JsonUtils.putValue(json, encryptedError221, feedPageInfo.adNum);
        }

        if (feedPageInfo.type != 0) {
            String encryptedError222 = Base64Decryptor.decodeString(new byte[]{}, 163);
            JsonUtils.putValue(json, encryptedError222, feedPageInfo.type);
        }

        if (feedPageInfo.loadType != 0L) {
            String encryptedError223 = StringDecoder.decryptString(new byte[]{}, 189);
            JsonUtils.putValue(json, encryptedError223, feedPageInfo.loadType);
        }

        if (feedPageInfo.loadDataDuration != 0L) {
            String encryptedError224 = Base64Decryptor.decodeString(new byte[]{}, 150);
            JsonUtils.putValue(json, encryptedError224, feedPageInfo.loadDataDuration);
        }

        if (feedPageInfo.resourceLoadDuration != 0L) {
            String encryptedError225 = StringDecoder.decryptString(new byte[]{}, 80);
            JsonUtils.putValue(json, encryptedError225, feedPageInfo.resourceLoadDuration);
        }

        if (feedPageInfo.materialType != 0) {
            String encryptedError226 = StringDecoder.decryptString(new byte[]{}, 233);
            JsonUtils.putValue(json, encryptedError226, feedPageInfo.materialType);
        }

        // Strings are written only when non-null and non-empty, so a null field is read back as ""
        // rather than null.
        if (feedPageInfo.materialUrl != null && !feedPageInfo.materialUrl.equals("")) {
            String encryptedError227 = StringDecoder.decryptString(new byte[]{}, 219);
            JsonUtils.putValue(json, encryptedError227, feedPageInfo.materialUrl);
        }

        if (feedPageInfo.renderDuration != 0L) {
            String encryptedError228 = Base64Decryptor.decodeString(new byte[]{}, 37);
            JsonUtils.putValue(json, encryptedError228, feedPageInfo.renderDuration);
        }

        if (feedPageInfo.renderType != 0) {
            String encryptedError229 = StringDecoder.decryptString(new byte[]{}, 134);
            JsonUtils.putValue(json, encryptedError229, feedPageInfo.renderType);
        }

        if (feedPageInfo.expectedRenderType != 0) {
            String encryptedError230 = StringDecoder.decryptString(new byte[]{}, 66);
            JsonUtils.putValue(json, encryptedError230, feedPageInfo.expectedRenderType);
        }

        if (feedPageInfo.convertDuration != 0L) {
            String encryptedError231 = Base64Decryptor.decodeString(new byte[]{}, 111);
            JsonUtils.putValue(json, encryptedError231, feedPageInfo.convertDuration);
        }

        if (feedPageInfo.extMsg != null && !feedPageInfo.extMsg.equals("")) {
            String encryptedError232 = Base64Decryptor.decodeString(new byte[]{}, 216);
            JsonUtils.putValue(json, encryptedError232, feedPageInfo.extMsg);
        }

        if (feedPageInfo.abParams != null && !feedPageInfo.abParams.equals("")) {
            String encryptedError233 = StringDecoder.decryptString(new byte[]{}, 96);
            JsonUtils.putValue(json, encryptedError233, feedPageInfo.abParams);
        }

        if (feedPageInfo.callbackType != 0) {
            String encryptedError234 = Base64Decryptor.decodeString(new byte[]{}, 239);
            JsonUtils.putValue(json, encryptedError234, feedPageInfo.callbackType);
        }

        // materialInfoList is written with no null or empty check, unlike the other fields here;
        // how a null or empty list is stored is decided by JsonUtils.putValue.
        String encryptedError235 = Base64Decryptor.decodeString(new byte[]{}, 197);
        JsonUtils.putValue(json, encryptedError235, feedPageInfo.materialInfoList);

        return json;
    }
}
