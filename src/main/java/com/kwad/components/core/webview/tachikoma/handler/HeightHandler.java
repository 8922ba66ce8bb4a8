/*
 * Reports a height from an injected HeightProvider to the page. Each call asks the provider for an
 * int and sends it back through onSuccess as a one-field JSON object. Without a provider, the
 * callback is left unanswered.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.crypto.Base64Decryptor;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.jsbridge.HandlerCallback;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class HeightHandler extends BaseHandler {
   /**
    * Final and set once in the constructor; it may be null.
    */
   private final HeightProvider heightProvider;

   public HeightHandler(HeightProvider heightProvider) {
      this.heightProvider = heightProvider;
   }

   @Override
   public final void handle(String jsonParams, @NonNull HandlerCallback handlerCallback) {
      HeightHandler.HeightResult heightResult = new HeightHandler.HeightResult();
      HeightProvider heightProvider = this.heightProvider;
      if (heightProvider != null) {
         // getHeight is annotated @MainThread, so handle has to run on the main thread to respect
         // that contract.
         heightResult.height = heightProvider.getHeight();
         handlerCallback.onSuccess(heightResult);
      }
   }

   @Override
   @NonNull
   public final String getKey() {
      return Base64Decryptor.decodeString(new byte[0], 121);
   }

   @Override
   public final void onDestroy() {
   }

   public interface HeightProvider {
      @MainThread
      int getHeight();
   }

   public static final class HeightResult implements JsonModel {
      public int height;

      /**
       * Only built inside this class, by handle.
       */
      private HeightResult() {
      }

      @Override
      public final void parseJson(@Nullable JSONObject jsonObject) {
      }

      @Override
      public final JSONObject toJson() {
         JSONObject jSONObject = new JSONObject();
         // For example, a height of 300 becomes a JSON object with one entry whose value is 300.
         // parseJson stays empty because the result only goes outward.
         JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[0], 171), this.height);
         return jSONObject;
      }
   }
}
