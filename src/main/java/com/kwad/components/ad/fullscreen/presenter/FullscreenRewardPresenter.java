/*
 * Builds the presenter tree for a fullscreen reward-style ad page and picks one render path when
 * constructed: live TK card, image TK card, fullscreen TK card, or the default native presenters.
 * On the TK paths it registers a listener with TkRenderManager. When certain TK messages arrive,
 * that listener adds the default presenters as a fallback. The instance also registers as a
 * priority item with its AdRewardPresenter and as a second-confirm callback, and passes show,
 * dismiss and close events on to that presenter. A single flag makes sure at most one
 * BaseReportPresenter is added across all paths.
 */
package com.kwad.components.ad.fullscreen.presenter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.kwad.components.ad.fullscreen.FullscreenParams;
import com.kwad.components.ad.fullscreen.presenter.endcard.FullscreenEndCardPresenter;
import com.kwad.components.ad.fullscreen.tkcard.ImagePresenter;
import com.kwad.components.ad.fullscreen.tkcard.LivePresenter;
import com.kwad.components.ad.fullscreen.presenter.tk.TkCardPresenter;
import com.kwad.components.ad.reward.AdRewardPresenter;
import com.kwad.components.ad.reward.RewardRenderResult;
import com.kwad.components.ad.reward.listener.PriorityItem;
import com.kwad.components.ad.reward.monitor.TkRenderMonitor;
import com.kwad.components.ad.reward.page.BackPressHandleResult;
import com.kwad.components.ad.reward.presenter.BasePresenter;
import com.kwad.components.ad.reward.presenter.BaseReportPresenter;
import com.kwad.components.ad.reward.presenter.EndCardPresenter;
import com.kwad.components.ad.reward.presenter.LiveInfoPresenter;
import com.kwad.components.ad.reward.presenter.RewardBottomPresenter;
import com.kwad.components.ad.reward.presenter.RewardContainerPresenter;
import com.kwad.components.ad.reward.presenter.RewardFinishPresenter;
import com.kwad.components.ad.reward.presenter.RewardRootPresenter;
import com.kwad.components.ad.reward.presenter.RewardTopPresenter;
import com.kwad.components.ad.reward.presenter.TitleBarPresenter;
import com.kwad.components.ad.reward.presenter.live.LiveActionPresenter;
import com.kwad.components.ad.reward.presenter.live.LiveCardPresenter;
import com.kwad.components.ad.reward.presenter.live.LiveTagPresenter;
import com.kwad.components.ad.reward.presenter.platdetail.PlatDetailBarPresenter;
import com.kwad.components.ad.reward.presenter.platdetail.PlatDetailPresenter;
import com.kwad.components.ad.reward.presenter.platdetail.actionbar.ActionBarPresenter;
import com.kwad.components.ad.reward.presenter.portrait.PortraitPresenter;
import com.kwad.components.ad.reward.presenter.progress.ProgressBarPresenter;
import com.kwad.components.ad.reward.presenter.template.RewardTemplatePresenter;
import com.kwad.components.ad.reward.presenter.tk.TkImagePresenter;
import com.kwad.components.ad.reward.presenter.tk.TkLandingPresenter;
import com.kwad.components.ad.reward.presenter.tk.TkLivePresenter;
import com.kwad.components.core.context.RootContext;
import com.kwad.components.core.dialog.secondconfirm.SecondConfirmCallback;
import com.kwad.components.core.dialog.secondconfirm.SecondConfirmManager;
import com.kwad.components.core.webview.tachikoma.TKRenderFailReason;
import com.kwad.components.core.webview.tachikoma.listener.TkRenderListener;
import com.kwad.components.core.webview.tachikoma.render.TkRenderManager;
import com.kwad.sdk.R;
import com.kwad.sdk.core.config.SdkConfigs;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper2;
import com.kwad.sdk.core.response.adinfo.AdRewardChecker;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.DeviceUtil;

import app.crypto.Base64Decryptor;

