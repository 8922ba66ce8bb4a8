/*
 * Renders a video reward page. The content view is chosen from the orientation and the template
 * number. When auto preload is enabled, each tick updates the top bar text, the shared
 * ProgressHolder value, the progress display and, for show type 7, the countdown. Once progress
 * passes the total duration or the page is paused, it zeroes ProgressHolder and calls the
 * activity's onRewardEnd.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.page;

import android.view.View;

import app.crypto.Base64Decryptor;
import FormatPackage.ParamBuilder;
import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.component.reward.layout.RewardLayout;
import com.bytedance.sdk.openadsdk.core.component.reward.layout.VideoLayout;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.config.AdSettings;
import com.bytedance.sdk.openadsdk.core.state.ProgressHolder;
import com.bytedance.sdk.openadsdk.utils.AdDisplayUtils;
import com.bytedance.sdk.openadsdk.res.ResUtils;

public class VideoRewardPage extends RewardBaseController {
   public VideoRewardPage(TTBaseVideoActivity activity, AdModel model) {
      super(activity, model);
   }

   @Override
   public View createContentView() {
      byte variant;
      // Orientation value 2 picks one factory set and any other value the basic set. In both sets,
      // template 3 selects the special view, 33 the alternate view, and anything else the default.
      if(this.orientation == 2) {
         switch(this.adModel.getTemplateName()) {
         case 3:
            variant = 0;
            break;
         case 33:
            variant = 1;
            break;
         default:
            variant = -1;
         }

         switch(variant) {
         case 0:
            return ResUtils.createSpecialView(this.activity);
         case 1:
            return ResUtils.createAlternateView(this.activity);
         default:
            return ResUtils.createDefaultView(this.activity);
         }
      } else {
         switch(this.adModel.getTemplateName()) {
         case 3:
            variant = 0;
            break;
         case 33:
            variant = 1;
            break;
         default:
            variant = -1;
         }

         switch(variant) {
         case 0:
            return ResUtils.createSpecialBasicView(this.activity);
         case 1:
            return ResUtils.createAltBasicView(this.activity);
         default:
            return ResUtils.createBasicView(this.activity);
         }
      }
   }


   @Override
   public boolean isAutoPlay() {
      return true;
   }


   @Override
   public int getAdTypeCode() {
      return getAdStyle(this.adModel);
   }


   @Override
   public boolean showsTimer() {
      return true;
   }

   @Override
   public RewardLayout createLayout(boolean landscape) {
      this.layout = new VideoLayout(this.activity, this.adModel, landscape);
      return this.layout;
   }

   @Override
   public boolean hasCountdown() {
      return true;
   }

   @Override
   public boolean isFullscreen() {
      return true;
   }

   @Override
   public void onTick() {
      // The base tick always runs; everything after it runs only when auto preload is enabled for
      // the ad.
      super.onTick();
      if(AdSettings.isAutoPreloadEnabled(this.adModel)) {
         this.activity.setRewardState(0);
         int current = this.getProgress();
         int total = this.getTotalDuration();
         // A paused page also takes the else branch, so pausing mid-video zeroes ProgressHolder
         // and calls onRewardEnd just as reaching the end does.
         if(current <= total && !this.paused) {
            int remaining = this.computeTime(true);
            int seconds = this.computeTime(false);
            // ProgressHolder.value is static, so the latest tick of any page overwrites it.
            ProgressHolder.value = remaining;
            boolean show = false;
            // With a skip delay of 5, current 5 keeps the controls hidden and current 6 shows
            // them; a ready end card shows them earlier.
            if(current > this.skipConfig.getSkipDelay() || this.activity.isEndCardReady()) {
               show = true;
            }

            // The text is the seconds value, a decoded suffix, and a second decoded suffix only
            // when muted.
            this.topBar.setTopInfo(this.muted, ParamBuilder.builderOf(seconds).append(Base64Decryptor.decodeString(new byte[]{}, 3)).append(this.muted?Base64Decryptor.decodeString(new byte[]{}, 155):"").toString(), (String)null, show, show);
            this.updateProgress(remaining);
            // The countdown widget is updated only when the countdown exists and the show type is
            // 7.
            if(this.countdown != null && this.getShowType() == 7) {
               this.countdown.update(String.valueOf(seconds), current, 0, false);
            }
         } else {
            ProgressHolder.value = 0;
            this.topBar.setTopInfo(this.muted, this.muted?Base64Decryptor.decodeString(new byte[]{}, 128):"", (String)null, true, true);
            this.activity.onRewardEnd();
            if(this.countdown != null && this.getShowType() == 7) {
               this.countdown.update(StringDecoder.decryptString(new byte[]{-80}, 76), current, 0, false);
            }
         }

      }
   }


   @Override
   public boolean isCountdownDone() {
      // A countdown that is not running counts as done.
      return this.countdown.isRunning()?this.countdown.isFinished():true;
   }

   @Override
   public void resetViews() {
      this.layout.setVisibility(8);
      this.layout.setButtonVisibility(8);
      this.topBar.setShowSound(AdDisplayUtils.isSoundEnabled(this.adModel));
      this.topBar.setShowDislike(this.adModel.isAdEnabled());
   }

   public static boolean isNotNativeAd(AdModel model) {
      // A null model gives false; otherwise the result is the negation of the splash-flow check.
      return model == null?false:!AdModel.isSplashFlow(model);
   }

   public static int getAdStyle(AdModel model) {
      // Returns 3 for any model, because the argument is ignored.
      return 3;
   }

}
