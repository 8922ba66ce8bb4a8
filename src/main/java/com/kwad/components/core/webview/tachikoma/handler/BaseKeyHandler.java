/*
 * Adds only a fixed bridge key to BaseHandler; all handling behaviour is inherited.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.strings.codec.runtime.StringDecoder;

public class BaseKeyHandler extends BaseHandler {
   @Override
   @NonNull
   public final String getKey() {
      return StringDecoder.decryptString(new byte[0], 142);
   }
}
