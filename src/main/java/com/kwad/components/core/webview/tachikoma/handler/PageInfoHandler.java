/*
 * Parses the page's JSON into a PageInfo and requires subclasses to act on it through handleInfo;
 * the callback is not answered.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.core.webview.tachikoma.model.PageInfo;
import com.kwad.sdk.core.webview.jsbridge.HandlerCallback;
import com.kwad.sdk.core.webview.jsbridge.WebJsHandler;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class PageInfoHandler implements WebJsHandler {
   @Override
   public final void onDestroy() {
   }

   /**
    * Runs only when parsing succeeds.
    */
   public abstract void handleInfo(PageInfo pageInfo);

   @Override
   public final void handle(String jsonParams, @NonNull HandlerCallback handlerCallback) {
      PageInfo pageInfo = new PageInfo();

      try {
         pageInfo.parseJson(new JSONObject(jsonParams));
         this.handleInfo(pageInfo);
      } catch (JSONException e) {
         // Malformed JSON is printed and handleInfo is skipped.
         e.printStackTrace();
      }

   }

   @Override
   @NonNull
   public final String getKey() {
      return StringDecoder.decryptString(new byte[0], 125);
   }
}
