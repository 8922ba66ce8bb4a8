/*
 * Drives an end-card reward page from a per-tick callback. initViews reads the end-card delay and
 * minimum duration from the ad. onTick then compares the current progress with both values to set
 * the top bar text, and asks the activity to show the end-card view once the delay is reached. The
 * remaining-time getters derive from the same delay, capped at 27. The reward popup wraps the
 * caller's callback so the activity's onRewardComplete runs after the caller finishes. Shown and
 * hidden events are also forwarded to PlayableManager.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.page;

import android.view.View;

import FormatPackage.ParamBuilder;
import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.component.reward.endcard.layout.RewardJointEndCardFrameLayout;
import com.bytedance.sdk.openadsdk.core.component.reward.interact.RewardCallback;
import com.bytedance.sdk.openadsdk.core.component.reward.interact.ShowResult;
import com.bytedance.sdk.openadsdk.core.component.reward.interact.ShowRewardDialog;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.config.AdOrderConfig;
import com.bytedance.sdk.openadsdk.core.config.EndCardConfig;
import com.bytedance.sdk.openadsdk.core.playable.PlayableManager;
import com.bytedance.sdk.openadsdk.core.util.AdTypeChecker;
import com.bytedance.sdk.openadsdk.res.ResUtils;
import com.bytedance.sdk.openadsdk.utils.AdDisplayUtils;

public class EndCardRewardPage extends RewardBaseController {
   /**
    * These fields stay 0 until initViews fills them; while endCardDelay is 0, both remaining
    * getters return 0.
    */
   public int endCardDelay = 0;
   public int minDuration = 0;
   public boolean endCardReady = false;
   public EndCardRewardPage(TTBaseVideoActivity activity, AdModel model) {
      super(activity, model);
   }

   public static boolean isPlayableAd(AdModel model) {
      return AdTypeChecker.isPlayable(model);
   }

   @Override
   public int getAdTypeCode() {
      return getEndCardType(this.adModel);
   }

   @Override
   public boolean isCloseable() {
      return false;
   }

   @Override
   public void onRequestChange(boolean request) {
      super.onRequestChange(request);
   }

   @Override
   public boolean isAutoPlay() {
      return true;
   }

   @Override
   public boolean showsTimer() {
      return true;
   }

   @Override
   public boolean shouldShowEndCard() {
      // The countdown check comes first, so a running countdown blocks the end card even for
      // interactive ads or a nonzero order flag.
      if(this.getCountdownValue() > 0) {
         return false;
      } else if(EndCardConfig.isInteractive(this.adModel)) {
         return true;
      } else if(AdOrderConfig.getFlag(this.adModel) != 0) {
         return true;
      } else {
         return this.endCardManager.isPopupEnabled();
      }
   }

   @Override
   public boolean isCountdownDone() {
      return EndCardConfig.isInteractive(this.adModel) && AdModel.isSplashFlow(this.adModel);
   }

   @Override
   public int getRemainingSeconds() {
      if(EndCardConfig.isBannerType(this.adModel)) {
         return 0;
      } else if(this.endCardDelay == 0) {
         return 0;
      } else {
         int ratio = this.adModel.getInteractionStyle();
         // The delay is scaled by the interaction style as a percentage and capped at 27. With
         // endCardDelay 30, style 50 and progress 4, this gives 15 - 4 = 11; with delay 60 and
         // style 100, the cap of 27 applies.
         int delay = (int)Math.min(this.endCardDelay * ratio / 100.0F, 27.0F);
         return Math.max(0, delay - this.getProgress());
      }
   }

   @Override
   public int getRemainingCount(boolean missed) {
      if(EndCardConfig.isBannerType(this.adModel)) {
         return 0;
      } else if(this.endCardDelay == 0) {
         return 0;
      } else {
         // This path does not scale the delay. With delay 40 and progress 30, the target is 27 and
         // the result is clamped to 0 rather than -3.
         int target = (int)Math.min((float)this.endCardDelay, 27.0F);
         return Math.max(0, target - this.getProgress());
      }
   }

   @Override
   public View createContentView() {
      return ResUtils.createEndCardLayout(this.activity);
   }



   @Override
   public View createEndCardView() {
      if(EndCardConfig.isInteractive(this.adModel)) {
         // For interactive ads, the field is replaced before delegating, and the base method's
         // return value is what this method returns.
         this.endCardView = new RewardJointEndCardFrameLayout(this.activity, this.adModel);
      }

      return super.createEndCardView();
   }

   @Override
   public void resetViews() {
      this.topBar.setVisible(true);
      // 8 is View.GONE; the button is hidden here no matter which branch follows.
      this.layout.setButtonVisibility(8);
      if(EndCardConfig.isPlayEndCard(this.adModel)) {
         this.updateButtonState();
      } else {
         this.topBar.setShowSound(true);
         this.topBar.setShowDislike(this.adModel.isAdEnabled());
      }

   }

   /**
    * Only type ids 0, 1 and 3 change anything; any other id leaves the layout and the top bar as
    * they were.
    */
   public void updateButtonState() {
      int typeId = this.adModel.getAdTypeId();
      if(typeId == 0) {
         // 0 is View.VISIBLE.
         this.layout.setVisibility(0);
         this.topBar.setShowSound(true);
         this.topBar.setShowDislike(this.adModel.isAdEnabled());
      } else if(typeId == 1) {
         this.layout.setVisibility(0);
         this.topBar.setShowDislike(this.adModel.isAdEnabled());
         if(EndCardConfig.isInteractive(this.adModel)) {
            this.topBar.setShowSound(AdModel.isSplashFlow(this.adModel));
         } else {
            this.topBar.setShowSound(AdDisplayUtils.isSoundEnabled(this.adModel));
         }
      } else if(typeId == 3) {
         this.topBar.setShowSound(false);
         this.topBar.setShowDislike(false);
         // Type 3 hides sound and dislike and clears the top info text.
         this.topBar.setTopInfo(false, (String)null, (String)null, true, true);
      }

   }

   @Override
   public void onPageShown() {
      super.onPageShown();
      PlayableManager.getInstance().onShown(this.adModel);
   }

   @Override
   public void onPageHidden() {
      super.onPageHidden();
      PlayableManager.getInstance().onHidden(this.adModel);
   }

   @Override
   public void initViews() {
      this.topBar.switchLayout(4);
      this.endCardManager.reset();
      this.activity.hideLoading();
      
      if(EndCardConfig.isBannerType(this.adModel)) {
         this.topBar.setShowDislike(true);
      }
      
      // The values are loaded before loadEndCard, and an onTick that arrives before initViews
      // would still see the delay as 0.
      this.endCardDelay = AdTypeChecker.getEndCardDelay(this.adModel);
      this.minDuration = AdTypeChecker.getMinDuration(this.adModel);
      this.loadEndCard();
      if(EndCardConfig.isInteractive(this.adModel)) {
         this.activity.showEndCard();
      }
   }

   @Override
   public void onTick() {
      if(EndCardConfig.isBannerType(this.adModel)) {
         return;
      }
      
      // With delay 30 and minDuration 5: progress 2 shows 28 plus a text built from 3 (5 - 2);
      // progress 10 shows 20 with the decoded label; progress 30 triggers the end card. When
      // minDuration is at least the delay, only the remaining count is shown.
      int progress = this.getProgress();
      int remaining = this.endCardDelay - progress;
      // A delay of 0 makes this branch fire on the first non-banner tick.
      if(progress >= this.endCardDelay) {
         this.topBar.setTopInfo(false, (String)null, (String)null, true, true);
         if(!EndCardConfig.isBannerType(this.adModel)) {
            this.activity.showEndCardView();
         }
      } else if(this.minDuration >= this.endCardDelay) {
         this.topBar.setTopInfo(false, String.valueOf(remaining), (String)null, false, false);
      } else if(progress >= this.minDuration) {
         this.topBar.setTopInfo(false, String.valueOf(remaining), StringDecoder.decryptString(new byte[]{}, 141), false, true);
      } else {
         this.topBar.setTopInfo(false, String.valueOf(remaining), ParamBuilder.decodeFormat(new byte[]{}, 35, new StringBuilder().append(this.minDuration - progress)), false, false);
      }

      // Every non-banner tick resets the activity's reward state to 0, whichever branch ran.
      this.activity.setRewardState(0);
   }


   @Override
   public ShowResult createRewardPopup(final RewardCallback callback) {
      // Once a reward has been recorded, no dialog is built and a not-shown result with code 0 is
      // returned.
      if(this.rewardTracker.hasRewarded()) {
         return new ShowResult(false, 0, "");
      } else {
         this.activity.pauseVideo();
         this.activity.resumeVideo();
         ShowRewardDialog dialog = new ShowRewardDialog(this.activity, this.adModel);
         dialog.setAutoShow(this.endCardManager.isPopupEnabled());
         dialog.setSkipEnabled(this.isSkipEnabled());
         // The wrapper forwards onShow and onFinish when the callback is present, and calls
         // onRewardComplete after onFinish even when the callback is null.
         return dialog.show(new RewardCallback() {
            @Override
            public void onShow() {
               if(callback != null) {
                  callback.onShow();
               }

            }

            @Override
            public void onFinish() {
               if(callback != null) {
                  callback.onFinish();
               }

               EndCardRewardPage.this.activity.onRewardComplete();
            }
         });
      }
   }

   @Override
   public void onVisibilityChanged(boolean visible) {
      super.onVisibilityChanged(visible);
   }

   @Override
   public boolean hasCountdown() {
      return EndCardConfig.isInteractive(this.adModel);
   }

   @Override
   public void onResume() {
      super.onResume();
      this.activity.resumeVideo();
   }

   public static int getEndCardType(AdModel model) {
      // Returns 6 for play-type end cards and 0 otherwise; getAdTypeCode uses this value.
      return EndCardConfig.isPlayEndCard(model)?6:0;
   }
}
