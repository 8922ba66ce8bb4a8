/*
 * Runs a playable-ad reward page that neither autoplays nor shows a timer. initViews shows the
 * layout, hides the countdown and top bar, and reports a show event with screen metrics. Closing
 * goes through finishOnce, which is guarded by the finished flag; it is reached when the step
 * changes to 0, or two seconds after a qualifying activity result. The static isRewardReady
 * derives a time tolerance from the ad and reports it to LiveStateManager, treating a return of 0
 * as success.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.page;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.crypto.Base64Decryptor;
import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.component.reward.layout.PlayableLayout;
import com.bytedance.sdk.openadsdk.core.component.reward.layout.RewardLayout;
import com.bytedance.sdk.openadsdk.core.config.AdDurationConfig;
import com.bytedance.sdk.openadsdk.core.config.AdDisplayInfo;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.config.AdSettings;
import com.bytedance.sdk.openadsdk.core.config.AdVideoConfig;
import com.bytedance.sdk.openadsdk.core.config.VideoMeta;
import com.bytedance.sdk.openadsdk.core.live.LiveStateManager;
import com.bytedance.sdk.openadsdk.core.live.deeplink.DeeplinkHelper;
import com.bytedance.sdk.openadsdk.core.report2.AdReporter;
import com.bytedance.sdk.openadsdk.core.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.utils.AsyncExecutor;

import java.util.HashMap;

public class PlayableRewardPage extends RewardBaseController {
   public boolean finished = false;
   private boolean liveEnabled = false;
   public PlayableRewardPage(TTBaseVideoActivity activity, AdModel model) {
      super(activity, model);
      // True only for live type 1; onActivityResult reads this flag to decide whether to finish at
      // once.
      this.liveEnabled = DeeplinkHelper.getLiveType(model) == 1;
   }

   private void setLayoutVisible(final boolean visible) {
      if(this.layout instanceof PlayableLayout) {
         // The show or hide runs on AsyncExecutor and re-reads the layout field when the task
         // runs, returning early if the field is null by then.
         AsyncExecutor.execute(new Runnable() {
            @Override
            public void run() {
               RewardLayout current = PlayableRewardPage.this.layout;
               if(current == null) {
                  return;
               }

               PlayableLayout playableLayout = (PlayableLayout)current;
               if(visible) {
                  playableLayout.show();
                  return;
               }

               playableLayout.hide();
            }
         });
      }

   }

   private void finishOnce() {
      // The finished flag makes the hide-and-finish sequence happen once, even when both the step
      // change and the delayed runnable reach it.
      if(!this.finished) {
         this.finished = true;
         this.setLayoutVisible(false);
         this.activity.finish();
      }
   }

   public static void finishPage(PlayableRewardPage page) {
      page.finishOnce();
   }

   @Override
   public boolean isAutoPlay() {
      return false;
   }

   @Override
   public boolean showsTimer() {
      return false;
   }

   @Override
   public boolean isCountdownDone() {
      return false;
   }

   @Override
   public void resetViews() {
   }

   @Override
   public void initViews() {
      this.activity.setPlayableControls(true, true);
      this.layout.setVisible(true);
      this.countdown.setVisible(false);
      this.topBar.setVisible(false);
      int dpi = ScreenUtils.getDensityDpi(SdkContext.getContext());
      float density = ScreenUtils.getDensity(SdkContext.getContext());
      float scaledDensity = ScreenUtils.getScaledDensity(SdkContext.getContext());
      // The scene id is 1 in debug mode and 2 otherwise. Size type, scaleY and scaleX receive the
      // density dpi, the density and the scaled density respectively.
      AdDisplayInfo info = (new AdDisplayInfo.Builder()).setDurationMs(-1L).setClickOffsetY(-1.0F).setHeightRatio(-1.0F).setWidthRatio(-1.0F).setDelayMs(-1L).setTimeoutMs(-1L).setRotation(-1).setMaxCount(-1).setMinCount(-1024).setSceneId(!AdSdkManager.getInstance().isDebugMode()?2:1).setSizeType(dpi).setScaleY(density).setScaleX(scaledDensity).build();
      AdReporter.reportAdShow(StringDecoder.decryptString(new byte[]{}, 205), this.adModel, info, this.tag, true, this.activity.getSessionId(), -1, false);
   }

   @Override
   public View createContentView() {
      FrameLayout container = new FrameLayout(this.activity);
      container.setId(2114387959);
      // -1 is MATCH_PARENT, so the container fills its parent in both directions.
      container.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
      return container;
   }

   @Override
   public int getAdTypeCode() {
      return getAdType(this.adModel);
   }

   @Override
   public boolean isCloseable() {
      return false;
   }

   public static boolean isRewardReady(Context context, AdModel model) {
      if(!AdVideoConfig.isSpecialState(model)) {
         return false;
      } else {
         // The timeout comes from the duration config in seconds × 1000 if it is enabled,
         // otherwise from the video duration × 1000, and stays 0 when neither is available.
         long timeout = 0L;
         if(AdDurationConfig.isEnabled(model)) {
            timeout = AdDurationConfig.getTimeoutSeconds(model) * 1000L;
         } else if(VideoMeta.getOrCreateVideoInfo(model) != null) {
            timeout = (long)(VideoMeta.getVideoDuration(model) * 1000.0D);
         }

         int ratio = model.getInteractionStyle();
         // With style 50 and a timeout of 20000 ms, this gives 10000, lowered to the request
         // timeout if that is smaller; a 0 timeout gives 0.
         long tolerance = Math.min(AdSettings.getRequestTimeout(), (long)((float)ratio / 100.0F * (float)timeout));
         HashMap<String, Object> params = new HashMap<>(3);
         params.put(Base64Decryptor.decodeString(new byte[]{}, 1), Long.valueOf(tolerance));
         params.put(StringDecoder.decryptString(new byte[]{}, 167), Base64Decryptor.decodeString(new byte[]{}, 169));
         int liveType = DeeplinkHelper.getLiveType(model);
         params.put(StringDecoder.decryptString(new byte[]{}, 126), Integer.valueOf(liveType));
         int result = LiveStateManager.getInstance().reportReward(context, model, params);
         // True only when reportReward returns exactly 0; any other code counts as not ready.
         return result == 0;
      }
   }

   @Override
   public RewardLayout createLayout(boolean landscape) {
      this.layout = new PlayableLayout(this.activity, this.adModel, landscape);
      return this.layout;
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Only request code 1, with extras whose long value is ≤ 0 (a missing key reads as 0),
      // avoids an immediate finish. Even then, a live ad with type 1 still finishes at once.
      switch(requestCode) {
      case 1:
         if(data != null && data.getExtras() != null) {
            if(data.getExtras().getLong(StringDecoder.decryptString(new byte[]{}, 75)) <= 0L) {
               int type = data.getExtras().getInt(Base64Decryptor.decodeString(new byte[]{}, 71), 0);
               if(this.liveEnabled && type == 1) {
                  this.activity.finish();
                  return;
               }

               LogUtils.info(Base64Decryptor.decodeString(new byte[]{}, 124), Base64Decryptor.decodeString(new byte[]{}, 124));
               // The play state is reset and the layout shown again before the delayed close is
               // queued.
               this.activity.setPlayState(0);
               this.setLayoutVisible(true);
               // Close the page shortly after showing the layout again
               this.activity.getHandler().postDelayed(new Runnable() {
                  @Override
                  public void run() {
                     // This goes through finishOnce, so it does nothing if the page was already
                     // finished by a step change.
                     PlayableRewardPage.finishPage(PlayableRewardPage.this);
                  }
               }, 2000L);
               return;
            }
            this.activity.finish();
            return;
         }

         this.activity.finish();
         break;
      default:
         this.activity.finish();
      }

   }

   public static int getAdType(AdModel adModel) {
      // Returns 9 for any model, including null, because the argument is ignored.
      return 9;
   }


   @Override
   public void onStepChanged(int step) {
      super.onStepChanged(step);
      // Step 0 is the only step value that closes the page here.
      if(step == 0) {
         this.finishOnce();
      }

   }
}
