/*
 * Lets a page subscribe to creative changes. handle stores the page's callback and registers a
 * listener with AdClickHandler. Each later onCreativeChanged wraps the id in CreativeIdParams and
 * delivers it to that callback through IoUtils.runOnUiThread. onDestroy unregisters the listener.
 * Only the latest callback is kept, so a second call replaces the first subscriber's callback.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.crypto.Base64Decryptor;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.core.actions.click.AdClickHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.jsbridge.HandlerCallback;
import com.kwad.sdk.utils.IoUtils;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.utils.Task;

import org.json.JSONObject;

public final class CreativeHandler extends BaseHandler {
   /**
    * Set by handle; while it is still null, change notifications are dropped.
    */
   private HandlerCallback callback;
   public CreativeHandler.CreativeListener listener = new CreativeHandler.CreativeListener() {
      @Override
      public final void onCreativeChanged(long creativeId) {
         if(CreativeHandler.this.callback != null) {
            IoUtils.runOnUiThread(new Task() {
               @Override
               public final void doTask() {
                  // The callback field is read again when the task runs, so a callback replaced
                  // after posting receives the id.
                  CreativeHandler.CreativeIdParams creativeIdParams = new CreativeHandler.CreativeIdParams();
                  creativeIdParams.creativeId = creativeId;
                  CreativeHandler.this.callback.onSuccess(creativeIdParams);
               }
            });
         }

      }
   };

   @Override
   @NonNull
   public final String getKey() {
      return StringDecoder.decryptString(new byte[0], 207);
   }

   @Override
   public final void onDestroy() {
      AdClickHandler.unregister(this.listener);
   }

   @Override
   public final void handle(String jsonParams, @NonNull HandlerCallback handlerCallback) {
      this.callback = handlerCallback;
      AdClickHandler.register(this.listener);
   }

   public interface CreativeListener {
      void onCreativeChanged(long creativeId);
   }

   public static final class CreativeIdParams implements JsonModel {
      public long creativeId;

      /**
       * Private, so instances are built only inside this class.
       */
      private CreativeIdParams() {
      }

      @Override
      public final void parseJson(@Nullable JSONObject jsonObject) {
      }

      @Override
      public final JSONObject toJson() {
         JSONObject jSONObject = new JSONObject();
         // The id goes under a single key; for example, creativeId 42 yields a one-entry object
         // holding 42.
         JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[0], 214), this.creativeId);
         return jSONObject;
      }
   }
}
