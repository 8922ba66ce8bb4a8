/*
 * Converts AdProductInfo between JSON and its fields: six text fields (icon, name, price, original
 * price, volume, rating), a list of CouponInfo entries and a nested SpikeInfo. parseJson casts the
 * model and reads each string with optString, mapping a literal null to empty. toJson writes only
 * non-empty strings but always hands the coupon list and the spike model to JsonUtils. A string
 * left empty by parsing therefore disappears from the rebuilt JSON.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.CouponInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import app.crypto.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdProductInfoParser implements JsonParser2 {
   @Override
   public final void parseJson(JsonModel model, JSONObject object) {
      parseFields((AdProductInfo)model, object);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject object) {
      return buildJson((AdProductInfo)model, object);
   }

   /**
    * A null object changes nothing. Otherwise every field listed here is overwritten, and a
    * missing string key gives "" from optString.
    */
   private static void parseFields(AdProductInfo info, JSONObject object) {
      if (object != null) {
         // optString yields "null" for a JSON null; store it as empty instead
         info.icon = object.optString(Base64Decryptor.decodeString(new byte[]{}, 83));
         if (JSONObject.NULL.toString().equals(info.icon)) {
            info.icon = "";
         }

         info.name = object.optString(StringDecoder.decryptString(new byte[]{}, 219));
         if (JSONObject.NULL.toString().equals(info.name)) {
            info.name = "";
         }

         info.price = object.optString(Base64Decryptor.decodeString(new byte[]{}, 20));
         if (JSONObject.NULL.toString().equals(info.price)) {
            info.price = "";
         }

         info.originPrice = object.optString(StringDecoder.decryptString(new byte[]{}, 151));
         if (JSONObject.NULL.toString().equals(info.originPrice)) {
            info.originPrice = "";
         }

         // The list is reset to empty before reading, so a missing array key clears old coupons
         // instead of keeping them.
         info.couponList = new ArrayList();
         JSONArray array = object.optJSONArray(Base64Decryptor.decodeString(new byte[]{}, 168));
         if (array != null) {
            int i = 0;

            while(true) {
               if (i >= array.length()) {
                  break;
               }

               // A fresh CouponInfo is made for each index, in array order. It is added even when
               // the element is not an object and optJSONObject hands null to its parseJson.
               BaseJsonModel coupon = new CouponInfo();
               coupon.parseJson(array.optJSONObject(i));
               ((List) info.couponList).add(coupon);
               ++i;
            }
         }

         info.volume = object.optString(Base64Decryptor.decodeString(new byte[]{}, 60));
         if (JSONObject.NULL.toString().equals(info.volume)) {
            info.volume = "";
         }

         info.rating = object.optString(StringDecoder.decryptString(new byte[]{}, 3));
         if (JSONObject.NULL.toString().equals(info.rating)) {
            info.rating = "";
         }

         // The spike model is always replaced, and its parseJson receives null when the key is
         // absent or not an object.
         info.seckillInfo = new AdProductInfo.SpikeInfo();
         info.seckillInfo.parseJson(object.optJSONObject(StringDecoder.decryptString(new byte[]{}, 23)));
      }

   }

   private static JSONObject buildJson(AdProductInfo info, JSONObject object) {
      // A given object is reused, so its existing keys remain alongside the ones written here.
      JSONObject json = object;
      if (object == null) {
         json = new JSONObject();
      }

      if (info.icon != null && !info.icon.equals("")) {
         JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 116), info.icon);
      }

      if (info.name != null && !info.name.equals("")) {
         JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 61), info.name);
      }

      if (info.price != null && !info.price.equals("")) {
         JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 213), info.price);
      }

      if (info.originPrice != null && !info.originPrice.equals("")) {
         JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 144), info.originPrice);
      }

      // Coupons are passed without any emptiness check, unlike the strings around them.
      JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 69), info.couponList);
      if (info.volume != null && !info.volume.equals("")) {
         JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 58), info.volume);
      }

      if (info.rating != null && !info.rating.equals("")) {
         JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 155), info.rating);
      }

      // The spike model is written regardless of whether its source key existed during parsing.
      JsonUtils.putModel(json, Base64Decryptor.decodeString(new byte[]{}, 200), info.seckillInfo);
      return json;
   }
}