public final class FullscreenRewardPresenter extends BasePresenter implements PriorityItem, SecondConfirmCallback {
   /**
    * Only set when the default presenters are added, either right away or through the TK fallback,
    * so onBackPressed null-checks it.
    */
   @Nullable
   private EndCardPresenter endCardPresenter;
   private FullscreenParams fullscreenParams;
   private TkImagePresenter imageRenderPresenter;
   /**
    * Becomes true once ensureBasePresenter has added a BaseReportPresenter, which stops a second
    * one being added by the pre-render, default or fallback steps.
    */
   private boolean isBaseReportPresenter = false;
   private TkLivePresenter liveRenderPresenter;
   /**
    * Looked up by R.id.ksad_reward_play_layout under rootView, either in onCreate or lazily in
    * getPlayLayout.
    */
   private FrameLayout playLayout;
   @Nullable
   private PortraitPresenter portraitPresenter;
   private RootContext rootContext;
   private ViewGroup rootView;
   /**
    * Created lazily by getTkRenderListener and reused, so the same instance reaches both
    * addListener and removeListener.
    */
   private TkRenderListener tkRenderListener;

   /**
    * The fields are assigned before initPresenters because it reads fullscreenParams and the
    * superclass field adRewardPresenter straight away.
    */
   public FullscreenRewardPresenter(RootContext rootContext, ViewGroup rootView, FullscreenParams fullscreenParams, AdRewardPresenter adRewardPresenter) {
      this.rootContext = rootContext;
      this.fullscreenParams = fullscreenParams;
      this.rootView = rootView;
      this.adRewardPresenter = adRewardPresenter;
      this.initPresenters();
   }

   /**
    * These static bridges are called by the anonymous TK listener. getCallerContext,
    * getCallerModel and getCallerPresenterContext all return the same adRewardPresenter field.
    */
   public static void ensureBasePresenterFor(FullscreenRewardPresenter owner, FullscreenRewardPresenter target) {
      owner.ensureBasePresenter(target);
   }

   public static AdRewardPresenter getCallerContext(FullscreenRewardPresenter presenter) {
      return presenter.adRewardPresenter;
   }

   public static Context getContextOf(FullscreenRewardPresenter presenter) {
      return presenter.getContext();
   }

   public static AdRewardPresenter getCallerModel(FullscreenRewardPresenter presenter) {
      return presenter.adRewardPresenter;
   }

   public static FrameLayout getPlayLayoutFor(FullscreenRewardPresenter presenter) {
      return presenter.getPlayLayout();
   }

   /**
    * Runs addDefaultPresenters, which is how the TK fallback switches the page to the native
    * presenters.
    */
   public static void rebuildPresenters(FullscreenRewardPresenter presenter) {
      presenter.addDefaultPresenters();
   }

   public static AdRewardPresenter getCallerPresenterContext(FullscreenRewardPresenter presenter) {
      return presenter.adRewardPresenter;
   }

