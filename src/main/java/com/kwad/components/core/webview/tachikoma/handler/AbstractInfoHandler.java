/*
 * Parses the page's JSON argument into a TachikomaPageInfo and hands it to handleInfo, which does
 * nothing here and can be overridden by subclasses. The HandlerCallback is never answered.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import app.crypto.Base64Decryptor;

import com.kwad.components.core.webview.tachikoma.model.TachikomaPageInfo;
import com.kwad.sdk.core.webview.jsbridge.HandlerCallback;
import com.kwad.sdk.core.webview.jsbridge.WebJsHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class AbstractInfoHandler implements WebJsHandler {
   @Override
   public final void onDestroy() {
   }

   /**
    * Called only after parsing succeeds; the default body ignores the info.
    */
   public void handleInfo(TachikomaPageInfo tachikomaPageInfo) {
   }

   @Override
   public final void handle(String jsonParams, @NonNull HandlerCallback handlerCallback) {
      TachikomaPageInfo ratioInfo = new TachikomaPageInfo();

      try {
         ratioInfo.parseJson(new JSONObject(jsonParams));
         this.handleInfo(ratioInfo);
      } catch (JSONException e) {
         e.printStackTrace();
      }

   }

   @Override
   @NonNull
   public final String getKey() {
      return Base64Decryptor.decodeString(new byte[0], 101);
   }
}
