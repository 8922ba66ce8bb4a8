/*
 * Adapts a JsMethod call into a typed JsStatusData for subclasses. When the first argument is a
 * String, it is parsed as JSON and the result is handed to handleParams.
 */
package com.kwad.components.core.webview.tachikoma.jscall;

import androidx.annotation.Nullable;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.core.webview.jshandler.JsStatusBridge;
import com.kwad.sdk.components.JsMethod;
import com.kwad.sdk.core.log.Logger2;

import org.json.JSONObject;

public abstract class JsApiCall implements JsMethod {
   public abstract void handleParams(JsStatusBridge.JsStatusData statusData);

   @Override
   public final Object call(@Nullable Object... args) {
      try {
         // Default JSON text, used when args is null or empty, or when its first element is not a
         // String.
         String defaultJson = StringDecoder.decryptString(new byte[]{ 118 }, 51);
         if (args != null && args.length > 0 && args[0] instanceof String) {
            defaultJson = (String) args[0];
         }
         JsStatusBridge.JsStatusData statusData = new JsStatusBridge.JsStatusData();
         statusData.parseJson(new JSONObject(defaultJson));
         this.handleParams(statusData);
      } catch (Throwable t) {
         // Any failure, including malformed JSON or an exception from handleParams, is logged and
         // swallowed; call returns null either way.
         Logger2.printStackTraceOnly(t);
      }
      return null;
   }
}
