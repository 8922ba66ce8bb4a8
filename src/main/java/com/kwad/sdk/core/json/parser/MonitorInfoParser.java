/*
 * Copies the seven string fields of a CrashMonitorItem, covering app id, name and version, SDK
 * version, device model, OS version and device id, between the item and JSON. The overrides cast
 * the model and delegate to static helpers. Parsing reads every field and turns a JSON null into
 * an empty string; building skips null and empty fields, so empty and absent values look the same
 * in the output. Building writes into the caller's object when one is given and returns it,
 * otherwise into a new object.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.crash.online.monitor.config.CrashMonitorItem;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class MonitorInfoParser implements JsonParser2 {
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      // A model that is not a CrashMonitorItem makes this cast throw ClassCastException.
      parseMonitorInfo((CrashMonitorItem)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return buildMonitorInfoJson((CrashMonitorItem)model, json);
   }

   // optString yields the literal "null" for JSON nulls; such values are stored as empty strings
   private static void parseMonitorInfo(CrashMonitorItem item, JSONObject json) {
      // A null json leaves every field of the item as it was; a non-null one overwrites all seven,
      // with a missing key giving an empty string.
      if (json != null) {
         item.appId = json.optString(Base64Decryptor.decodeString(new byte[]{}, 22));
         String value = item.appId;
         // Comparing against NULL.toString() keeps a JSON null from surviving as four-letter text;
         // a field whose actual value is that text is emptied too.
         if (JSONObject.NULL.toString().equals(value)) {
            item.appId = "";
         }

         item.appName = json.optString(Base64Decryptor.decodeString(new byte[]{}, 163));
         value = item.appName;
         if (JSONObject.NULL.toString().equals(value)) {
            item.appName = "";
         }

         item.appVersion = json.optString(Base64Decryptor.decodeString(new byte[]{}, 198));
         value = item.appVersion;
         if (JSONObject.NULL.toString().equals(value)) {
            item.appVersion = "";
         }

         item.sdkVersion = json.optString(StringDecoder.decryptString(new byte[]{}, 219));
         value = item.sdkVersion;
         if (JSONObject.NULL.toString().equals(value)) {
            item.sdkVersion = "";
         }

         item.deviceModel = json.optString(StringDecoder.decryptString(new byte[]{}, 107));
         value = item.deviceModel;
         if (JSONObject.NULL.toString().equals(value)) {
            item.deviceModel = "";
         }

         item.osVersion = json.optString(StringDecoder.decryptString(new byte[]{}, 164));
         value = item.osVersion;
         if (JSONObject.NULL.toString().equals(value)) {
            item.osVersion = "";
         }

         item.deviceId = json.optString(StringDecoder.decryptString(new byte[]{}, 20));
         value = item.deviceId;
         if (JSONObject.NULL.toString().equals(value)) {
            item.deviceId = "";
         }
      }
   }

   // Only non-empty values are written
   private static JSONObject buildMonitorInfoJson(CrashMonitorItem item, JSONObject json) {
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      // Each field is checked separately in a fixed order; an empty or null appId is skipped,
      // while a non-empty one is passed to JsonUtils.putValue.
      String value = item.appId;
      if (value != null && !value.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 74), item.appId);
      }

      value = item.appName;
      if (value != null && !value.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 99), item.appName);
      }

      value = item.appVersion;
      if (value != null && !value.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 95), item.appVersion);
      }

      value = item.sdkVersion;
      if (value != null && !value.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 16), item.sdkVersion);
      }

      value = item.deviceModel;
      if (value != null && !value.equals("")) {
         JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 204), item.deviceModel);
      }

      value = item.osVersion;
      if (value != null && !value.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 87), item.osVersion);
      }

      // Because null and empty are both skipped, parsing this output again gives empty strings for
      // those fields, not null.
      value = item.deviceId;
      if (value != null && !value.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 151), item.deviceId);
      }

      return result;
   }
}
