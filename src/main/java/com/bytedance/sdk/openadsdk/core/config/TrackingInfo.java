/*
 * Keeps the type, name and url read from a JSON object, together with a reference to that object,
 * plus a clicked flag that starts false and changes only through setClicked.
 */
package com.bytedance.sdk.openadsdk.core.config;

import com.strings.codec.runtime.StringDecoder;

import com.bytedance.sdk.openadsdk.core.ugeno.template.TemplateProps;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public class TrackingInfo {
   private String url;
   private String name;
   private boolean clicked;
   private JSONObject rawJson;
   private int type;

   public TrackingInfo(JSONObject json) {
      // With null JSON, url, name and rawJson stay null and type stays 0.
      if (json != null) {
         // Stores the caller's object itself, so later changes to it show through getRawJson and
         // getExtras.
         this.rawJson = json;
         this.type = json.optInt(StringDecoder.decode(new byte[]{}, 165));
         this.name = json.optString(StringDecoder.decode(new byte[]{}, 5));
         this.url = json.optString(Base64Decryptor.decrypt(new byte[]{}, 50));
      }
      TemplateProps props = new TemplateProps();
      props.setUrl(getUrl());
      props.setName(getName());
   }

   public String getUrl() {
      return url;
   }

   public int getType() {
      return type;
   }

   public String getName() {
      return name;
   }

   /**
    * @return 可代替getRawJson
    */
   public JSONObject getExtras() {
      return rawJson;
   }

   /**
    * Returns the same reference as getExtras.
    */
   public JSONObject getRawJson() {
      return rawJson;
   }

   public boolean isClicked() {
      return clicked;
   }

   public void setClicked(boolean clicked) {
      this.clicked = clicked;
   }
}