   /**
    * Adds the native presenter set in a fixed order. It first removes the TK listener, so a later
    * TK message cannot trigger a second rebuild, and registers with SecondConfirmManager. Which
    * optional presenters are added depends on ad info flags and orientation.
    */
   private void addDefaultPresenters() {
      TkRenderManager.getInstance().removeListener(this.tkRenderListener);
      SecondConfirmManager.getInstance().register(this);
      AdTemplate adTemplate = this.fullscreenParams.getAdTemplate();
      AdInfo adInfo = this.fullscreenParams.getAdInfo();
      // The page counts as landscape only when the params ask for it and the device is not
      // currently in portrait; in landscape the action bar is left out.
      boolean isLandscape = this.fullscreenParams.isLandscape() && !DeviceUtil.isOrientationPortrait();
      // When basePresenterFlag is false, addPreRenderPresenters has already added the report
      // presenter. Either way, the guard in ensureBasePresenter stops a duplicate.
      if (this.fullscreenParams.basePresenterFlag) {
         this.ensureBasePresenter(this);
      }

      this.addPresenter(new RewardRootPresenter(), true);
      if (AdInfoHelper.isTitleBarTextEnabled(adInfo)) {
         this.addPresenter(new TitleBarPresenter(), true);
      }

      this.addPresenter(new RewardBottomPresenter(), true);
      this.addPresenter(new PlatDetailPresenter(), true);
      if (AdRewardChecker.isPlatformEnabled(adInfo)) {
         this.addPresenter(new TkLandingPresenter(), true);
      }

      if (!isLandscape) {
         this.addPresenter(new ActionBarPresenter(), true);
      }

      this.addPresenter(new ProgressBarPresenter(), true);
      if (AdRewardChecker.isFullscreenTemplate(adTemplate)) {
         this.addPresenter(new FullscreenEndCardPresenter(), true);
      }

      if (AdInfoHelper.isImageFeature(adInfo)) {
         this.addPresenter(new PlatDetailBarPresenter(), true);
      }

      this.addPresenter(new RewardTopPresenter(), true);
      if (AdInfoHelper.isUniverseLive(adInfo)) {
         this.addPresenter(new LiveCardPresenter(), true);
         this.addPresenter(new LiveTagPresenter(), true);
         this.addPresenter(new LiveInfoPresenter(), true);
         this.addPresenter(new LiveActionPresenter(), true);
      }

      // Kept in a field so onBackPressed can offer the back press to it first.
      this.endCardPresenter = new EndCardPresenter(adTemplate, false, false);
      this.addPresenter(this.endCardPresenter, true);
      this.addPresenter(new FullscreenCardPresenter(), true);
      this.addPresenter(new FullscreenCloseGuardPresenter(), true);
      this.addPresenter(new RewardTemplatePresenter(adTemplate, false), true);
      this.addPresenter(new RewardContainerPresenter(adInfo, this.rootView), true);
      this.addPresenter(new RewardFinishPresenter(), true);
   }

   private void addFullscreenTkPresenter() {
      this.addPresenter(new TkCardPresenter(), true);
   }

   private void addImagePresenter() {
      this.imageRenderPresenter = new ImagePresenter();
      this.addPresenter(this.imageRenderPresenter);
   }

   private void addLivePresenter() {
      this.liveRenderPresenter = new LivePresenter();
      this.addPresenter(this.liveRenderPresenter);
   }

   /**
    * Runs before any render path is chosen. It adds the report presenter early only when
    * basePresenterFlag is false, and adds a PortraitPresenter only for portrait-card ads on a
    * device currently in portrait.
    */
   private void addPreRenderPresenters() {
      AdInfo adInfo = this.fullscreenParams.getAdInfo();
      if (!this.fullscreenParams.basePresenterFlag) {
         this.ensureBasePresenter(this);
      }

      if (AdRewardChecker.isPortraitCardEnabled(adInfo) && DeviceUtil.isOrientationPortrait()) {
         this.portraitPresenter = new PortraitPresenter();
         this.addPresenter(this.portraitPresenter, true);
      }

   }

   /**
    * Returns true only when TK is switched on, the ad is not an image feature, and its base matrix
    * template exists with renderType 1. The switched-off case and the missing-or-other-template
    * case record a failure with TkRenderMonitor; the image case returns false without recording
    * anything.
    */
   private static boolean canRenderTk(AdRewardPresenter adRewardPresenter) {
      TKRenderFailReason reason;
      if (!SdkConfigs.isTkEnabled()) {
         TkRenderMonitor.recordFailure(adRewardPresenter.mAdTemplate, TKRenderFailReason.SWITCH_CLOSE);
         return false;
      } else {
         AdInfo adInfo = AdInfoHelper2.getAdInfo(adRewardPresenter.mAdTemplate);
         if (AdInfoHelper.isImageFeature(adInfo)) {
            return false;
         } else {
            AdMatrixInfo.BaseMatrixTemplate matrixTemplate = AdRewardChecker.getBaseMatrixTemplate(adRewardPresenter.mAdTemplate);
            if (matrixTemplate != null && matrixTemplate.renderType == 1) {
               return true;
            } else {
               reason = TKRenderFailReason.TK_FILE_LOAD_ERROR;
               TkRenderMonitor.recordFailure(adRewardPresenter.mAdTemplate, reason);
               return false;
            }
         }
      }
   }

