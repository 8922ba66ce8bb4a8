/*
 * Converts between an AdLogInfo model and an org.json JSONObject in both directions, for the
 * JsonParser2 contract. Reading copies each JSON entry into one field of the model through the opt
 * getters, so absent keys yield zero, empty text or null, and the text produced for a JSON null is
 * turned into an empty string. Writing walks the same fields and emits only those that differ from
 * zero or empty text, plus the nested template, extra data and client parameters, which are always
 * handed to the put helpers. Every JSON key is computed at call time by one of two string decoder
 * helpers rather than held as a literal.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.adlog.AdLog;
import com.kwad.sdk.core.adlog.info.AdLogInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

/**
 * Holds no fields, so one instance can serve any number of AdLogInfo objects; all work happens in
 * the two private static helpers below.
 */
public final class AdLogJsonCodec implements JsonParser2 {
   /**
    * Entry point for reading. The model argument is cast to AdLogInfo, so passing any other
    * JsonModel subtype throws ClassCastException before any field is touched.
    */
   @Override
   public final void parseJson2(JsonModel adlog, JSONObject jsonString){
       parseLogFields((AdLogInfo)adlog, jsonString);
   }

   /**
    * Entry point for writing, with the same cast rule as parseJson2. When the caller supplies a
    * JSONObject, the entries are added to that object in place and the same object is returned.
    */
   @Override
   public final JSONObject toJson(JsonModel adlog, JSONObject jsonString){
       return buildLogJson((AdLogInfo)adlog, jsonString);
   }

