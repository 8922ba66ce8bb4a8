/*
 * Converts live-reservation info for a merchant ad between its model and JSON: three strings, a
 * booked-user count, two display flags, a list of user image URLs and a nested play-end card.
 * readFields overwrites every field and recreates the list and the nested card each time.
 * writeFields emits scalars only when they differ from their read defaults but always passes the
 * list and the nested card on. Both public methods cast the model to MerchantLiveReservationInfo,
 * so another type throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import app.crypto.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MerchantLiveReservationJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((AdMatrixInfo.MerchantLiveReservationInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((AdMatrixInfo.MerchantLiveReservationInfo) model, json);
    }

    private static void readFields(AdMatrixInfo.MerchantLiveReservationInfo merchantLiveReservationInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        merchantLiveReservationInfo.title = json.optString(StringDecoder.decryptString(new byte[]{}, 63));
        // optString turns a JSON null into the text "null"; this check and the two like it below
        // store empty instead.
        if (JSONObject.NULL.toString().equals(merchantLiveReservationInfo.title)) {
            merchantLiveReservationInfo.title = "";
        }
        merchantLiveReservationInfo.userHeadUrl = json.optString(StringDecoder.decryptString(new byte[]{}, 97));
        if (JSONObject.NULL.toString().equals(merchantLiveReservationInfo.userHeadUrl)) {
            merchantLiveReservationInfo.userHeadUrl = "";
        }
        // A missing or non-numeric count reads as 0, which the writer treats as absent.
        merchantLiveReservationInfo.bookUserCount = json.optInt(StringDecoder.decryptString(new byte[]{}, 172));
        merchantLiveReservationInfo.liveStartTime = json.optString(StringDecoder.decryptString(new byte[]{}, 195));
        if (JSONObject.NULL.toString().equals(merchantLiveReservationInfo.liveStartTime)) {
            merchantLiveReservationInfo.liveStartTime = "";
        }
        merchantLiveReservationInfo.displayWeakCard = json.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 183));
        // A new empty list is assigned before the array is read, so the field is never null after
        // a call and previous entries are dropped; an absent array leaves it empty.
        merchantLiveReservationInfo.bookUserUrlList = new ArrayList<>();
        JSONArray array = json.optJSONArray(StringDecoder.decryptString(new byte[]{}, 179));
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                // Each element is cast to String, so the array is expected to contain only
                // strings; for ["a","b"] the list becomes a, b in that order.
                merchantLiveReservationInfo.bookUserUrlList.add((String) array.opt(i));
            }
        }
        merchantLiveReservationInfo.displayBookCount = json.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 87));
        // The card is always a new instance; optJSONObject supplies null when the key is missing
        // or not an object, and that value is handed to the card's own parser.
        merchantLiveReservationInfo.playEndCard = new AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo();
        merchantLiveReservationInfo.playEndCard.parseJson(json.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 171)));
    }

    private static JSONObject writeFields(AdMatrixInfo.MerchantLiveReservationInfo merchantLiveReservationInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String title = merchantLiveReservationInfo.title;
        if (!(title == null || title.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 101), merchantLiveReservationInfo.title);
        }
        String userHeadUrl = merchantLiveReservationInfo.userHeadUrl;
        if (!(userHeadUrl == null || userHeadUrl.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 189), merchantLiveReservationInfo.userHeadUrl);
        }
        int bookUserCount = merchantLiveReservationInfo.bookUserCount;
        if (bookUserCount != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 217), bookUserCount);
        }
        String liveStartTime = merchantLiveReservationInfo.liveStartTime;
        if (!(liveStartTime == null || liveStartTime.equals(""))) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 67), merchantLiveReservationInfo.liveStartTime);
        }
        boolean displayWeakCard = merchantLiveReservationInfo.displayWeakCard;
        if (displayWeakCard) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 10), displayWeakCard);
        }
        // Unlike the scalar fields, the list is passed to putValue without a null or emptiness
        // check.
        JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 206), merchantLiveReservationInfo.bookUserUrlList);
        boolean displayBookCount = merchantLiveReservationInfo.displayBookCount;
        if (displayBookCount) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 180), displayBookCount);
        }
        JsonUtils.putModel(json, StringDecoder.decryptString(new byte[]{}, 207), merchantLiveReservationInfo.playEndCard);
        return json;
    }
}