   // Adds the base report presenter to the given presenter only once.
   private void ensureBasePresenter(FullscreenRewardPresenter presenter) {
      // Every caller in this class passes this instance as the target, so this one flag covers the
      // pre-render, default and fallback paths.
      if (this.isBaseReportPresenter) {
         return;
      }
      presenter.addPresenter(new BaseReportPresenter(this.adRewardPresenter), true);
      this.isBaseReportPresenter = true;
   }

   /**
    * Orders by priority difference. Since getPriority here always returns 0, comparing against an
    * item of priority 5 gives -5, so this instance sorts ahead of it.
    */
   private int comparePriority(PriorityItem another) {
      return this.getPriority() - another.getPriority();
   }

   private TkRenderListener getTkRenderListener() {
      if (this.tkRenderListener == null) {
         this.tkRenderListener = new TkRenderListener() {
            // The first two decoded event names both bind the reward presenter to the play layout
            // and then rebuild with the default presenters. The third name sets the render result
            // to DEFAULT and rebuilds. Any other event is ignored. The labeled breaks send either
            // of the first two names to the shared block and skip the third check.
            @Override
            public final void onTkMessage(String event) {
               byte[] encoded;
               String key;
               AdRewardPresenter caller;
               done: {
                  fallback: {
                     encoded = new byte[0];
                     key = Base64Decryptor.decodeString(encoded, 139);
                     if (!key.equals(event)) {
                        encoded = new byte[0];
                        key = Base64Decryptor.decodeString(encoded, 157);
                        if (!key.equals(event)) {
                           break fallback;
                        }
                     }

                     // Makes sure a BaseReportPresenter exists before the rebuild, including when
                     // basePresenterFlag was true and the pre-render step skipped it.
                     ensureBasePresenterFor(FullscreenRewardPresenter.this, FullscreenRewardPresenter.this);
                     caller = getCallerModel(FullscreenRewardPresenter.this);
                     Context context = getContextOf(FullscreenRewardPresenter.this);
                     FrameLayout layout = getPlayLayoutFor(FullscreenRewardPresenter.this);
                     // The reward presenter is bound to the play layout before the default
                     // presenters are added. This branch leaves the render result unchanged.
                     AdRewardPresenter.bindRewardPresenter(context, caller, layout);
                     FullscreenRewardPresenter.rebuildPresenters(FullscreenRewardPresenter.this);
                     break done;
                  }

                  encoded = new byte[0];
                  key = Base64Decryptor.decodeString(encoded, 205);
                  if (!key.equals(event)) {
                     return;
                  }

                  ensureBasePresenterFor(FullscreenRewardPresenter.this, FullscreenRewardPresenter.this);
                  caller = getCallerPresenterContext(FullscreenRewardPresenter.this);
                  // Unlike the first two events, this one resets the render result to DEFAULT
                  // before rebuilding.
                  caller.setRenderResult(RewardRenderResult.DEFAULT);
                  FullscreenRewardPresenter.rebuildPresenters(FullscreenRewardPresenter.this);
               }

            }

            // Only marks the caller as TK-rendered; the template id and timing values are not used
            // here.
            @Override
            public final void onTkRenderSuccess(String templateId, long templateVersionCode, long loadTime, long renderTime) {
               AdRewardPresenter caller = FullscreenRewardPresenter.getCallerContext(FullscreenRewardPresenter.this);
               caller.tkRendered = true;
            }
         };
      }

      return this.tkRenderListener;
   }

   /**
    * Looks the layout up if onCreate has not cached it yet, and returns null when rootView has no
    * view with that id.
    */
   private FrameLayout getPlayLayout() {
      if (this.playLayout == null) {
         this.playLayout = (FrameLayout) this.rootView.findViewById(R.id.ksad_reward_play_layout);
      }

      return this.playLayout;
   }

