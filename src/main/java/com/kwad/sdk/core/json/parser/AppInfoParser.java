/*
 * Converts between a JSON object and the app download fields of AppDownloadInfo: parseJson copies
 * values out of the object into the model, and toJson writes the model into a given or new object.
 * Both entry points cast the model and hand it to a private static helper, so passing any other
 * JsonModel type throws ClassCastException. Each JSON key comes from a decoder call at run time
 * rather than a literal. Parsing fills absent keys with 0, false or an empty string, and writing
 * leaves out those same default values.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.core.webview.jshandler.DownloadAppHandler.AppDownloadInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class AppInfoParser implements JsonParser2 {
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      // Mutates the passed model in place and returns nothing; a null json leaves every field
      // untouched.
      parseFields((AppDownloadInfo)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      // When the given object is non-null, that same object is filled in and returned, so callers
      // can gather several models into one JSON object.
      return writeFields((AppDownloadInfo)model, json);
   }

   private static void parseFields(AppDownloadInfo info, JSONObject jobj) {
      // A null object is ignored rather than treated as empty, so fields keep the values they had
      // before the call.
      if (jobj != null) {
         // optInt returns 0 when the key is absent or its value cannot be read as a number, so a
         // type of 0 also means "not given".
         info.type = jobj.optInt(StringDecoder.decryptString(new byte[]{}, 57));
         info.appName = jobj.optString(StringDecoder.decryptString(new byte[]{}, 175));
         // optString reports a JSON null as the text "null" (JSONObject.NULL.toString()), and this
         // maps it back to an empty string. For example, a null value yields "" rather than
         // "null". A real string value "null" is cleared the same way. The same check follows each
         // string field below.
         if (JSONObject.NULL.toString().equals(info.appName)) {
            info.appName = "";
         }

         info.pkgName = jobj.optString(Base64Decryptor.decodeString(new byte[]{}, 38));
         if (JSONObject.NULL.toString().equals(info.pkgName)) {
            info.pkgName = "";
         }

         info.version = jobj.optString(Base64Decryptor.decodeString(new byte[]{}, 167));
         if (JSONObject.NULL.toString().equals(info.version)) {
            info.version = "";
         }

         info.versionCode = jobj.optInt(StringDecoder.decryptString(new byte[]{}, 198));
         info.appSize = jobj.optInt(StringDecoder.decryptString(new byte[]{}, 62));
         info.md5 = jobj.optString(StringDecoder.decryptString(new byte[]{}, 10));
         if (JSONObject.NULL.toString().equals(info.md5)) {
            info.md5 = "";
         }

         info.url = jobj.optString(Base64Decryptor.decodeString(new byte[]{}, 123));
         if (JSONObject.NULL.toString().equals(info.url)) {
            info.url = "";
         }

         info.appLink = jobj.optString(Base64Decryptor.decodeString(new byte[]{}, 212));
         if (JSONObject.NULL.toString().equals(info.appLink)) {
            info.appLink = "";
         }

         info.icon = jobj.optString(StringDecoder.decryptString(new byte[]{}, 248));
         if (JSONObject.NULL.toString().equals(info.icon)) {
            info.icon = "";
         }

         info.appDescription = jobj.optString(Base64Decryptor.decodeString(new byte[]{}, 179));
         if (JSONObject.NULL.toString().equals(info.appDescription)) {
            info.appDescription = "";
         }

         info.appId = jobj.optString(StringDecoder.decryptString(new byte[]{}, 97));
         if (JSONObject.NULL.toString().equals(info.appId)) {
            info.appId = "";
         }

         info.marketUri = jobj.optString(StringDecoder.decryptString(new byte[]{}, 151));
         if (JSONObject.NULL.toString().equals(info.marketUri)) {
            info.marketUri = "";
         }

         // optBoolean yields false for a missing key, which matches the default that writeFields
         // skips.
         info.autoInstall = jobj.optBoolean(StringDecoder.decryptString(new byte[]{}, 167));
         info.autoOpen = jobj.optBoolean(StringDecoder.decryptString(new byte[]{}, 1));
         info.silentDownload = jobj.optBoolean(StringDecoder.decryptString(new byte[]{}, 224));
      }
   }

   private static JSONObject writeFields(AppDownloadInfo info, JSONObject jobj) {
      // Writes into the caller's object when one is supplied; only a null argument creates a fresh
      // one.
      JSONObject result = jobj;
      if (jobj == null) {
         result = new JSONObject();
      }

      // Zero is treated as unset and left out, so a type of 0 never appears in the output and a
      // reader falls back to optInt's own 0.
      if (info.type != 0) {
         JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 48), info.type);
      }

      // Null and empty strings are both skipped, and since parsing turns JSON null into "", such
      // values are not written back.
      if (info.appName != null && !info.appName.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 31), info.appName);
      }

      if (info.pkgName != null && !info.pkgName.equals("")) {
         JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 184), info.pkgName);
      }

      if (info.version != null && !info.version.equals("")) {
         JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 150), info.version);
      }

      if (info.versionCode != 0) {
         JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 209), info.versionCode);
      }

      if (info.appSize != 0) {
         JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 215), info.appSize);
      }

      if (info.md5 != null && !info.md5.equals("")) {
         JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 149), info.md5);
      }

      if (info.url != null && !info.url.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 81), info.url);
      }

      if (info.appLink != null && !info.appLink.equals("")) {
         JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 246), info.appLink);
      }

      if (info.icon != null && !info.icon.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 94), info.icon);
      }

      if (info.appDescription != null && !info.appDescription.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 199), info.appDescription);
      }

      if (info.appId != null && !info.appId.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 35), info.appId);
      }

      if (info.marketUri != null && !info.marketUri.equals("")) {
         JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 62), info.marketUri);
      }

      // Only true flags are written; false is left out because a reader's optBoolean already
      // returns false for a missing key.
      if (info.autoInstall) {
         JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 59), info.autoInstall);
      }

      if (info.autoOpen) {
         JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 31), info.autoOpen);
      }

      if (info.silentDownload) {
         JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 56), info.silentDownload);
      }

      return result;
   }
}
