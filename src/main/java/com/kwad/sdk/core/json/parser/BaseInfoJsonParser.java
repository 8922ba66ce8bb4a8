/*
 * Reads and writes PhotoInfo.BaseInfo, a content item's metadata (id, titles, text sizes, share
 * link, watermark settings, counters, times and a toolbar flag), as JSON. Parsing fills every
 * field from an optional key, turning absent numbers into 0 and JSON nulls into empty strings.
 * Writing emits each field only when it is non-default. The two watermark fields are the
 * exception: parsing supplies fallbacks converted from decoded strings, and writing always emits
 * them.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.PhotoInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class BaseInfoJsonParser
  implements JsonParser2
{
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    // The cast throws ClassCastException unless the model is a PhotoInfo.BaseInfo.
    parsePhotoInfo((PhotoInfo.BaseInfo) paramJsonModel, paramJSONObject);
  }
  
  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return toPhotoInfo((PhotoInfo.BaseInfo) paramJsonModel, paramJSONObject);
  }
  
  private static void parsePhotoInfo(PhotoInfo.BaseInfo paramBaseInfo, JSONObject paramJSONObject)
  {
    // A null object leaves all fields unchanged.
    if (paramJSONObject == null) {
      return;
    }
    paramBaseInfo.photoId = paramJSONObject.optLong(Base64Decryptor.decodeString(new byte[0], 22));
    paramBaseInfo.sdkExtraData = paramJSONObject.optString(StringDecoder.decryptString(new byte[0], 21));
    // The text "null" that optString returns for a JSON null becomes an empty string. The same
    // check is repeated for each string field.
    if (JSONObject.NULL.toString().equals(paramBaseInfo.sdkExtraData)) {
      paramBaseInfo.sdkExtraData = "";
    }
    paramBaseInfo.title = paramJSONObject.optString(Base64Decryptor.decodeString(new byte[0], 30));
    if (JSONObject.NULL.toString().equals(paramBaseInfo.title)) {
      paramBaseInfo.title = "";
    }
    // Both sizes are ints that default to 0 when missing.
    paramBaseInfo.photoDescribeSize = paramJSONObject.optInt(Base64Decryptor.decodeString(new byte[0], 18));
    paramBaseInfo.photoTitleSize = paramJSONObject.optInt(Base64Decryptor.decodeString(new byte[0], 27));
    paramBaseInfo.shareUrl = paramJSONObject.optString(Base64Decryptor.decodeString(new byte[0], 217));
    if (JSONObject.NULL.toString().equals(paramBaseInfo.shareUrl)) {
      paramBaseInfo.shareUrl = "";
    }
    // The fallback is built by parsing decoded text with new Integer, which runs on every call
    // even when the key is present. That text must be a valid integer, or NumberFormatException
    // escapes from parseJson.
    paramBaseInfo.waterMarkPosition = paramJSONObject.optInt(Base64Decryptor.decodeString(new byte[0], 102), new Integer(Base64Decryptor.decodeString(new byte[0], 154)).intValue());
    // Same pattern as the position, but parsed as a long. Non-numeric fallback text would throw
    // NumberFormatException here.
    paramBaseInfo.waterMarkShowDuration = paramJSONObject.optLong(StringDecoder.decryptString(new byte[0], 165), new Long(StringDecoder.decryptString(new byte[0], 177)).longValue());
    paramBaseInfo.recoExt = paramJSONObject.optString(Base64Decryptor.decodeString(new byte[0], 151));
    if (JSONObject.NULL.toString().equals(paramBaseInfo.recoExt)) {
      paramBaseInfo.recoExt = "";
    }
    // The three counters are longs, and each reads as 0 when missing.
    paramBaseInfo.likeCount = paramJSONObject.optLong(StringDecoder.decryptString(new byte[0], 50));
    paramBaseInfo.commentCount = paramJSONObject.optLong(StringDecoder.decryptString(new byte[0], 100));
    paramBaseInfo.viewCount = paramJSONObject.optLong(StringDecoder.decryptString(new byte[0], 150));
    paramBaseInfo.createTime = paramJSONObject.optLong(Base64Decryptor.decodeString(new byte[0], 48));
    paramBaseInfo.videoDesc = paramJSONObject.optString(StringDecoder.decryptString(new byte[0], 247));
    if (JSONObject.NULL.toString().equals(paramBaseInfo.videoDesc)) {
      paramBaseInfo.videoDesc = "";
    }
    paramBaseInfo.playTimes = paramJSONObject.optLong(StringDecoder.decryptString(new byte[0], 136));
    // Times are read as raw longs with no unit conversion.
    paramBaseInfo.videoUrlCacheTime = paramJSONObject.optLong(Base64Decryptor.decodeString(new byte[0], 60));
    paramBaseInfo.contentSourceType = paramJSONObject.optInt(Base64Decryptor.decodeString(new byte[0], 19));
    // A missing flag reads as false.
    paramBaseInfo.toolbarDisable = paramJSONObject.optBoolean(StringDecoder.decryptString(new byte[0], 102));
  }
  
  private static JSONObject toPhotoInfo(PhotoInfo.BaseInfo paramBaseInfo, JSONObject paramJSONObject)
  {
    // A supplied object receives the fields in place and is returned. A null object is replaced by
    // a new one.
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    // Zero numbers, empty strings and a false flag are left out, so parsing the output restores
    // them through its own defaults.
    if (paramBaseInfo.photoId != 0L) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decryptString(new byte[0], 48), paramBaseInfo.photoId);
    }
    if ((paramBaseInfo.sdkExtraData != null) && (!paramBaseInfo.sdkExtraData.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decryptString(new byte[0], 22), paramBaseInfo.sdkExtraData);
    }
    if ((paramBaseInfo.title != null) && (!paramBaseInfo.title.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decryptString(new byte[0], 193), paramBaseInfo.title);
    }
    if (paramBaseInfo.photoDescribeSize != 0) {
      JsonUtils.putValue(localJSONObject, Base64Decryptor.decodeString(new byte[0], 158), paramBaseInfo.photoDescribeSize);
    }
    if (paramBaseInfo.photoTitleSize != 0) {
      JsonUtils.putValue(localJSONObject, Base64Decryptor.decodeString(new byte[0], 171), paramBaseInfo.photoTitleSize);
    }
    if ((paramBaseInfo.shareUrl != null) && (!paramBaseInfo.shareUrl.equals(""))) {
      JsonUtils.putValue(localJSONObject, Base64Decryptor.decodeString(new byte[0], 50), paramBaseInfo.shareUrl);
    }
    // Both watermark fields are written even when zero. Because they are always present, a round
    // trip keeps the stored values instead of falling back to the parse defaults.
    JsonUtils.putValue(localJSONObject, StringDecoder.decryptString(new byte[0], 150), paramBaseInfo.waterMarkPosition);
    JsonUtils.putValue(localJSONObject, Base64Decryptor.decodeString(new byte[0], 143), paramBaseInfo.waterMarkShowDuration);
    if ((paramBaseInfo.recoExt != null) && (!paramBaseInfo.recoExt.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decryptString(new byte[0], 56), paramBaseInfo.recoExt);
    }
    if (paramBaseInfo.likeCount != 0L) {
      JsonUtils.putValue(localJSONObject, Base64Decryptor.decodeString(new byte[0], 82), paramBaseInfo.likeCount);
    }
    if (paramBaseInfo.commentCount != 0L) {
      JsonUtils.putValue(localJSONObject, Base64Decryptor.decodeString(new byte[0], 21), paramBaseInfo.commentCount);
    }
    if (paramBaseInfo.viewCount != 0L) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decryptString(new byte[0], 55), paramBaseInfo.viewCount);
    }
    if (paramBaseInfo.createTime != 0L) {
      JsonUtils.putValue(localJSONObject, Base64Decryptor.decodeString(new byte[0], 17), paramBaseInfo.createTime);
    }
    if ((paramBaseInfo.videoDesc != null) && (!paramBaseInfo.videoDesc.equals(""))) {
      JsonUtils.putValue(localJSONObject, Base64Decryptor.decodeString(new byte[0], 177), paramBaseInfo.videoDesc);
    }
    if (paramBaseInfo.playTimes != 0L) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decryptString(new byte[0], 132), paramBaseInfo.playTimes);
    }
    if (paramBaseInfo.videoUrlCacheTime != 0L) {
      JsonUtils.putValue(localJSONObject, Base64Decryptor.decodeString(new byte[0], 251), paramBaseInfo.videoUrlCacheTime);
    }
    if (paramBaseInfo.contentSourceType != 0) {
      JsonUtils.putValue(localJSONObject, Base64Decryptor.decodeString(new byte[0], 88), paramBaseInfo.contentSourceType);
    }
    // The flag is emitted only when true, since a missing key reads back as false.
    if (paramBaseInfo.toolbarDisable) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decryptString(new byte[0], 230), paramBaseInfo.toolbarDisable);
    }
    return localJSONObject;
  }
}
