/*
 * Maps a ReportDetail's fields to and from JSON, one key per field, and implements JsonParser2 by
 * casting the model and handing it to two static helpers. Each key comes from a StringCipher or
 * StringDecoder call made at run time. The reader uses the org.json opt getters, so a missing key
 * gives zero, false, an empty string or null, and the text "null" is turned into an empty string.
 * The writer leaves out most zero numbers, false flags and null or empty strings. Six integer
 * fields and every nested object, model or array are passed to JsonUtils on every call.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.report.ReportDetail;
import com.kwad.sdk.core.scene.URLPackage;
import com.kwad.sdk.utils.JsonUtils;

import guard.strings.cipher.core.impl.StringCipher;

import org.json.JSONObject;

/**
 * Converts report records to and from JSON.
 */
public final class ReportJsonConverter
  implements com.kwad.sdk.core.JsonParser2
{
  /**
   * Read entry point. The cast requires the model to be a ReportDetail; any other JsonModel throws
   * ClassCastException before any field is set.
   */
  @Override
  public final void parseJson(com.kwad.sdk.core.JsonModel jsonModel, JSONObject jsonObject)
  {
    parseReport((com.kwad.sdk.core.report.ReportDetail)jsonModel, jsonObject);
  }
  
  /**
   * Write entry point with the same cast rule. It returns whatever buildReport returns: the passed
   * object when it is non-null, or a new one otherwise.
   */
  @Override
  public final org.json.JSONObject toJson(com.kwad.sdk.core.JsonModel jsonModel, JSONObject jsonObject)
  {
    return buildReport((com.kwad.sdk.core.report.ReportDetail)jsonModel, jsonObject);
  }
  
  /**
   * Sets fields of report in a fixed order from json. A missing key, or one holding a value of the
   * wrong type, resets the field to its opt default instead of keeping it. Calling this on a
   * populated report therefore replaces the earlier values rather than merging with them.
   */
  private static void parseReport(com.kwad.sdk.core.report.ReportDetail report, JSONObject json)
  {
    // A null source leaves report wholly unchanged. This differs from a missing key, which resets
    // the field.
    if (json == null) {
      return;
    }
    // optLong returns 0 for an absent key, and the writer omits a zero timestamp. Example:
    // timestamp 0 writes no key, and reading that JSON gives 0 again.
    report.timestamp = json.optLong(StringCipher.decipher(new byte[0], 155));
    report.sessionId = json.optString(StringCipher.decipher(new byte[0], 11));
    // optString can give the text "null" for a JSON null value, which is also what
    // JSONObject.NULL.toString() returns. This check maps that text to an empty string, and it
    // does the same to a genuine "null" string value. Every string field below repeats this step.
    if (JSONObject.NULL.toString().equals(report.sessionId)) {
      report.sessionId = "";
    }
    // These three ids use the same long rule as timestamp: absent or non-numeric gives 0.
    report.eventId = json.optLong(StringCipher.decipher(new byte[0], 60));
    report.groupId = json.optLong(StringDecoder.decryptString(new byte[0], 211));
    report.actionType = json.optLong(StringDecoder.decryptString(new byte[0], 69));
    report.payload = json.optString(StringDecoder.decryptString(new byte[0], 45));
    if (JSONObject.NULL.toString().equals(report.payload)) {
      report.payload = "";
    }
    report.llsid = json.optLong(StringDecoder.decryptString(new byte[0], 116));
    // optJSONObject gives null when the key is absent or holds a non-object, so extraJson and
    // contextJson can be null after parsing. The writer passes them on without checking.
    report.extraJson = json.optJSONObject(StringDecoder.decryptString(new byte[0], 175));
    report.contextJson = json.optJSONObject(StringCipher.decipher(new byte[0], 25));
    report.posId = json.optLong(StringDecoder.decryptString(new byte[0], 123));
    // optInt coerces numbers, so a stored 2.9 (or the string "2.9") reads as 2. Text that is not
    // numeric reads as 0.
    report.contentType = json.optInt(StringCipher.decipher(new byte[0], 113));
    report.realShowType = json.optInt(StringCipher.decipher(new byte[0], 88));
    report.photoId = json.optLong(StringCipher.decipher(new byte[0], 175));
    report.position = json.optLong(StringCipher.decipher(new byte[0], 200));
    report.playDuration = json.optLong(StringDecoder.decryptString(new byte[0], 251));
    report.startTime = json.optLong(StringCipher.decipher(new byte[0], 139));
    report.endTime = json.optLong(StringDecoder.decryptString(new byte[0], 8));
    report.stayDuration = json.optLong(StringCipher.decipher(new byte[0], 209));
    report.blockDuration = json.optLong(StringCipher.decipher(new byte[0], 131));
    report.blockCount = json.optLong(StringDecoder.decryptString(new byte[0], 243));
    report.loadDuration = json.optLong(StringDecoder.decryptString(new byte[0], 179));
    report.renderDuration = json.optLong(StringDecoder.decryptString(new byte[0], 161));
    report.totalDuration = json.optLong(StringDecoder.decryptString(new byte[0], 252));
    // Unlike most numeric fields, contentSourceType has an explicit fallback. That fallback is
    // built on every call by parsing a decoded string with new Integer, which throws
    // NumberFormatException if the text is not an integer. The writer passes this field
    // unconditionally, so the fallback matters mainly for input from elsewhere.
    report.contentSourceType = json.optInt(StringDecoder.decryptString(new byte[0], 26), new Integer(StringCipher.decipher(new byte[0], 244)).intValue());
    report.adStyle = json.optInt(StringCipher.decipher(new byte[0], 110));
    report.entryPageSource = json.optString(StringDecoder.decryptString(new byte[0], 71));
    if (JSONObject.NULL.toString().equals(report.entryPageSource)) {
      report.entryPageSource = "";
    }
    // A fresh URLPackage is assigned on every parse, so the result never shares state with an
    // earlier instance. Its own parseJson receives null when the key is absent or not an object.
    report.urlPackage = new URLPackage();
    report.urlPackage.parseJson(json.optJSONObject(StringCipher.decipher(new byte[0], 89)));
    // The referring package follows the same pattern, read from a separate key into its own new
    // instance.
    report.referUrlPackage = new URLPackage();
    report.referUrlPackage.parseJson(json.optJSONObject(StringDecoder.decryptString(new byte[0], 219)));
    report.requestTime = json.optLong(StringDecoder.decryptString(new byte[0], 239));
    report.pageName = json.optString(StringCipher.decipher(new byte[0], 225));
    if (JSONObject.NULL.toString().equals(report.pageName)) {
      report.pageName = "";
    }
    // Arrays are kept as raw JSONArray references. They are null when the key is missing or not an
    // array.
    report.itemList = json.optJSONArray(StringDecoder.decryptString(new byte[0], 245));
    report.tagList = json.optJSONArray(StringCipher.decipher(new byte[0], 68));
    // detailInfo is also replaced by a new nested ReportDetailInfo before delegating. Any previous
    // detail object is therefore dropped, even if the key is absent.
    report.detailInfo = new ReportDetail.ReportDetailInfo();
    report.detailInfo.parseJson(json.optJSONObject(StringCipher.decipher(new byte[0], 213)));
    report.clickType = json.optInt(StringDecoder.decryptString(new byte[0], 136));
    report.playType = json.optInt(StringDecoder.decryptString(new byte[0], 65));
    // playStatus has an explicit decoded fallback like contentSourceType, and the writer always
    // emits it.
    report.playStatus = json.optInt(StringCipher.decipher(new byte[0], 100), new Integer(StringCipher.decipher(new byte[0], 31)).intValue());
    report.adNum = json.optInt(StringDecoder.decryptString(new byte[0], 249));
    // retryCount has an explicit decoded fallback as well. Parsing that fallback with new Integer
    // runs even when the key is present.
    report.retryCount = json.optInt(StringDecoder.decryptString(new byte[0], 213), new Integer(StringCipher.decipher(new byte[0], 217)).intValue());
    report.errorDomain = json.optString(StringCipher.decipher(new byte[0], 10));
    if (JSONObject.NULL.toString().equals(report.errorDomain)) {
      report.errorDomain = "";
    }
    report.errorMsg = json.optString(StringCipher.decipher(new byte[0], 181));
    if (JSONObject.NULL.toString().equals(report.errorMsg)) {
      report.errorMsg = "";
    }
    // errorCode takes both its key and its fallback text from StringDecoder. The writer always
    // emits it.
    report.errorCode = json.optInt(StringDecoder.decryptString(new byte[0], 184), new Integer(StringDecoder.decryptString(new byte[0], 183)).intValue());
    report.creativeId = json.optLong(StringCipher.decipher(new byte[0], 108));
    report.downloadUrl = json.optString(StringCipher.decipher(new byte[0], 245));
    if (JSONObject.NULL.toString().equals(report.downloadUrl)) {
      report.downloadUrl = "";
    }
    // downloadInfo stays a raw JSONObject and downloadRecords a raw JSONArray. Neither is parsed
    // into a model here.
    report.downloadInfo = json.optJSONObject(StringCipher.decipher(new byte[0], 117));
    report.downloadRecords = json.optJSONArray(StringCipher.decipher(new byte[0], 141));
    report.downloadDuration = json.optLong(StringCipher.decipher(new byte[0], 149));
    // pageType is the fifth field with an explicit fallback, mirrored by an unconditional write.
    report.pageType = json.optInt(StringCipher.decipher(new byte[0], 34), new Integer(StringDecoder.decryptString(new byte[0], 167)).intValue());
    report.downloadSource = json.optInt(StringDecoder.decryptString(new byte[0], 15));
    report.installStatus = json.optInt(StringDecoder.decryptString(new byte[0], 74));
    report.networkType = json.optInt(StringCipher.decipher(new byte[0], 233));
    report.appList = json.optJSONArray(StringDecoder.decryptString(new byte[0], 12));
    // optBoolean gives false when the key is absent. It also accepts the strings "true" and
    // "false" in any case.
    report.autoPlay = json.optBoolean(StringCipher.decipher(new byte[0], 137));
    report.appName = json.optString(StringCipher.decipher(new byte[0], 160));
    if (JSONObject.NULL.toString().equals(report.appName)) {
      report.appName = "";
    }
    // closeType is the last of the six explicit-fallback fields. Each of them is written on every
    // call by buildReport.
    report.closeType = json.optInt(StringDecoder.decryptString(new byte[0], 178), new Integer(StringCipher.decipher(new byte[0], 238)).intValue());
    report.clickTime = json.optLong(StringCipher.decipher(new byte[0], 12));
    report.closeTime = json.optLong(StringDecoder.decryptString(new byte[0], 173));
    report.clickArea = json.optInt(StringDecoder.decryptString(new byte[0], 118));
    report.packageName = json.optString(StringCipher.decipher(new byte[0], 251));
    if (JSONObject.NULL.toString().equals(report.packageName)) {
      report.packageName = "";
    }
    // Byte counts and speed are longs, so large totals are kept without int overflow.
    report.totalBytes = json.optLong(StringCipher.decipher(new byte[0], 204));
    report.downloadedBytes = json.optLong(StringDecoder.decryptString(new byte[0], 51));
    report.downloadSpeed = json.optLong(StringCipher.decipher(new byte[0], 6));
    report.cacheSize = json.optLong(StringCipher.decipher(new byte[0], 245));
    report.cachePath = json.optString(StringDecoder.decryptString(new byte[0], 212));
    if (JSONObject.NULL.toString().equals(report.cachePath)) {
      report.cachePath = "";
    }
    report.videoUrl = json.optString(StringCipher.decipher(new byte[0], 115));
    if (JSONObject.NULL.toString().equals(report.videoUrl)) {
      report.videoUrl = "";
    }
    report.videoDuration = json.optLong(StringDecoder.decryptString(new byte[0], 208));
    report.videoSize = json.optLong(StringCipher.decipher(new byte[0], 69));
    report.videoQuality = json.optInt(StringCipher.decipher(new byte[0], 67));
    // videoFrames and eventList below are copied as raw arrays, or as null when missing.
    report.videoFrames = json.optJSONArray(StringDecoder.decryptString(new byte[0], 133));
    report.firstFrameTime = json.optLong(StringCipher.decipher(new byte[0], 40));
    report.eventList = json.optJSONArray(StringDecoder.decryptString(new byte[0], 219));
    report.scene = json.optString(StringCipher.decipher(new byte[0], 19));
    if (JSONObject.NULL.toString().equals(report.scene)) {
      report.scene = "";
    }
    report.source = json.optString(StringDecoder.decryptString(new byte[0], 11));
    if (JSONObject.NULL.toString().equals(report.source)) {
      report.source = "";
    }
    report.deviceModel = json.optString(StringCipher.decipher(new byte[0], 189));
    if (JSONObject.NULL.toString().equals(report.deviceModel)) {
      report.deviceModel = "";
    }
    report.osVersion = json.optString(StringCipher.decipher(new byte[0], 248));
    if (JSONObject.NULL.toString().equals(report.osVersion)) {
      report.osVersion = "";
    }
    report.appVersion = json.optString(StringCipher.decipher(new byte[0], 117));
    if (JSONObject.NULL.toString().equals(report.appVersion)) {
      report.appVersion = "";
    }
    // screenOrientation is read as an int with the plain 0 default.
    report.screenOrientation = json.optInt(StringCipher.decipher(new byte[0], 141));
    report.channel = json.optString(StringCipher.decipher(new byte[0], 189));
    if (JSONObject.NULL.toString().equals(report.channel)) {
      report.channel = "";
    }
    report.experiment = json.optString(StringDecoder.decryptString(new byte[0], 72));
    if (JSONObject.NULL.toString().equals(report.experiment)) {
      report.experiment = "";
    }
    report.trace = json.optString(StringDecoder.decryptString(new byte[0], 198));
    if (JSONObject.NULL.toString().equals(report.trace)) {
      report.trace = "";
    }
    // launchType and triggerType both default to 0, which the writer treats as unset.
    report.launchType = json.optInt(StringCipher.decipher(new byte[0], 45));
    report.triggerType = json.optInt(StringCipher.decipher(new byte[0], 246));
    report.sdkVersion = json.optString(StringDecoder.decryptString(new byte[0], 187));
    if (JSONObject.NULL.toString().equals(report.sdkVersion)) {
      report.sdkVersion = "";
    }
    report.pluginVersion = json.optString(StringDecoder.decryptString(new byte[0], 70));
    if (JSONObject.NULL.toString().equals(report.pluginVersion)) {
      report.pluginVersion = "";
    }
    report.appId = json.optString(StringDecoder.decryptString(new byte[0], 226));
    if (JSONObject.NULL.toString().equals(report.appId)) {
      report.appId = "";
    }
    // sdkType and the three timing longs that follow all use the zero default.
    report.sdkType = json.optInt(StringCipher.decipher(new byte[0], 152));
    report.costTime = json.optLong(StringCipher.decipher(new byte[0], 244));
    report.waitTime = json.optLong(StringDecoder.decryptString(new byte[0], 102));
    report.serverTime = json.optLong(StringCipher.decipher(new byte[0], 89));
    // extraInfo is read as a string, unlike extraJson, which is read as an object.
    report.extraInfo = json.optString(StringDecoder.decryptString(new byte[0], 142));
    if (JSONObject.NULL.toString().equals(report.extraInfo)) {
      report.extraInfo = "";
    }
    // This is the last field read. Nothing is returned; callers see the result only through
    // report.
    report.extraParams = json.optString(StringCipher.decipher(new byte[0], 254));
    if (JSONObject.NULL.toString().equals(report.extraParams)) {
      report.extraParams = "";
    }
  }
  
  /**
   * Writes report into json, or into a new JSONObject when json is null, and returns that object.
   * A skipped field does not touch the object. If a populated object is reused, an old entry under
   * a skipped key stays in place.
   */
  private static JSONObject buildReport(com.kwad.sdk.core.report.ReportDetail report, JSONObject json)
  {
    JSONObject jsonObject = json;
    // Without this step every putValue call would get a null target.
    if (json == null) {
      jsonObject = new JSONObject();
    }
    // Scratch variable that holds each string field while it is tested for null and emptiness.
    String value;
    // Zero counts as unset and is not written. Example: timestamp 0 adds no key, and optLong on an
    // absent key returns 0. Timestamp 1500 adds the key with 1500.
    if (report.timestamp != 0L) {
      JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[0], 250), report.timestamp);
    }
    value = report.sessionId;
    // Null and empty strings are both skipped. Reading an absent key gives an empty string, so a
    // null sessionId comes back as "" rather than null.
    if ((value != null) && (!value.equals(""))) {
      JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[0], 190), report.sessionId);
    }
    if (report.eventId != 0L) {
      JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[0], 86), report.eventId);
    }
    if (report.groupId != 0L) {
      JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[0], 7), report.groupId);
    }
    if (report.actionType != 0L) {
      JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[0], 91), report.actionType);
    }
    value = report.payload;
    if ((value != null) && (!value.equals(""))) {
      JsonUtils.putValue(jsonObject, StringCipher.decipher(new byte[0], 49), report.payload);
    }
    if (report.llsid != 0L) {
      JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[0], 132), report.llsid);
    }
    // extraJson and contextJson go to JsonUtils with no null check. What is stored for a null
    // reference depends on putValue.
    JsonUtils.putValue(jsonObject, StringCipher.decipher(new byte[0], 89), report.extraJson);
    JsonUtils.putValue(jsonObject, StringCipher.decipher(new byte[0], 194), report.contextJson);
    if (report.posId != 0L) {
      JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[0], 144), report.posId);
    }
    // Int fields follow the same zero-means-unset rule as the longs above.
    if (report.contentType != 0) {
      JsonUtils.putValue(jsonObject, StringCipher.decipher(new byte[0], 167), report.contentType);
    }
    if (report.realShowType != 0) {
      JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[0], 250), report.realShowType);
    }
    if (report.photoId != 0L) {
      JsonUtils.putValue(jsonObject, StringCipher.decipher(new byte[0], 99), report.photoId);
    }
    if (report.position != 0L) {
      JsonUtils.putValue(jsonObject, StringCipher.decipher(new byte[0], 96), report.position);
    }
    if (report.playDuration != 0L) {
      JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[0], 225), report.playDuration);
    }
    if (report.startTime != 0L) {
      JsonUtils.putValue(jsonObject, StringCipher.decipher(new byte[0], 133), report.startTime);
    }
    if (report.endTime != 0L) {
      JsonUtils.putValue(jsonObject, StringCipher.decipher(new byte[0], 208), report.endTime);
    }
    if (report.stayDuration != 0L) {
      JsonUtils.putValue(jsonObject, StringCipher.decipher(new byte[0], 185), report.stayDuration);
    }
    if (report.blockDuration != 0L) {
      JsonUtils.putValue(jsonObject, StringCipher.decipher(new byte[0], 215), report.blockDuration);
    }
    if (report.blockCount != 0L) {
      JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[0], 195), report.blockCount);
    }
    if (report.loadDuration != 0L) {
      JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[0], 218), report.loadDuration);
    }
    if (report.renderDuration != 0L) {
      JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[0], 57), report.renderDuration);
    }
    if (report.totalDuration != 0L) {
      JsonUtils.putValue(jsonObject, StringCipher.decipher(new byte[0], 194), report.totalDuration);
    }
    // contentSourceType is written even when it is 0. A missing key on reading would give the
    // decoded fallback rather than 0, so writing it every time keeps the stored value, including
    // 0.
    JsonUtils.putValue(jsonObject, StringCipher.decipher(new byte[0], 63), report.contentSourceType);
    if (report.adStyle != 0) {
      JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[0], 81), report.adStyle);
    }
    value = report.entryPageSource;
    if ((value != null) && (!value.equals(""))) {
      JsonUtils.putValue(jsonObject, StringCipher.decipher(new byte[0], 103), report.entryPageSource);
    }
    // Nested models go through putJsonModel instead of putValue and are not null-checked here.
    JsonUtils.putJsonModel(jsonObject, StringCipher.decipher(new byte[0], 157), report.urlPackage);
    JsonUtils.putJsonModel(jsonObject, StringCipher.decipher(new byte[0], 251), report.referUrlPackage);
    if (report.requestTime != 0L) {
      JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[0], 34), report.requestTime);
    }
    value = report.pageName;
    if ((value != null) && (!value.equals(""))) {
      JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[0], 124), report.pageName);
    }
    // Lists and detailInfo are handed over unconditionally. An empty or null list is passed on as
    // it stands.
    JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[0], 119), report.itemList);
    JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[0], 138), report.tagList);
    JsonUtils.putJsonModel(jsonObject, StringCipher.decipher(new byte[0], 208), report.detailInfo);
    if (report.clickType != 0) {
      JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[0], 38), report.clickType);
    }
    if (report.playType != 0) {
      JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[0], 109), report.playType);
    }
    // playStatus is always written, which keeps its explicit read fallback from replacing a stored
    // value.
    JsonUtils.putValue(jsonObject, StringCipher.decipher(new byte[0], 110), report.playStatus);
    if (report.adNum != 0) {
      JsonUtils.putValue(jsonObject, StringCipher.decipher(new byte[0], 159), report.adNum);
    }
    // retryCount is always written for the same reason.
    JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[0], 39), report.retryCount);
    value = report.errorDomain;
    if ((value != null) && (!value.equals(""))) {
      JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[0], 70), report.errorDomain);
    }
    value = report.errorMsg;
    if ((value != null) && (!value.equals(""))) {
      JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[0], 18), report.errorMsg);
    }
    // errorCode is always written. Between it and the skipped empty errorMsg, a zero code still
    // reaches the output.
    JsonUtils.putValue(jsonObject, StringCipher.decipher(new byte[0], 107), report.errorCode);
    if (report.creativeId != 0L) {
      JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[0], 48), report.creativeId);
    }
    value = report.downloadUrl;
    if ((value != null) && (!value.equals(""))) {
      JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[0], 198), report.downloadUrl);
    }
    // downloadInfo and downloadRecords are passed without checks, matching the raw opt reads.
    JsonUtils.putValue(jsonObject, StringCipher.decipher(new byte[0], 156), report.downloadInfo);
    JsonUtils.putValue(jsonObject, StringCipher.decipher(new byte[0], 6), report.downloadRecords);
    if (report.downloadDuration != 0L) {
      JsonUtils.putValue(jsonObject, StringCipher.decipher(new byte[0], 71), report.downloadDuration);
    }
    // pageType is always written, pairing with its explicit fallback on read.
    JsonUtils.putValue(jsonObject, StringCipher.decipher(new byte[0], 210), report.pageType);
    if (report.downloadSource != 0) {
      JsonUtils.putValue(jsonObject, StringCipher.decipher(new byte[0], 74), report.downloadSource);
    }
    if (report.installStatus != 0) {
      JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[0], 129), report.installStatus);
    }
    if (report.networkType != 0) {
      JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[0], 232), report.networkType);
    }
    // appList is passed unconditionally, like the other arrays.
    JsonUtils.putValue(jsonObject, StringCipher.decipher(new byte[0], 183), report.appList);
    // Only true is written. When false is left out, optBoolean restores false on read.
    if (report.autoPlay) {
      JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[0], 224), report.autoPlay);
    }
    value = report.appName;
    if ((value != null) && (!value.equals(""))) {
      JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[0], 173), report.appName);
    }
    // closeType is always written, the sixth unconditional integer.
    JsonUtils.putValue(jsonObject, StringCipher.decipher(new byte[0], 38), report.closeType);
    if (report.clickTime != 0L) {
      JsonUtils.putValue(jsonObject, StringCipher.decipher(new byte[0], 43), report.clickTime);
    }
    if (report.closeTime != 0L) {
      JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[0], 133), report.closeTime);
    }
    if (report.clickArea != 0) {
      JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[0], 127), report.clickArea);
    }
    value = report.packageName;
    if ((value != null) && (!value.equals(""))) {
      JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[0], 143), report.packageName);
    }
    // Byte counters are omitted when 0, and read back as 0 from the missing key.
    if (report.totalBytes != 0L) {
      JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[0], 16), report.totalBytes);
    }
    if (report.downloadedBytes != 0L) {
      JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[0], 194), report.downloadedBytes);
    }
    if (report.downloadSpeed != 0L) {
      JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[0], 24), report.downloadSpeed);
    }
    if (report.cacheSize != 0L) {
      JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[0], 197), report.cacheSize);
    }
    value = report.cachePath;
    if ((value != null) && (!value.equals(""))) {
      JsonUtils.putValue(jsonObject, StringCipher.decipher(new byte[0], 65), report.cachePath);
    }
    value = report.videoUrl;
    if ((value != null) && (!value.equals(""))) {
      JsonUtils.putValue(jsonObject, StringCipher.decipher(new byte[0], 188), report.videoUrl);
    }
    if (report.videoDuration != 0L) {
      JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[0], 66), report.videoDuration);
    }
    if (report.videoSize != 0L) {
      JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[0], 81), report.videoSize);
    }
    if (report.videoQuality != 0) {
      JsonUtils.putValue(jsonObject, StringCipher.decipher(new byte[0], 107), report.videoQuality);
    }
    // videoFrames is passed whether or not it is null.
    JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[0], 70), report.videoFrames);
    if (report.firstFrameTime != 0L) {
      JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[0], 40), report.firstFrameTime);
    }
    // eventList is passed unconditionally as well.
    JsonUtils.putValue(jsonObject, StringCipher.decipher(new byte[0], 217), report.eventList);
    value = report.scene;
    if ((value != null) && (!value.equals(""))) {
      JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[0], 156), report.scene);
    }
    value = report.source;
    if ((value != null) && (!value.equals(""))) {
      JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[0], 194), report.source);
    }
    value = report.deviceModel;
    if ((value != null) && (!value.equals(""))) {
      JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[0], 121), report.deviceModel);
    }
    value = report.osVersion;
    if ((value != null) && (!value.equals(""))) {
      JsonUtils.putValue(jsonObject, StringCipher.decipher(new byte[0], 100), report.osVersion);
    }
    value = report.appVersion;
    if ((value != null) && (!value.equals(""))) {
      JsonUtils.putValue(jsonObject, StringCipher.decipher(new byte[0], 28), report.appVersion);
    }
    // screenOrientation 0 is left out, so on read it cannot be told apart from a report that never
    // set it.
    if (report.screenOrientation != 0) {
      JsonUtils.putValue(jsonObject, StringCipher.decipher(new byte[0], 171), report.screenOrientation);
    }
    value = report.channel;
    if ((value != null) && (!value.equals(""))) {
      JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[0], 222), report.channel);
    }
    value = report.experiment;
    if ((value != null) && (!value.equals(""))) {
      JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[0], 113), report.experiment);
    }
    value = report.trace;
    if ((value != null) && (!value.equals(""))) {
      JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[0], 113), report.trace);
    }
    if (report.launchType != 0) {
      JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[0], 181), report.launchType);
    }
    if (report.triggerType != 0) {
      JsonUtils.putValue(jsonObject, StringCipher.decipher(new byte[0], 75), report.triggerType);
    }
    value = report.sdkVersion;
    if ((value != null) && (!value.equals(""))) {
      JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[0], 9), report.sdkVersion);
    }
    value = report.pluginVersion;
    if ((value != null) && (!value.equals(""))) {
      JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[0], 73), report.pluginVersion);
    }
    value = report.appId;
    if ((value != null) && (!value.equals(""))) {
      JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[0], 235), report.appId);
    }
    // sdkType and the following timing fields keep the zero-skip rule to the end.
    if (report.sdkType != 0) {
      JsonUtils.putValue(jsonObject, StringCipher.decipher(new byte[0], 198), report.sdkType);
    }
    if (report.costTime != 0L) {
      JsonUtils.putValue(jsonObject, StringCipher.decipher(new byte[0], 3), report.costTime);
    }
    if (report.waitTime != 0L) {
      JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[0], 175), report.waitTime);
    }
    if (report.serverTime != 0L) {
      JsonUtils.putValue(jsonObject, StringCipher.decipher(new byte[0], 51), report.serverTime);
    }
    value = report.extraInfo;
    if ((value != null) && (!value.equals(""))) {
      JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[0], 113), report.extraInfo);
    }
    value = report.extraParams;
    if ((value != null) && (!value.equals(""))) {
      JsonUtils.putValue(jsonObject, StringCipher.decipher(new byte[0], 63), report.extraParams);
    }
    // When the caller supplied a non-null object, this is that same instance, so the return value
    // can be ignored in that case.
    return jsonObject;
  }
}
