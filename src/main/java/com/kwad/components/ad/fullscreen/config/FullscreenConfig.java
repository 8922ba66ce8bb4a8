/*
 * Declares three integer config items and builds each one in the static initializer from a decoded
 * key and a default value. The init method is empty, so calling it from SdkConfigs only forces the
 * class to load and run that initializer.
 */
package com.kwad.components.ad.fullscreen.config;

import com.strings.codec.runtime.StringDecoder;
import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.sdk.core.config.SdkConfigs;
import com.kwad.sdk.core.config.item.IntConfigItem;

import app.crypto.Base64Decryptor;

public final class FullscreenConfig {
   public static IntConfigItem fullscreenItemFirst;
   public static IntConfigItem fullscreenItemSecond;
   public static IntConfigItem fullscreenItemThird;

   static {
      byte[] encoded = new byte[0];
      Integer defaultValue = 0;
      fullscreenItemFirst = new IntConfigItem(Base64Decryptor.decodeString(encoded, 184), defaultValue);
      encoded = new byte[0];
      // Unlike the other two items, this one uses StringDecoder and has a default of 5 rather than
      // the shared zero.
      fullscreenItemSecond = new IntConfigItem(StringDecoder.decryptString(encoded, 78), 5);
      encoded = new byte[0];
      fullscreenItemThird = new IntConfigItem(Base64Decryptor.decodeString(encoded, 203), defaultValue);
   }

   /**
    * The body is empty on purpose: invoking this static method triggers class initialization,
    * which builds the three items before SdkConfigs uses them.
    */
   @InvokeBy(
      invokerClass = SdkConfigs.class,
      methodId = "initConfigList"
   )
   public static void init() {
   }
}
