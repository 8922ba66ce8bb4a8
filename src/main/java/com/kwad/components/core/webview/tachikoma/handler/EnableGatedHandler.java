/*
 * Forwards EnableState models through the inherited sendModel only while the enable flag is set.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import app.crypto.Base64Decryptor;

import com.kwad.components.core.webview.tachikoma.model.EnableState;
import com.kwad.sdk.core.webview.jsbridge.HandlerCallback;

public final class EnableGatedHandler extends BaseHandler {
   /**
    * Starts true and nothing in this class changes it, so send forwards every model.
    */
   private boolean enable = true;

   public final void send(EnableState enableState) {
      if(this.enable) {
         super.sendModel(enableState);
      }
   }

   @Override
   public final void handle(String param, @NonNull HandlerCallback callBack) {
      // Adds nothing to the base handling.
      super.handle(param, callBack);
   }

   @Override
   @NonNull
   public final String getKey() {
      return Base64Decryptor.decodeString(new byte[0], 175);
   }
}
