/*
 * Converts an AppInfo model to and from an org.json object, with fromJson and toJson each casting
 * the generic JsonModel and handing off to a private static helper. Key names are not literals but
 * are produced at call time by StringDecoder.decryptString or Base64Decryptor.decodeString.
 * Reading fills empty or zero defaults for absent keys, and writing leaves out fields that hold
 * those defaults, so they read back the same.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.core.webview.jshandler.AppInfoHandler.AppInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class AppInfoJsonParser implements JsonParser2 {
   /**
    * Casts to AppInfo, so any other JsonModel throws ClassCastException; a null json leaves every
    * model field unchanged.
    */
   @Override
   public final void fromJson(JsonModel model, JSONObject json) {
      parseFields((AppInfo)model, json);
   }

   /**
    * Returns the object the fields went into: the caller's json when it is non-null, otherwise a
    * fresh JSONObject.
    */
   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return writeFields((AppInfo)model, json);
   }

   /**
    * String fields use optString, which gives an empty string for a missing key and the text of
    * JSONObject.NULL for an explicit JSON null.
    */
   private static void parseFields(AppInfo model, JSONObject json) {
      if (json != null) {
         model.appName = json.optString(StringDecoder.decryptString(new byte[0], 19));
         // Turns an explicit JSON null back into an empty string; a stored string with the same
         // text is turned into an empty string too.
         if (JSONObject.NULL.toString().equals(model.appName)) {
            model.appName = "";
         }

         model.pkgName = json.optString(StringDecoder.decryptString(new byte[0], 210));
         if (JSONObject.NULL.toString().equals(model.pkgName)) {
            model.pkgName = "";
         }

         model.version = json.optString(StringDecoder.decryptString(new byte[0], 255));
         if (JSONObject.NULL.toString().equals(model.version)) {
            model.version = "";
         }

         // optInt and optLong yield 0 when the key is absent or its value cannot be converted to a
         // number.
         model.versionCode = json.optInt(Base64Decryptor.decodeString(new byte[0], 18));
         model.fileSize = json.optLong(StringDecoder.decryptString(new byte[0], 124));
         model.md5 = json.optString(Base64Decryptor.decodeString(new byte[0], 188));
         if (JSONObject.NULL.toString().equals(model.md5)) {
            model.md5 = "";
         }

         model.url = json.optString(StringDecoder.decryptString(new byte[0], 154));
         if (JSONObject.NULL.toString().equals(model.url)) {
            model.url = "";
         }

         model.icon = json.optString(StringDecoder.decryptString(new byte[0], 171));
         if (JSONObject.NULL.toString().equals(model.icon)) {
            model.icon = "";
         }

         model.extra = json.optString(StringDecoder.decryptString(new byte[0], 89));
         if (JSONObject.NULL.toString().equals(model.extra)) {
            model.extra = "";
         }

      }
   }

   /**
    * Writes into the caller's object rather than a copy, skipping null, empty or zero fields; for
    * example, a model with only appName and versionCode set produces exactly two entries.
    */
   private static JSONObject writeFields(AppInfo model, JSONObject json) {
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      if (model.appName != null && !model.appName.equals("")) {
         JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[0], 222), model.appName);
      }

      if (model.pkgName != null && !model.pkgName.equals("")) {
         JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[0], 170), model.pkgName);
      }

      if (model.version != null && !model.version.equals("")) {
         JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[0], 191), model.version);
      }

      if (model.versionCode != 0) {
         JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[0], 198), model.versionCode);
      }

      if (model.fileSize != 0L) {
         JsonUtils.putValue(result, StringDecoder.decryptString(new byte[0], 173), model.fileSize);
      }

      if (model.md5 != null && !model.md5.equals("")) {
         JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[0], 170), model.md5);
      }

      if (model.url != null && !model.url.equals("")) {
         JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[0], 241), model.url);
      }

      if (model.icon != null && !model.icon.equals("")) {
         JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[0], 201), model.icon);
      }

      if (model.extra != null && !model.extra.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decryptString(new byte[0], 100), model.extra);
      }

      return result;
   }
}
