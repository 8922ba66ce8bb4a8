/*
 * Reports mute state to the page in two ways. On each call it asks the optional MuteProvider and
 * answers with a TachikomaSoundState. sendMuteInfo can push a state through the inherited
 * sendModel at any time.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import app.crypto.Base64Decryptor;

import com.kwad.components.core.webview.tachikoma.model.TachikomaSoundState;
import com.kwad.sdk.core.webview.jsbridge.HandlerCallback;

public final class MuteHandler extends BaseHandler {
   /**
    * Set after construction; until then a call gets only the base handling and no direct answer.
    */
   private MuteHandler.MuteProvider muteProvider;

   public final void setMuteProvider(MuteHandler.MuteProvider muteProvider) {
      this.muteProvider = muteProvider;
   }

   public final void sendMuteInfo(TachikomaSoundState tachikomaSoundState) {
      super.sendModel(tachikomaSoundState);
   }

   @Override
   @NonNull
   public final String getKey() {
      return Base64Decryptor.decodeString(new byte[0], 96);
   }

   @Override
   public final void handle(String jsonParams, @NonNull HandlerCallback handlerCallback) {
      super.handle(jsonParams, handlerCallback);
      MuteHandler.MuteProvider muteProvider = this.muteProvider;
      if(muteProvider != null) {
         TachikomaSoundState tachikomaSoundState = new TachikomaSoundState();
         // The provider is asked afresh on each call, so the answer reflects the mute state at
         // that moment.
         tachikomaSoundState.muted = muteProvider.isMuted();
         handlerCallback.onSuccess(tachikomaSoundState);
      }

   }

   public interface MuteProvider {
      boolean isMuted();
   }
}
