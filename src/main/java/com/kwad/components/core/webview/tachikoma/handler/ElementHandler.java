/*
 * Returns the ViewParams given at construction to every caller via onSuccess, ignoring the JSON
 * argument.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import app.crypto.Base64Decryptor;

import com.kwad.components.core.webview.tachikoma.model.ViewParams;
import com.kwad.sdk.core.webview.jsbridge.HandlerCallback;
import com.kwad.sdk.core.webview.jsbridge.WebJsHandler;

public final class ElementHandler implements WebJsHandler {
   private ViewParams element;

   public ElementHandler(ViewParams viewParams) {
      this.element = viewParams;
   }

   @Override
   public final void onDestroy() {
   }

   @Override
   public final void handle(String jsonParams, @NonNull HandlerCallback handlerCallback) {
      ViewParams viewParams = this.element;
      // With null params the callback is never answered, so the page gets neither success nor
      // error.
      if(viewParams != null) {
         handlerCallback.onSuccess(viewParams);
      }

   }

   @Override
   @NonNull
   public final String getKey() {
      return Base64Decryptor.decodeString(new byte[0], 242);
   }
}
