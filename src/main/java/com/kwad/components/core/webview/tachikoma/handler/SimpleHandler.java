/*
 * Pushes TachikomaStateModel values to the page through the inherited sendModel under its own
 * bridge key; incoming calls use BaseHandler's handling unchanged.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import app.crypto.Base64Decryptor;

import com.kwad.components.core.webview.tachikoma.model.TachikomaStateModel;

public final class SimpleHandler extends BaseHandler {
   public final void sendResult(TachikomaStateModel tachikomaStateModel) {
      super.sendModel(tachikomaStateModel);
   }

   @Override
   @NonNull
   public final String getKey() {
      return Base64Decryptor.decodeString(new byte[0], 109);
   }
}