   /**
    * Chooses exactly one path, checked in this order: jumpable live ad, image TK card, renderable
    * fullscreen TK, otherwise default. Each TK path sets its render result and registers the
    * shared TK listener, whose messages may later fall back to the default presenters. When
    * fullscreenParams is null, no presenters are added.
    */
   private void initPresenters() {
      if (this.fullscreenParams != null) {
         boolean isLive = false;
         boolean isTkCard = false;
         this.addPreRenderPresenters();
         AdInfo adInfo = this.fullscreenParams.getAdInfo();
         isLive = AdInfoHelper.isLiveAdJumpable(adInfo);
         isTkCard = AdRewardChecker.isImageTkCard(adInfo);
         if (isLive) {
            this.adRewardPresenter.setRenderResult(RewardRenderResult.LIVE_TK);
            TkRenderManager.getInstance().addListener(this.getTkRenderListener());
            // Stored in liveRenderPresenter so onBackPressed can forward back presses to it.
            this.addLivePresenter();
         } else if (isTkCard) {
            TkRenderManager.getInstance().addListener(this.getTkRenderListener());
            this.adRewardPresenter.setRenderResult(RewardRenderResult.TK_IMAGE);
            this.addImagePresenter();
         } else if (canRenderTk(this.adRewardPresenter)) {
            this.adRewardPresenter.setRenderResult(RewardRenderResult.FULLSCREEN_TK);
            this.addFullscreenTkPresenter();
            TkRenderManager.getInstance().addListener(this.getTkRenderListener());
         } else {
            this.adRewardPresenter.setRenderResult(RewardRenderResult.DEFAULT);
            // With no TK rendering, the default presenters are added immediately and no TK
            // listener is registered.
            this.addDefaultPresenters();
         }
      }
   }

   /**
    * Casts the argument to PriorityItem, so passing any other type throws ClassCastException.
    */
   @Override
   public final int compareTo(Object o) {
      return this.comparePriority((PriorityItem) o);
   }

   /**
    * As the second-confirm callback, it clears the fullscreen-shown state before finishing the
    * page.
    */
   @Override
   public final void dismiss() {
      this.adRewardPresenter.setFullscreenShown(false);
      this.adRewardPresenter.finishPage();
   }

   @Override
   public final int getPriority() {
      return 0;
   }

   /**
    * Offers the back press to the end card first, then the portrait presenter, then the live
    * presenter, and returns true as soon as one handles it. It returns false when none exist or
    * none handle it.
    */
   public final boolean onBackPressed() {
      if (this.endCardPresenter != null) {
         boolean endCardBackPressed = this.endCardPresenter.onBackPressed();
         if (endCardBackPressed) {
            return true;
         }
      }

      if (this.portraitPresenter != null && this.portraitPresenter.handleBackPress() == BackPressHandleResult.HANDLED) {
         return true;
      } else {
         return this.liveRenderPresenter != null && this.liveRenderPresenter.handleBackPress() == BackPressHandleResult.HANDLED;
      }
   }

   /**
    * Registers this instance as a priority item with the AdRewardPresenter; onUnbind removes it
    * again.
    */
   @Override
   public final void onBind() {
      super.onBind();
      this.adRewardPresenter.register(this);
   }

   /**
    * Caches the play layout at creation, replacing any value getPlayLayout may have stored
    * earlier.
    */
   @Override
   public final void onCreate() {
      super.onCreate();
      int id = R.id.ksad_reward_play_layout;
      this.playLayout = (android.widget.FrameLayout)this.rootView.findViewById(id);
   }

   @Override
   public final void onEnableClose() {
      this.adRewardPresenter.setCloseEnabled(true);
   }

   /**
    * Reverses the registrations made in onBind, addDefaultPresenters and the TK paths. The
    * listener field is still null if no TK path ever ran.
    */
   @Override
   public final void onUnbind() {
      super.onUnbind();
      this.adRewardPresenter.unregister(this);
      SecondConfirmManager.getInstance().unregister(this);
      TkRenderManager.getInstance().removeListener(this.tkRenderListener);
   }

   /**
    * Prepares the caller before marking the fullscreen as shown, which is the reverse order of
    * dismiss, where the flag is cleared first.
    */
   @Override
   public final void show() {
      this.adRewardPresenter.prepareShow();
      this.adRewardPresenter.setFullscreenShown(true);
   }
}
