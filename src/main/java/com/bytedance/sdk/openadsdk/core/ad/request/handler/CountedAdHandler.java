/*
 * Handles an ad action through LiveStateManager, using a count read from the ad model's error
 * code. When the count is at least 2, the action is tracked and processed with the count, and the
 * result is reported through extras. Otherwise, or when that attempt fails, the action is
 * processed with the ad ids alone and then handed to an optional next handler. The count is read
 * again after every execute, so setCount lasts for one call at most.
 */
package com.bytedance.sdk.openadsdk.core.ad.request.handler;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import app.crypto.Base64Decryptor;
import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.openadsdk.core.ad.request.handler.ActionHandler;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.live.LiveStateManager;

import java.util.HashMap;
import java.util.Map;

public class CountedAdHandler implements ActionHandler {
   private AdModel adModel;
   private Context context;
   private int count;
   private String adId;
   private String extraId;
   private ActionHandler nextHandler;
   private View view;
   private Map<String, Object> extras;

   public CountedAdHandler(AdModel adModel, Context context, String adId, String extraId) {
      this.adModel = adModel;
      this.context = context;
      this.adId = adId;
      this.extraId = extraId;
      // A null model gives a count of -1, so checkCount returns false until setCount changes it.
      this.refreshCount();
   }

   public void setExtras(Map<String, Object> extras) {
      this.extras = extras;
   }

   @Override
   public boolean execute(Map<String, Object> data) {
      boolean handled = this.checkCount();
      this.refreshCount();
      if (handled) {
         return true;
      } else {
         HashMap params = new HashMap(2);
         params.put(StringDecoder.decodeString(new byte[]{}, 52), this.adId);
         // Here an empty extraId is left out, while checkCount leaves out only a null one.
         if (!TextUtils.isEmpty(this.extraId)) {
            params.put(Base64Decryptor.decodeString(new byte[]{}, 91), this.extraId);
         }

         int result = LiveStateManager.getInstance().process(this.context, this.adModel, params);
         // Only the low byte is tested; for example, 0x0100 counts as success because its low byte
         // is 0.
         boolean success = (result & 255) == 0;
         if (success) {
            return true;
         } else {
            return this.nextHandler != null && this.nextHandler.execute(data);
         }
      }
   }

   private void refreshCount() {
      if (this.adModel != null) {
         this.count = this.adModel.getErrorCode();
      } else {
         this.count = -1;
      }

   }

   public void setCount(int count) {
      this.count = count;
   }

   private boolean checkCount() {
      // Counts below 2, including the -1 used for a null model, skip tracking and processing.
      if (this.count < 2) {
         return false;
      } else {
         HashMap params = new HashMap(2);
         // The count is added to the parameters only for codes 101 to 104.
         if (isSpecialCode(this.count)) {
            params.put(StringDecoder.decodeString(new byte[]{}, 47), this.count);
         }

         params.put(Base64Decryptor.decodeString(new byte[]{}, 80), this.adId);
         if (this.extraId != null) {
            params.put(StringDecoder.decodeString(new byte[]{}, 24), this.extraId);
         }

         if (this.extras == null) {
            this.extras = new HashMap();
         }

         // Relies on adModel being non-null, which holds when the count came from refreshCount.
         LiveStateManager.getInstance().track(this.view, this.adModel.getAdTrackerFactory(), params, this.extras);
         int result = LiveStateManager.getInstance().process(this.context, this.adModel, params);
         // low byte: status, second byte: extra value reported back through extras
         int status = result & 255;
         // For example, a result of 0x0301 gives status 1 and extra 3, so 3 is stored in extras
         // and false is returned.
         int extra = (result & '\uff00') >> 8;
         if (extra > 0) {
            this.extras.put(Base64Decryptor.decodeString(new byte[]{}, 20), extra);
         }

         return status == 0;
      }
   }

   public void setView(View view) {
      this.view = view;
   }

   public static boolean isSpecialCode(int code) {
      switch(code) {
      case 101:
      case 102:
      case 103:
      case 104:
         return true;
      default:
         return false;
      }
   }
}