   /**
    * Fills every mapped field of info from json and overwrites whatever the model held before; a
    * field whose key is absent gets the opt getter default (0 for int and long, empty text for
    * strings), not its previous value.
    */
   private static void parseLogFields(AdLogInfo info, JSONObject json) {
      // A null source leaves info entirely unchanged, including its existing template and client
      // parameters, so a null argument cannot be used to reset the model.
      if (json == null)
         return;
      // A fresh AdTemplate replaces any previous one on every non-null parse, so data from an
      // earlier parse is never merged with the new data. The nested object is then handed to the
      // template's own parser, or null if the key is absent or not an object.
      info.adTemplate = new AdTemplate();
      info.adTemplate.parseJson(json.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 227)));
      // Stored as the raw nested JSONObject without conversion into a model, and set to null when
      // the key is missing or holds a non-object value.
      info.extraData = json.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 25));
      // optInt coerces numeric strings and doubles where it can. For example, a value of 3.9 is
      // stored as 3, and a missing or unparseable value becomes 0, which the writer later treats
      // as absent.
      info.actionType = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 33));
      info.itemType = json.optInt(StringDecoder.decryptString(new byte[]{}, 126));
      info.itemPosition = json.optInt(StringDecoder.decryptString(new byte[]{}, 187));
      info.pageType = json.optInt(StringDecoder.decryptString(new byte[]{}, 23));
      info.clickType = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 120));
      info.closeType = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 161));
      // optString renders any non-string value as text, so the number 12 arrives as "12". A JSON
      // null arrives as the text null, which the next check handles.
      info.payload = json.optString(Base64Decryptor.decodeString(new byte[]{}, 48));
      // Maps the text of JSONObject.NULL back to empty, so an explicit JSON null and a missing key
      // both end up as "". A real string value spelled null is folded the same way. Every
      // optString field below repeats this pattern.
      if (JSONObject.NULL.toString().equals(info.payload))
         info.payload = "";
      // Long fields use optLong, so values past the int range, for example 3000000000, are kept
      // whole rather than cut down to an int.
      info.duration = json.optLong(Base64Decryptor.decodeString(new byte[]{}, 114));
      info.retryCount = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 178));
      info.eventTime = json.optLong(StringDecoder.decryptString(new byte[]{}, 178));
      info.adnType = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 66));
      info.adnName = json.optString(StringDecoder.decryptString(new byte[]{}, 59));
      if (JSONObject.NULL.toString().equals(info.adnName))
         info.adnName = "";
      info.adnSlotId = json.optString(Base64Decryptor.decodeString(new byte[]{}, 173));
      if (JSONObject.NULL.toString().equals(info.adnSlotId))
         info.adnSlotId = "";
      info.adnRequestId = json.optString(StringDecoder.decryptString(new byte[]{}, 116));
      if (JSONObject.NULL.toString().equals(info.adnRequestId))
         info.adnRequestId = "";
      info.adnExtra = json.optString(Base64Decryptor.decodeString(new byte[]{}, 115));
      if (JSONObject.NULL.toString().equals(info.adnExtra))
         info.adnExtra = "";
      info.adnBidType = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 138));
      info.adnRank = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 144));
      info.adnMaterialType = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 252));
      info.adnMaterialUrl = json.optString(StringDecoder.decryptString(new byte[]{}, 236));
      if (JSONObject.NULL.toString().equals(info.adnMaterialUrl))
         info.adnMaterialUrl = "";
      info.materialIndex = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 124));
      info.errorCode = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 116));
      info.errorMessage = json.optString(StringDecoder.decryptString(new byte[]{}, 28));
      if (JSONObject.NULL.toString().equals(info.errorMessage))
         info.errorMessage = "";
      info.loadStatus = json.optInt(StringDecoder.decryptString(new byte[]{}, 130));
      info.loadMessage = json.optString(StringDecoder.decryptString(new byte[]{}, 237));
      if (JSONObject.NULL.toString().equals(info.loadMessage))
         info.loadMessage = "";
      info.downloadType = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 73));
      info.downloadSource = json.optInt(StringDecoder.decryptString(new byte[]{}, 207));
      info.installStatus = json.optInt(StringDecoder.decryptString(new byte[]{}, 49));
      info.packageName = json.optString(StringDecoder.decryptString(new byte[]{}, 73));
      if (JSONObject.NULL.toString().equals(info.packageName))
         info.packageName = "";
      info.appVersion = json.optString(StringDecoder.decryptString(new byte[]{}, 1));
      if (JSONObject.NULL.toString().equals(info.appVersion))
         info.appVersion = "";
      info.playStatus = json.optInt(StringDecoder.decryptString(new byte[]{}, 89));
      info.playType = json.optInt(StringDecoder.decryptString(new byte[]{}, 200));
      info.videoUrl = json.optString(Base64Decryptor.decodeString(new byte[]{}, 92));
      if (JSONObject.NULL.toString().equals(info.videoUrl))
         info.videoUrl = "";
      info.coverUrl = json.optString(Base64Decryptor.decodeString(new byte[]{}, 195));
      if (JSONObject.NULL.toString().equals(info.coverUrl))
         info.coverUrl = "";
      info.videoWidth = json.optInt(StringDecoder.decryptString(new byte[]{}, 180));
      info.videoHeight = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 52));
      info.videoDuration = json.optLong(Base64Decryptor.decodeString(new byte[]{}, 237));
      info.playDuration = json.optLong(StringDecoder.decryptString(new byte[]{}, 95));
      info.loadDuration = json.optLong(StringDecoder.decryptString(new byte[]{}, 155));
      info.landingPageType = json.optInt(StringDecoder.decryptString(new byte[]{}, 2));
      info.landingPageStatus = json.optInt(StringDecoder.decryptString(new byte[]{}, 159));
      info.downloadStatus = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 207));
      info.webViewType = json.optInt(StringDecoder.decryptString(new byte[]{}, 5));
      // Like the template, the client parameters object is recreated before parsing, so after any
      // non-null parse this field is non-null even when the source lacks the key. Handling of a
      // null nested object is left to the Params parser.
      info.clientParams = new AdLog.Params();
      info.clientParams.parseJson(json.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 91)));
      info.adStyle = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 90));
      info.creativeId = json.optLong(Base64Decryptor.decodeString(new byte[]{}, 217));
      info.renderType = json.optInt(StringDecoder.decryptString(new byte[]{}, 245));
      info.renderStatus = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 14));
      info.requestType = json.optInt(StringDecoder.decryptString(new byte[]{}, 90));
      // The only floating-point field. optDouble yields NaN rather than 0 when the key is missing,
      // unlike the integer and long getters above.
      info.bidPrice = json.optDouble(StringDecoder.decryptString(new byte[]{}, 133));
      info.bidExtra = json.optString(StringDecoder.decryptString(new byte[]{}, 252));
      if (JSONObject.NULL.toString().equals(info.bidExtra))
         info.bidExtra = "";
      info.bidType = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 136));
      info.bidStatus = json.optInt(StringDecoder.decryptString(new byte[]{}, 80));
      info.adxResult = json.optInt(StringDecoder.decryptString(new byte[]{}, 175));
      info.adxType = json.optInt(StringDecoder.decryptString(new byte[]{}, 151));
      info.adxStatus = json.optInt(StringDecoder.decryptString(new byte[]{}, 160));
      info.adCount = json.optInt(StringDecoder.decryptString(new byte[]{}, 236));
      info.adPosition = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 161));
      info.triggerType = json.optInt(StringDecoder.decryptString(new byte[]{}, 40));
      // This is the last field read. Adding a field needs a matching read here and a matching
      // guarded write in buildLogJson, because the two helpers share no list of keys.
      info.traceId = json.optString(Base64Decryptor.decodeString(new byte[]{}, 94));
      if (JSONObject.NULL.toString().equals(info.traceId))
         info.traceId = "";
   }

   /**
    * Writes the model's fields into json, or into a new JSONObject when json is null, and returns
    * that object. Scalar fields are written only when they hold a non-default value. A later
    * parseLogFields therefore restores the omitted ones to the same zero or empty defaults; for
    * example, a null adnName is omitted and reads back as "".
    */
   private static JSONObject buildLogJson(AdLogInfo info, JSONObject json) {
      JSONObject result;
      // Reusing the caller's object lets these entries sit alongside keys the caller has already
      // put into it.
      if (json == null)
         result = new JSONObject();
      else
         result = json;
      // The template and extra data are passed on without any null or emptiness check, unlike
      // every scalar below; what happens with a null value is decided by JsonUtils.
      JsonUtils.putJsonModel(result, Base64Decryptor.decodeString(new byte[]{}, 45), info.adTemplate);
      JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 202), info.extraData);
      // Integer fields use 0 as the absent marker: an actionType of 0 writes nothing, while an
      // actionType of 2 writes one entry. After a round trip, a field that really holds 0 cannot
      // be told apart from a missing one.
      if (info.actionType != 0)
         JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 156), info.actionType);
      if (info.itemType != 0)
         JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 180), info.itemType);
      if (info.itemPosition != 0)
         JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 147), info.itemPosition);
      if (info.pageType != 0)
         JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 185), info.pageType);
      if (info.clickType != 0)
         JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 81), info.clickType);
      if (info.closeType != 0)
         JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 195), info.closeType);
      // Each string is copied to a local before the two checks and written only when it is
      // non-null and non-empty. A null payload and an empty payload both produce no entry, and
      // both read back as empty text.
      String payload = info.payload;
      if ((payload != null) && (!payload.equals("")))
         JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 2), info.payload);
      // Long fields use 0L as the absent marker in the same way, so a duration of 0 is omitted and
      // parses back as 0.
      if (info.duration != 0L)
         JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 142), info.duration);
      if (info.retryCount != 0)
         JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 248), info.retryCount);
      if (info.eventTime != 0L)
         JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 105), info.eventTime);
      if (info.adnType != 0)
         JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 138), info.adnType);
      String adnName = info.adnName;
      if ((adnName != null) && (!adnName.equals("")))
         JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 200), info.adnName);
      String adnSlotId = info.adnSlotId;
      if ((adnSlotId != null) && (!adnSlotId.equals("")))
         JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 210), info.adnSlotId);
      String adnRequestId = info.adnRequestId;
      if ((adnRequestId != null) && (!adnRequestId.equals("")))
         JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 140), info.adnRequestId);
      String adnExtra = info.adnExtra;
      if ((adnExtra != null) && (!adnExtra.equals("")))
         JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 193), info.adnExtra);
      if (info.adnBidType != 0)
         JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 213), info.adnBidType);
      if (info.adnRank != 0)
         JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 218), info.adnRank);
      if (info.adnMaterialType != 0)
         JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 61), info.adnMaterialType);
      String adnMaterialUrl = info.adnMaterialUrl;
      if ((adnMaterialUrl != null) && (!adnMaterialUrl.equals("")))
         JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 18), info.adnMaterialUrl);
      if (info.materialIndex != 0)
         JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 63), info.materialIndex);
      // An error code of 0 is not written. errorMessage below is guarded separately, so a message
      // can appear without a code and a code without a message.
      if (info.errorCode != 0)
         JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 1), info.errorCode);
      String errorMessage = info.errorMessage;
      if ((errorMessage != null) && (!errorMessage.equals("")))
         JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 207), info.errorMessage);
      if (info.loadStatus != 0)
         JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 195), info.loadStatus);
      String loadMessage = info.loadMessage;
      if ((loadMessage != null) && (!loadMessage.equals("")))
         JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 148), info.loadMessage);
      if (info.downloadType != 0)
         JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 70), info.downloadType);
      if (info.downloadSource != 0)
         JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 161), info.downloadSource);
      if (info.installStatus != 0)
         JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 90), info.installStatus);
      String packageName = info.packageName;
      if ((packageName != null) && (!packageName.equals("")))
         JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 190), info.packageName);
      String appVersion = info.appVersion;
      if ((appVersion != null) && (!appVersion.equals("")))
         JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 81), info.appVersion);
      if (info.playStatus != 0)
         JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 84), info.playStatus);
      if (info.playType != 0)
         JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 174), info.playType);
      String videoUrl = info.videoUrl;
      if ((videoUrl != null) && (!videoUrl.equals("")))
         JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 91), info.videoUrl);
      String coverUrl = info.coverUrl;
      if ((coverUrl != null) && (!coverUrl.equals("")))
         JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 194), info.coverUrl);
      if (info.videoWidth != 0)
         JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 191), info.videoWidth);
      if (info.videoHeight != 0)
         JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 38), info.videoHeight);
      if (info.videoDuration != 0L)
         JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 150), info.videoDuration);
      if (info.playDuration != 0L)
         JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 174), info.playDuration);
      if (info.loadDuration != 0L)
         JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 35), info.loadDuration);
      if (info.landingPageType != 0)
         JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 95), info.landingPageType);
      if (info.landingPageStatus != 0)
         JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 82), info.landingPageStatus);
      if (info.downloadStatus != 0)
         JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 90), info.downloadStatus);
      if (info.webViewType != 0)
         JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 116), info.webViewType);
      // Client parameters sit in the middle of the sequence and, like the template, are handed to
      // putJsonModel unconditionally.
      JsonUtils.putJsonModel(result, Base64Decryptor.decodeString(new byte[]{}, 118), info.clientParams);
      if (info.adStyle != 0)
         JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 45), info.adStyle);
      if (info.creativeId != 0L)
         JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 62), info.creativeId);
      if (info.renderType != 0)
         JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 226), info.renderType);
      if (info.renderStatus != 0)
         JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 194), info.renderStatus);
      if (info.requestType != 0)
         JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 86), info.requestType);
      // The test compares against exactly 0.0, so any non-zero price, including a fractional one
      // such as 0.01, is written.
      if (info.bidPrice != 0.0D)
         JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 165), info.bidPrice);
      String bidExtra = info.bidExtra;
      if ((bidExtra != null) && (!bidExtra.equals("")))
         JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 80), info.bidExtra);
      if (info.bidType != 0)
         JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 51), info.bidType);
      if (info.bidStatus != 0)
         JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 130), info.bidStatus);
      if (info.adxResult != 0)
         JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 28), info.adxResult);
      if (info.adxType != 0)
         JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 195), info.adxType);
      if (info.adxStatus != 0)
         JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 52), info.adxStatus);
      if (info.adCount != 0)
         JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 139), info.adCount);
      if (info.adPosition != 0)
         JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 152), info.adPosition);
      if (info.triggerType != 0)
         JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 15), info.triggerType);
      // traceId is the last field written, matching its place as the last field read in
      // parseLogFields.
      String traceId = info.traceId;
      if ((traceId != null) && (!traceId.equals("")))
         JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 173), info.traceId);
      // Returns the instance that was filled. When the caller passed a non-null json, this is that
      // same object, not a copy.
      return result;
   }
}
