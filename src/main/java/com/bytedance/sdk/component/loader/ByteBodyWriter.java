/*
 * Chooses the next pipeline step for a byte body already in hand and passes it to the request. The
 * choice depends on the request's load mode and on format checks of the bytes. The body length is
 * recorded on the request before any branching.
 */
package com.bytedance.sdk.component.loader;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.image.NetResponse;
import com.bytedance.sdk.component.loader.core.LoadRequest;
import com.bytedance.sdk.component.loader.core.util.FormatUtils;

import app.crypto.Base64Decryptor;

public class ByteBodyWriter implements ResponseWriter {
   private byte[] data;
   private NetResponse listener;

   public ByteBodyWriter(byte[] data, NetResponse listener) {
      this.data = data;
      this.listener = listener;
   }

   @Override
   public void process(LoadRequest  request) {
      int mode =  request.getLoadMode();

      PipelineStep step;
      // This reads data's length, so a null array throws NullPointerException here before any step
      // is chosen.
      request.setDataLength(this.data.length);
      switch(mode) {
      // For modes other than 2 and 3, pass-through bytes become a result flagged true, and bytes
      // needing decoding go to the decode step. Anything else becomes a result flagged false.
      default:
         if (FormatUtils.isPassThrough(this.data)) {
            step = new ResultStep(this.data, this.data, this.listener, true);
         } else if (FormatUtils.needsDecoding(this.data)) {
            step = new ByteDecodeStep(this.data, this.listener);
         } else {
            step = new ResultStep(this.data, this.data, this.listener, false);
         }
         break;
      case 2:
         if (FormatUtils.needsDecoding(this.data)) {
            step = new ByteDecodeStep(this.data, this.listener);
         } else {
            // In mode 2, bytes that need no decoding are refetched over the network when there is
            // no listener. With a listener, an error step with code 1001 is sent instead.
            if (this.listener == null) {
               step = new NetworkStep();
            } else {
               step = new ErrorStep(1001,
                       Base64Decryptor.decodeString(new byte[]{}, 78), null);
            }
         }
         break;
      case 3:
         step = new ResultStep(this.data, this.data, this.listener, FormatUtils.isPassThrough(this.data));
         break;
      }

       request.proceed(step);
   }

   @Override
   public String getKind() {
      return StringDecoder.decryptString(new byte[]{}, 162);
   }
}
