/*
 * Implements a reward strategy whose reward size and progress limit come from the tracking info's
 * extras, read once when the object is built. applyReward pays that count through the callback and
 * then marks the tracking info clicked. Once clicked, isEligible returns false, so the same
 * instance offers the reward at most once.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.interact;

import android.app.Activity;

import app.crypto.Base64Decryptor;
import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.config.TrackingInfo;
import com.bytedance.sdk.openadsdk.core.widget.RewardDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class TimedRewardController extends RewardStrategy {
   private int rewardCount;
   private int minProgress;
   public TimedRewardController(Activity activity, AdModel model, TrackingInfo info) {
      super(activity, model, info);
      if(this.trackingInfo != null) {
         JSONObject extras = this.trackingInfo.getExtras();
         if(extras != null) {
            // optInt returns 0 when a key is absent, and both fields also stay 0 when trackingInfo
            // or its extras are null; a zero in either field makes isEligible false.
            this.rewardCount = extras.optInt(Base64Decryptor.decodeString(new byte[]{}, 5));
            this.minProgress = extras.optInt(Base64Decryptor.decodeString(new byte[]{}, 254));
         }
      }
   }

   @Override
   public void onLayoutChanged(RewardDialog dialog) {
   }

   @Override
   public void applyReward(RewardCallback callback) {
      if(callback != null) {
         callback.onReward(this.rewardCount);
      }
      // This runs between onReward and onFinish, so the clicked flag is already set by the time
      // the caller sees the finish callback.
      this.trackingInfo.setClicked(true);
      if(callback != null) {
         callback.onFinish();
      }
   }

   @Override
   public ShowResult createRewardHandler(RewardCallback callback) {
      return this.showDialog(callback);
   }

   @Override
   public String buildParams() {
      JSONObject result = new JSONObject();
      try {
         result.put(StringDecoder.decryptString(new byte[]{}, 8), Base64Decryptor.decodeString(new byte[]{}, 126));
         // The value is rewardCount as decimal text followed by a decoded suffix, so a count of 5
         // gives "5" plus that suffix.
         result.put(StringDecoder.decryptString(new byte[]{}, 27), new StringBuilder().append(this.rewardCount).append(StringDecoder.decryptString(new byte[]{}, 224)).toString());
      } catch(JSONException e) {
         LogUtils.error(e);
      }

      return result.toString();
   }

   @Override
   public boolean isEligible() {
      // The clicked check wins first. Otherwise all three conditions must hold: with rewardCount 2
      // and minProgress 30, progress 10 gives true, while progress 30 gives false.
      return this.trackingInfo != null && this.trackingInfo.isClicked()? false: (this.rewardCount > 0 && this.minProgress > 0 && progress < this.minProgress);
   }

   @Override
   public float getThreshold() {
      return 0.75F;
   }

   @Override
   public int getMaxCount() {
      return 3;
   }
}
