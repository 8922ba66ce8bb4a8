package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.request.model.AdRequestInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class AdRequestInfoJsonParser implements JsonParser2 {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject optJSONObject) {
        readFields((AdRequestInfo) jsonModel, optJSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((AdRequestInfo) jsonModel, jSONObject);
    }

    private static void readFields(AdRequestInfo adRequestInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        adRequestInfo.adSource = jSONObject.optString(StringDecoder.decryptString(new byte[]{}, 35));
        if (JSONObject.NULL.toString().equals(adRequestInfo.adSource)) {
            adRequestInfo.adSource = "";
        }
        adRequestInfo.adSourceName = jSONObject.optString(StringDecoder.decryptString(new byte[]{}, 213));
        if (JSONObject.NULL.toString().equals(adRequestInfo.adSourceName)) {
            adRequestInfo.adSourceName = "";
        }
        adRequestInfo.sourceUrl = jSONObject.optString(StringDecoder.decryptString(new byte[]{}, 232));
        if (JSONObject.NULL.toString().equals(adRequestInfo.sourceUrl)) {
            adRequestInfo.sourceUrl = "";
        }
        adRequestInfo.sourceTitle = jSONObject.optString(Base64Decryptor.decodeString(new byte[]{}, 38));
        if (JSONObject.NULL.toString().equals(adRequestInfo.sourceTitle)) {
            adRequestInfo.sourceTitle = "";
        }
        adRequestInfo.sourceType = jSONObject.optString(Base64Decryptor.decodeString(new byte[]{}, 45));
        if (JSONObject.NULL.toString().equals(adRequestInfo.sourceType)) {
            adRequestInfo.sourceType = "";
        }
        adRequestInfo.sourceHost = jSONObject.optString(StringDecoder.decryptString(new byte[]{}, 30));
        if (JSONObject.NULL.toString().equals(adRequestInfo.sourceHost)) {
            adRequestInfo.sourceHost = "";
        }
        adRequestInfo.sourceTag = jSONObject.optString(Base64Decryptor.decodeString(new byte[]{}, 252));
        if (JSONObject.NULL.toString().equals(adRequestInfo.sourceTag)) {
            adRequestInfo.sourceTag = "";
        }
        adRequestInfo.appVersion = jSONObject.optString(Base64Decryptor.decodeString(new byte[]{}, 141));
        if (JSONObject.NULL.toString().equals(adRequestInfo.appVersion)) {
            adRequestInfo.appVersion = "";
        }
        adRequestInfo.pageType = jSONObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 133));
        adRequestInfo.pageStyle = jSONObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 198));
        adRequestInfo.pageDesc = jSONObject.optString(StringDecoder.decryptString(new byte[]{}, 41));
        if (JSONObject.NULL.toString().equals(adRequestInfo.pageDesc)) {
            adRequestInfo.pageDesc = "";
        }
        adRequestInfo.pageName = jSONObject.optString(Base64Decryptor.decodeString(new byte[]{}, 197));
        if (JSONObject.NULL.toString().equals(adRequestInfo.pageName)) {
            adRequestInfo.pageName = "";
        }
        adRequestInfo.loadType = jSONObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 157));
        adRequestInfo.loadMode = jSONObject.optInt(StringDecoder.decryptString(new byte[]{}, 10));
        adRequestInfo.retryCount = jSONObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 30));
        adRequestInfo.timeoutMs = jSONObject.optInt(StringDecoder.decryptString(new byte[]{}, 238));
        adRequestInfo.extraInfo = jSONObject.optString(Base64Decryptor.decodeString(new byte[]{}, 44));
        if (JSONObject.NULL.toString().equals(adRequestInfo.extraInfo)) {
            adRequestInfo.extraInfo = "";
        }
        adRequestInfo.extraData = jSONObject.optString(Base64Decryptor.decodeString(new byte[]{}, 216));
        if (JSONObject.NULL.toString().equals(adRequestInfo.extraData)) {
            adRequestInfo.extraData = "";
        }
        adRequestInfo.extraKey = jSONObject.optString(StringDecoder.decryptString(new byte[]{}, 207));
        if (JSONObject.NULL.toString().equals(adRequestInfo.extraKey)) {
            adRequestInfo.extraKey = "";
        }
        adRequestInfo.extraFlag = jSONObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 128));
        adRequestInfo.extraValue = jSONObject.optString(StringDecoder.decryptString(new byte[]{}, 145));
        if (JSONObject.NULL.toString().equals(adRequestInfo.extraValue)) {
            adRequestInfo.extraValue = "";
        }
        adRequestInfo.deviceId = jSONObject.optString(StringDecoder.decryptString(new byte[]{}, 193));
        if (JSONObject.NULL.toString().equals(adRequestInfo.deviceId)) {
            adRequestInfo.deviceId = "";
        }
        adRequestInfo.deviceModel = jSONObject.optString(Base64Decryptor.decodeString(new byte[]{}, 9));
        if (JSONObject.NULL.toString().equals(adRequestInfo.deviceModel)) {
            adRequestInfo.deviceModel = "";
        }
        adRequestInfo.deviceBrand = jSONObject.optString(Base64Decryptor.decodeString(new byte[]{}, 18));
        if (JSONObject.NULL.toString().equals(adRequestInfo.deviceBrand)) {
            adRequestInfo.deviceBrand = "";
        }
        adRequestInfo.adTypes = jSONObject.optJSONArray(StringDecoder.decryptString(new byte[]{}, 179));
        adRequestInfo.networkType = jSONObject.optString(Base64Decryptor.decodeString(new byte[]{}, 5));
        if (JSONObject.NULL.toString().equals(adRequestInfo.networkType)) {
            adRequestInfo.networkType = "";
        }
        adRequestInfo.uaid = jSONObject.optString(Base64Decryptor.decodeString(new byte[]{}, 107));
        if (JSONObject.NULL.toString().equals(adRequestInfo.uaid)) {
            adRequestInfo.uaid = "";
        }
        adRequestInfo.osVersion = jSONObject.optString(StringDecoder.decryptString(new byte[]{}, 112));
        if (JSONObject.NULL.toString().equals(adRequestInfo.osVersion)) {
            adRequestInfo.osVersion = "";
        }
        adRequestInfo.screenWidth = jSONObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 207));
        adRequestInfo.screenHeight = jSONObject.optString(StringDecoder.decryptString(new byte[]{}, 60));
        if (JSONObject.NULL.toString().equals(adRequestInfo.screenHeight)) {
            adRequestInfo.screenHeight = "";
        }
        adRequestInfo.language = jSONObject.optString(Base64Decryptor.decodeString(new byte[]{}, 84));
        if (JSONObject.NULL.toString().equals(adRequestInfo.language)) {
            adRequestInfo.language = "";
        }
        adRequestInfo.country = jSONObject.optString(StringDecoder.decryptString(new byte[]{}, 149));
        if (JSONObject.NULL.toString().equals(adRequestInfo.country)) {
            adRequestInfo.country = "";
        }
        adRequestInfo.timestamp = jSONObject.optLong(Base64Decryptor.decodeString(new byte[]{}, 245));
        adRequestInfo.sdkVersion = jSONObject.optString(StringDecoder.decryptString(new byte[]{}, 103));
        if (JSONObject.NULL.toString().equals(adRequestInfo.sdkVersion)) {
            adRequestInfo.sdkVersion = "";
        }
        adRequestInfo.appKey = jSONObject.optString(StringDecoder.decryptString(new byte[]{}, 47));
        if (JSONObject.NULL.toString().equals(adRequestInfo.appKey)) {
            adRequestInfo.appKey = "";
        }
    }

    private static JSONObject writeFields(AdRequestInfo adRequestInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = adRequestInfo.adSource;
        if (!(str == null || str.equals(""))) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 236), adRequestInfo.adSource);
        }
        String str2 = adRequestInfo.adSourceName;
        if (!(str2 == null || str2.equals(""))) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 89), adRequestInfo.adSourceName);
        }
        String str3 = adRequestInfo.sourceUrl;
        if (!(str3 == null || str3.equals(""))) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 148), adRequestInfo.sourceUrl);
        }
        String str4 = adRequestInfo.sourceTitle;
        if (!(str4 == null || str4.equals(""))) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 221), adRequestInfo.sourceTitle);
        }
        String str5 = adRequestInfo.sourceType;
        if (!(str5 == null || str5.equals(""))) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 164), adRequestInfo.sourceType);
        }
        String str6 = adRequestInfo.sourceHost;
        if (!(str6 == null || str6.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 153), adRequestInfo.sourceHost);
        }
        String str7 = adRequestInfo.sourceTag;
        if (!(str7 == null || str7.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 151), adRequestInfo.sourceTag);
        }
        String str8 = adRequestInfo.appVersion;
        if (!(str8 == null || str8.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 168), adRequestInfo.appVersion);
        }
        int i = adRequestInfo.pageType;
        if (i != 0) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 5), i);
        }
        int i2 = adRequestInfo.pageStyle;
        if (i2 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 127), i2);
        }
        String str9 = adRequestInfo.pageDesc;
        if (!(str9 == null || str9.equals(""))) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 44), adRequestInfo.pageDesc);
        }
        String str10 = adRequestInfo.pageName;
        if (!(str10 == null || str10.equals(""))) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 123), adRequestInfo.pageName);
        }
        int i3 = adRequestInfo.loadType;
        if (i3 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 116), i3);
        }
        int i4 = adRequestInfo.loadMode;
        if (i4 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 101), i4);
        }
        int i5 = adRequestInfo.retryCount;
        if (i5 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 30), i5);
        }
        int i6 = adRequestInfo.timeoutMs;
        if (i6 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 209), i6);
        }
        String str11 = adRequestInfo.extraInfo;
        if (!(str11 == null || str11.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 109), adRequestInfo.extraInfo);
        }
        String str12 = adRequestInfo.extraData;
        if (!(str12 == null || str12.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 122), adRequestInfo.extraData);
        }
        String str13 = adRequestInfo.extraKey;
        if (!(str13 == null || str13.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 23), adRequestInfo.extraKey);
        }
        int i7 = adRequestInfo.extraFlag;
        if (i7 != 0) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 203), i7);
        }
        String str14 = adRequestInfo.extraValue;
        if (!(str14 == null || str14.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 71), adRequestInfo.extraValue);
        }
        String str15 = adRequestInfo.deviceId;
        if (!(str15 == null || str15.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 62), adRequestInfo.deviceId);
        }
        String str16 = adRequestInfo.deviceModel;
        if (!(str16 == null || str16.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 142), adRequestInfo.deviceModel);
        }
        String str17 = adRequestInfo.deviceBrand;
        if (!(str17 == null || str17.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 67), adRequestInfo.deviceBrand);
        }
        JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 8), adRequestInfo.adTypes);
        String str18 = adRequestInfo.networkType;
        if (!(str18 == null || str18.equals(""))) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 252), adRequestInfo.networkType);
        }
        String str19 = adRequestInfo.uaid;
        if (!(str19 == null || str19.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 6), adRequestInfo.uaid);
        }
        String str20 = adRequestInfo.osVersion;
        if (!(str20 == null || str20.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 255), adRequestInfo.osVersion);
        }
        int i8 = adRequestInfo.screenWidth;
        if (i8 != 0) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 103), i8);
        }
        String str21 = adRequestInfo.screenHeight;
        if (!(str21 == null || str21.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 80), adRequestInfo.screenHeight);
        }
        String str22 = adRequestInfo.language;
        if (!(str22 == null || str22.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 97), adRequestInfo.language);
        }
        String str23 = adRequestInfo.country;
        if (!(str23 == null || str23.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 48), adRequestInfo.country);
        }
        long j = adRequestInfo.timestamp;
        if (j != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 164), j);
        }
        String str24 = adRequestInfo.sdkVersion;
        if (!(str24 == null || str24.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 226), adRequestInfo.sdkVersion);
        }
        String str25 = adRequestInfo.appKey;
        if (!(str25 == null || str25.equals(""))) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 75), adRequestInfo.appKey);
        }
        return jSONObject;
    }
}
