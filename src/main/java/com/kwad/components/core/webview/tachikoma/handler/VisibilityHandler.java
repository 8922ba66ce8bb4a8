/*
 * Sends a visibility value to the page by wrapping it in a TKPageConfig and passing it to the
 * inherited sendModel; incoming calls go straight to the base handling.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import app.crypto.Base64Decryptor;

import com.kwad.components.core.webview.tachikoma.model.TKPageConfig;
import com.kwad.sdk.core.webview.jsbridge.HandlerCallback;

public final class VisibilityHandler extends BaseHandler {
   @Override
   public final void handle(String jsonParams, @NonNull HandlerCallback handlerCallback) {
      super.handle(jsonParams, handlerCallback);
   }

   public final void sendVisibility(int visibility) {
      TKPageConfig tkPageConfig = new TKPageConfig();
      // The int is passed through unchecked; its meaning is set by whoever calls sendVisibility.
      tkPageConfig.visibility = visibility;
      super.sendModel(tkPageConfig);
   }

   @Override
   @NonNull
   public final String getKey() {
      return Base64Decryptor.decodeString(new byte[0], 197);
   }
}
