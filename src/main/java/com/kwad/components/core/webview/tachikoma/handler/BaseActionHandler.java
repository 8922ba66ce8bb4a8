/*
 * Turns every call from the page into a call of onInvoke, ignoring the JSON argument and never
 * answering the callback; subclasses override onInvoke to act.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.webview.jsbridge.HandlerCallback;
import com.kwad.sdk.core.webview.jsbridge.WebJsHandler;

public class BaseActionHandler implements WebJsHandler {
   @Override
   public final void onDestroy() {
   }

   @Override
   public final void handle(String jsonParams, @NonNull HandlerCallback handlerCallback) {
      this.onInvoke();
   }

   /**
    * Empty by default, so a plain instance does nothing.
    */
   public void onInvoke() {
   }

   @Override
   @NonNull
   public final String getKey() {
      return StringDecoder.decryptString(new byte[0], 91);
   }
}
