/*
 * Converts NetworkMetrics, a flat record of one request's phase start times, costs, sizes, flags
 * and outcome codes, to and from JSON. parseJson and toJson cast the generic model and hand off to
 * private static helpers that walk the fields in the same order. Reading fills every field,
 * defaulting missing numbers to 0 and missing or JSON-null strings to "". Writing emits only
 * fields that differ from those defaults, into the passed object or a new one. Because absent and
 * zero look alike, a real measured value of 0 is not written and reads back as 0 anyway.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.network.NetworkMetrics;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class NetworkTimingInfoParser implements JsonParser2 {
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      parseFrom((NetworkMetrics) model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return writeTo((NetworkMetrics) model, json);
   }

   /**
    * A null json leaves every metric as it was. Otherwise every field is overwritten, including
    * those the object lacks, which become 0 or "". As a result, values from an earlier parse do
    * not survive.
    */
   private static void parseFrom(NetworkMetrics metrics, JSONObject json) {
      if (json != null) {
         // Times, costs and sizes go through optLong. A value stored as a double such as 12.9 is
         // truncated to 12, and a non-numeric one becomes 0.
         metrics.requestStartTime = json.optLong(Base64Decryptor.decodeString(new byte[0], 36));
         metrics.dnsStartTime = json.optLong(StringDecoder.decryptString(new byte[0], 34));
         metrics.dnsCost = json.optLong(StringDecoder.decryptString(new byte[0], 173));
         // dnsFromCache is read with optInt, not optBoolean, so a JSON true here yields 0 rather
         // than 1. The same holds for the other int fields such as hasData and connectionReused.
         metrics.dnsFromCache = json.optInt(StringDecoder.decryptString(new byte[0], 247));
         metrics.connectStartTime = json.optLong(StringDecoder.decryptString(new byte[0], 189));
         metrics.connectCost = json.optLong(Base64Decryptor.decodeString(new byte[0], 161));
         metrics.tlsStartTime = json.optLong(Base64Decryptor.decodeString(new byte[0], 81));
         metrics.tlsCost = json.optLong(StringDecoder.decryptString(new byte[0], 169));
         metrics.requestSendStartTime = json.optLong(StringDecoder.decryptString(new byte[0], 56));
         metrics.requestSendCost = json.optLong(StringDecoder.decryptString(new byte[0], 226));
         metrics.requestBodySize = json.optLong(Base64Decryptor.decodeString(new byte[0], 195));
         metrics.waitingCost = json.optLong(Base64Decryptor.decodeString(new byte[0], 169));
         metrics.responseStartTime = json.optLong(StringDecoder.decryptString(new byte[0], 151));
         metrics.responseCost = json.optLong(Base64Decryptor.decodeString(new byte[0], 223));
         metrics.responseBodySize = json.optLong(StringDecoder.decryptString(new byte[0], 203));
         metrics.totalCost = json.optLong(Base64Decryptor.decodeString(new byte[0], 180));
         metrics.endTime = json.optLong(Base64Decryptor.decodeString(new byte[0], 23));
         metrics.hasData = json.optInt(Base64Decryptor.decodeString(new byte[0], 158));
         // errorReason and protocol are the only string fields. Each is compared with the text
         // "null" that optString returns for a JSON null and reset to "".
         metrics.errorReason = json.optString(Base64Decryptor.decodeString(new byte[0], 17));
         if (JSONObject.NULL.toString().equals(metrics.errorReason)) {
            metrics.errorReason = "";
         }

         metrics.retryCount = json.optInt(Base64Decryptor.decodeString(new byte[0], 172));
         metrics.result = json.optInt(Base64Decryptor.decodeString(new byte[0], 110));
         metrics.downloadSize = json.optLong(Base64Decryptor.decodeString(new byte[0], 233));
         metrics.protocol = json.optString(StringDecoder.decryptString(new byte[0], 153));
         if (JSONObject.NULL.toString().equals(metrics.protocol)) {
            metrics.protocol = "";
         }

         metrics.connectionReused = json.optInt(StringDecoder.decryptString(new byte[0], 190));
         metrics.networkType = json.optInt(Base64Decryptor.decodeString(new byte[0], 205));
         // optInt parses numeric strings, so "200" becomes 200, while "2xx" falls back to 0.
         metrics.statusCode = json.optInt(StringDecoder.decryptString(new byte[0], 234));
         metrics.sampleRate = json.optInt(StringDecoder.decryptString(new byte[0], 77));
      }
   }

   /**
    * Longs are checked against 0L, ints against 0, and strings against null and "". For example,
    * metrics whose requestStartTime is 1000 and whose other fields are all 0 or "" add exactly one
    * entry to the target.
    */
   private static JSONObject writeTo(NetworkMetrics metrics, JSONObject json) {
      JSONObject target = json;
      // When the caller passes an object, it is filled in place. Keys it already holds that are
      // not written here stay as they were.
      if (json == null) {
         target = new JSONObject();
      }

      if (metrics.requestStartTime != 0L) {
         JsonUtils.putValue(target, StringDecoder.decryptString(new byte[0], 154), metrics.requestStartTime);
      }

      if (metrics.dnsStartTime != 0L) {
         JsonUtils.putValue(target, Base64Decryptor.decodeString(new byte[0], 234), metrics.dnsStartTime);
      }

      if (metrics.dnsCost != 0L) {
         JsonUtils.putValue(target, StringDecoder.decryptString(new byte[0], 17), metrics.dnsCost);
      }

      if (metrics.dnsFromCache != 0) {
         JsonUtils.putValue(target, StringDecoder.decryptString(new byte[0], 63), metrics.dnsFromCache);
      }

      if (metrics.connectStartTime != 0L) {
         JsonUtils.putValue(target, StringDecoder.decryptString(new byte[0], 147), metrics.connectStartTime);
      }

      if (metrics.connectCost != 0L) {
         JsonUtils.putValue(target, StringDecoder.decryptString(new byte[0], 5), metrics.connectCost);
      }

      if (metrics.tlsStartTime != 0L) {
         JsonUtils.putValue(target, StringDecoder.decryptString(new byte[0], 128), metrics.tlsStartTime);
      }

      if (metrics.tlsCost != 0L) {
         JsonUtils.putValue(target, StringDecoder.decryptString(new byte[0], 240), metrics.tlsCost);
      }

      if (metrics.requestSendStartTime != 0L) {
         JsonUtils.putValue(target, StringDecoder.decryptString(new byte[0], 84), metrics.requestSendStartTime);
      }

      if (metrics.requestSendCost != 0L) {
         JsonUtils.putValue(target, Base64Decryptor.decodeString(new byte[0], 244), metrics.requestSendCost);
      }

      if (metrics.requestBodySize != 0L) {
         JsonUtils.putValue(target, Base64Decryptor.decodeString(new byte[0], 237), metrics.requestBodySize);
      }

      if (metrics.waitingCost != 0L) {
         JsonUtils.putValue(target, StringDecoder.decryptString(new byte[0], 218), metrics.waitingCost);
      }

      if (metrics.responseStartTime != 0L) {
         JsonUtils.putValue(target, Base64Decryptor.decodeString(new byte[0], 45), metrics.responseStartTime);
      }

      if (metrics.responseCost != 0L) {
         JsonUtils.putValue(target, StringDecoder.decryptString(new byte[0], 253), metrics.responseCost);
      }

      if (metrics.responseBodySize != 0L) {
         JsonUtils.putValue(target, Base64Decryptor.decodeString(new byte[0], 104), metrics.responseBodySize);
      }

      if (metrics.totalCost != 0L) {
         JsonUtils.putValue(target, Base64Decryptor.decodeString(new byte[0], 24), metrics.totalCost);
      }

      if (metrics.endTime != 0L) {
         JsonUtils.putValue(target, StringDecoder.decryptString(new byte[0], 55), metrics.endTime);
      }

      if (metrics.hasData != 0) {
         JsonUtils.putValue(target, StringDecoder.decryptString(new byte[0], 239), metrics.hasData);
      }

      // The null test must come before equals; in the other order, a null errorReason would throw
      // NullPointerException.
      if (metrics.errorReason != null && !metrics.errorReason.equals("")) {
         JsonUtils.putValue(target, Base64Decryptor.decodeString(new byte[0], 95), metrics.errorReason);
      }

      if (metrics.retryCount != 0) {
         JsonUtils.putValue(target, Base64Decryptor.decodeString(new byte[0], 43), metrics.retryCount);
      }

      if (metrics.result != 0) {
         JsonUtils.putValue(target, StringDecoder.decryptString(new byte[0], 242), metrics.result);
      }

      if (metrics.downloadSize != 0L) {
         JsonUtils.putValue(target, Base64Decryptor.decodeString(new byte[0], 108), metrics.downloadSize);
      }

      if (metrics.protocol != null && !metrics.protocol.equals("")) {
         JsonUtils.putValue(target, StringDecoder.decryptString(new byte[0], 159), metrics.protocol);
      }

      if (metrics.connectionReused != 0) {
         JsonUtils.putValue(target, Base64Decryptor.decodeString(new byte[0], 156), metrics.connectionReused);
      }

      if (metrics.networkType != 0) {
         JsonUtils.putValue(target, StringDecoder.decryptString(new byte[0], 255), metrics.networkType);
      }

      if (metrics.statusCode != 0) {
         JsonUtils.putValue(target, Base64Decryptor.decodeString(new byte[0], 88), metrics.statusCode);
      }

      // sampleRate is the last field written. A rate of 0 cannot be told apart from an unset one,
      // so it is left out.
      if (metrics.sampleRate != 0) {
         JsonUtils.putValue(target, Base64Decryptor.decodeString(new byte[0], 94), metrics.sampleRate);
      }

      return target;
   }
}
