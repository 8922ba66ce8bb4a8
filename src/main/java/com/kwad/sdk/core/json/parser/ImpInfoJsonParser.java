package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.scene.URLPackage;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class ImpInfoJsonParser implements JsonParser2 {

    @Override
    public final void parseJson(JsonModel impInfo, JSONObject json) {
        // The cast throws ClassCastException if the model is not an ImpInfo.
        parseImpInfo((ImpInfo) impInfo, json);
    }

    @Override
    public final JSONObject toJson(JsonModel impInfo, JSONObject object) {
        return toImpInfoJson((ImpInfo) impInfo, object);
    }

    private static void parseImpInfo(ImpInfo info, JSONObject json) {
        // With no JSON the info keeps its current values, including its existing urlPackage.
        if (json == null) {
            return;
        }
        // optLong returns 0 for a missing or non-numeric key: a JSON without this key leaves
        // pageScene at 0.
        info.pageScene = json.optLong(StringDecoder.decryptString(new byte[]{}, 73));
        info.subPageScene = json.optLong(StringDecoder.decryptString(new byte[]{}, 63));
        info.sdkExtraData = json.optString(Base64Decryptor.decodeString(new byte[]{}, 243));
        // Any value that reads as the text null, as a JSON null can, is replaced with an empty
        // string. toJson skips empty strings, so such a value is not written back.
        if (JSONObject.NULL.toString().equals(info.sdkExtraData)) {
            info.sdkExtraData = "";
        }
        info.posId = json.optLong(StringDecoder.decryptString(new byte[]{}, 201));
        info.entryScene = json.optLong(StringDecoder.decryptString(new byte[]{}, 230));
        info.adNum = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 154));
        info.action = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 124));
        info.width = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 77));
        info.height = json.optInt(StringDecoder.decryptString(new byte[]{}, 74));
        info.cpmBidFloor = json.optLong(StringDecoder.decryptString(new byte[]{}, 212));
        info.adStyle = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 21));
        // A new URLPackage replaces any earlier one on every parse. optJSONObject yields null when
        // the key is missing or not an object, and URLPackage.parseJson decides what happens with
        // that null.
        info.urlPackage = new URLPackage();
        info.urlPackage.parseJson(json.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 255)));
        info.promoteId = json.optString(StringDecoder.decryptString(new byte[]{}, 48));
        if (JSONObject.NULL.toString().equals(info.promoteId)) {
            info.promoteId = "";
        }
        info.comment = json.optString(Base64Decryptor.decodeString(new byte[]{}, 225));
        if (JSONObject.NULL.toString().equals(info.comment)) {
            info.comment = "";
        }
        info.backUrl = json.optString(Base64Decryptor.decodeString(new byte[]{}, 68));
        if (JSONObject.NULL.toString().equals(info.backUrl)) {
            info.backUrl = "";
        }
        info.userCommRateBuying = json.optLong(Base64Decryptor.decodeString(new byte[]{}, 94));
        info.userCommRateSharing = json.optLong(StringDecoder.decryptString(new byte[]{}, 49));
        info.screenOrientation = json.optInt(StringDecoder.decryptString(new byte[]{}, 146));
        info.extraData = json.optString(Base64Decryptor.decodeString(new byte[]{}, 154));
        if (JSONObject.NULL.toString().equals(info.extraData)) {
            info.extraData = "";
        }
    }

    private static JSONObject toImpInfoJson(ImpInfo info, JSONObject json) {
        // Fills the caller's object if one is given, otherwise a new one, and returns whichever
        // was used.
        JSONObject json2 = json == null ? new JSONObject() : json;
        // Zero is also the parse default, so leaving it out loses nothing: pageScene 0 writes no
        // key, and parsing that output sets pageScene to 0 again.
        if (info.pageScene != 0) {
            JsonUtils.putValue(json2, StringDecoder.decryptString(new byte[]{}, 90), info.pageScene);
        }
        if (info.subPageScene != 0) {
            JsonUtils.putValue(json2, StringDecoder.decryptString(new byte[]{}, 239), info.subPageScene);
        }
        // Null and empty strings are both skipped, so a null sdkExtraData reads back as an empty
        // string.
        if (info.sdkExtraData != null && !info.sdkExtraData.equals("")) {
            JsonUtils.putValue(json2, Base64Decryptor.decodeString(new byte[]{}, 206), info.sdkExtraData);
        }
        if (info.posId != 0) {
            JsonUtils.putValue(json2, StringDecoder.decryptString(new byte[]{}, 176), info.posId);
        }
        if (info.entryScene != 0) {
            JsonUtils.putValue(json2, Base64Decryptor.decodeString(new byte[]{}, 94), info.entryScene);
        }
        if (info.adNum != 0) {
            JsonUtils.putValue(json2, Base64Decryptor.decodeString(new byte[]{}, 35), info.adNum);
        }
        if (info.action != 0) {
            JsonUtils.putValue(json2, StringDecoder.decryptString(new byte[]{}, 55), info.action);
        }
        if (info.width != 0) {
            JsonUtils.putValue(json2, Base64Decryptor.decodeString(new byte[]{}, 208), info.width);
        }
        if (info.height != 0) {
            JsonUtils.putValue(json2, StringDecoder.decryptString(new byte[]{}, 202), info.height);
        }
        if (info.cpmBidFloor != 0) {
            JsonUtils.putValue(json2, Base64Decryptor.decodeString(new byte[]{}, 247), info.cpmBidFloor);
        }
        if (info.adStyle != 0) {
            JsonUtils.putValue(json2, StringDecoder.decryptString(new byte[]{}, 227), info.adStyle);
        }
        // Unlike the other fields, urlPackage goes to putModel with no null or default check.
        JsonUtils.putModel(json2, Base64Decryptor.decodeString(new byte[]{}, 93), info.urlPackage);
        if (info.promoteId != null && !info.promoteId.equals("")) {
            JsonUtils.putValue(json2, Base64Decryptor.decodeString(new byte[]{}, 119), info.promoteId);
        }
        if (info.comment != null && !info.comment.equals("")) {
            JsonUtils.putValue(json2, Base64Decryptor.decodeString(new byte[]{}, 114), info.comment);
        }
        if (info.backUrl != null && !info.backUrl.equals("")) {
            JsonUtils.putValue(json2, StringDecoder.decryptString(new byte[]{}, 225), info.backUrl);
        }
        if (info.userCommRateBuying != 0) {
            JsonUtils.putValue(json2, Base64Decryptor.decodeString(new byte[]{}, 65), info.userCommRateBuying);
        }
        if (info.userCommRateSharing != 0) {
            JsonUtils.putValue(json2, StringDecoder.decryptString(new byte[]{}, 174), info.userCommRateSharing);
        }
        if (info.screenOrientation != 0) {
            JsonUtils.putValue(json2, StringDecoder.decryptString(new byte[]{}, 82), info.screenOrientation);
        }
        // Applies the same null-or-empty rule as the other strings, written as an early return.
        // extraData is the last field, so returning here skips nothing else.
        if (info.extraData == null || info.extraData.equals("")) {
            return json2;
        }
        JsonUtils.putValue(json2, Base64Decryptor.decodeString(new byte[]{}, 168), info.extraData);
        return json2;
    }
}
