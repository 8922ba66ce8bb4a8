/*
 * Copies text from a web page into the device clipboard through ClipboardUtils, then reports
 * success or an error code to the page's callback. The Context is held only through a weak
 * reference. Once that context is gone, handle returns without calling the callback at all.
 */
package com.kwad.components.core.webview.jshandler.handlers;

import android.content.Context;

import androidx.annotation.NonNull;

import com.strings.codec.runtime.StringDecoder;
import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.JsonParseable;
import com.kwad.sdk.core.webview.jsbridge.HandlerCallback;
import com.kwad.sdk.core.webview.jsbridge.WebJsHandler;
import com.kwad.sdk.utils.ClipboardUtils;

import java.lang.ref.WeakReference;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class ClipboardHandler implements WebJsHandler {
   /**
    * Weak so that this handler does not keep the context reachable on its own.
    */
   private final WeakReference<Context> contextRef;

   public ClipboardHandler(Context context) {
      this.contextRef = new WeakReference<>(context);
   }

   @Override
   public final void onDestroy() {
   }

   @Override
   public final void handle(String jsonParams, @NonNull HandlerCallback handlerCallback) {
      try {
         Context context;
         if(this.contextRef.get() != null) {
            context = this.contextRef.get();
         } else {
            context = null;
         }

         // With no context, neither onSuccess nor onError fires, so the page gets no answer.
         if (context != null) {
            ClipboardParams clipboardParams = new ClipboardParams();
            // The JSON's text field fills ClipboardParams. Malformed JSON throws and is absorbed
            // by the catch below, again leaving the callback unanswered.
            clipboardParams.parseJson(new JSONObject(jsonParams));
            boolean result = ClipboardUtils.copyText(context, StringDecoder.decryptString(new byte[0], 133), clipboardParams.text);
            if (result) {
               handlerCallback.onSuccess(null);
            } else {
               // A false result from copyText is reported as error code -1.
               handlerCallback.onError(-1, Base64Decryptor.decodeString(new byte[0], 226));
            }
         }
      } catch (Throwable t) {
      }
   }

   @Override
   @NonNull
   public final String getKey() {
      return StringDecoder.decryptString(new byte[0], 128);
   }

   @KsJson
   public static class ClipboardParams extends JsonParseable {
      public String text;
   }
}
