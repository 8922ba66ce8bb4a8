/*
 * Manages the end card's reward icon and deep-task status area, showing or relabelling them by
 * reward and template state and routing icon taps to the ad click handler. onCreate has to run
 * first to look up the four views. onBind registers a listener with the RewardVerifyManager
 * singleton, shows the icon layout and shows the deep-task area only for deep-task templates;
 * onUnbind removes that listener and hides all three views. onEndCardShow takes one of three
 * paths: hide the deep-task area after a finished reward when a landing page applies, set the
 * countdown text for blocked or invalid templates, or show the icon while a deep task is showing.
 * When the listener fires for a deep-task template, the countdown text changes to the done text.
 */
package com.kwad.components.ad.reward.presenter.endcard;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.kwad.components.ad.reward.AdRewardPresenter;
import com.kwad.components.ad.reward.RewardVerifyManager;
import com.kwad.components.ad.reward.listener.RewardVerifyListener;
import com.kwad.components.ad.reward.presenter.BasePresenter;
import com.kwad.components.ad.reward.titlebar.TitleBarReporter;
import com.kwad.components.core.click.handler.AdClickHandler;
import com.kwad.components.core.click.handler.AdClickHandler.AdClickListener;
import com.kwad.components.core.click.handler.AdClickHandler.AdClickParams;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.info.AdLogBuilder;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper2;
import com.kwad.sdk.mvp.Presenter2;

public final class RewardIconPresenter extends BasePresenter
    implements View.OnClickListener, EndCardClickable {

  /**
   * Countdown text table: onEndCardShow reads index 0 or 1, and the verify callback reads index 2.
   */
  private static final String[] deepTaskTexts = {};

  private ViewGroup rewardIconLayout;
  private TextView deepTaskCountDown;
  private ImageView rewardIconView;
  private ViewGroup deepTaskLayout;
  /**
   * Registered in onBind and removed in onUnbind, so the same instance has to be used for both and
   * callbacks arrive only while bound.
   */
  private final RewardVerifyListener mRewardVerifyListener = new RewardVerifyListener() {
    @Override
    public final void onRewardVerify() {
      // The anonymous listener reaches the outer reward presenter through the static accessor at
      // the end of the class.
      if (AdRewardPresenter.isDeepTaskTemplate(((Presenter2) getAdInfo(RewardIconPresenter.this)).mAdTemplate)) {
        setDeepTaskDoneText();
      }
    }
  };

  private void registerRewardVerify() {
    RewardVerifyManager.getInstance().addListener(this.mRewardVerifyListener);
    this.rewardIconLayout.setVisibility(View.VISIBLE);
    // 8 is View.GONE and 0 is View.VISIBLE, so only deep-task templates show the area, while the
    // icon layout is shown for every template.
    this.deepTaskLayout.setVisibility(
        (!AdRewardPresenter.isDeepTaskTemplate(((Presenter2) this.rewardPresenter).mAdTemplate)
            ? 8
            : 0));
  }

  /**
   * Makes the icon and its layout visible and clickable, skipping either one whose lookup returned
   * null.
   */
  private void showRewardIcon() {
    if (this.rewardIconView != null) {
      this.rewardIconView.setVisibility(View.VISIBLE);
      this.rewardIconView.setOnClickListener(this);
    }
    if (this.rewardIconLayout != null) {
      this.rewardIconLayout.setOnClickListener(this);
      this.rewardIconLayout.setVisibility(View.VISIBLE);
    }
  }

  private void setDeepTaskDoneText() {
    this.deepTaskCountDown.setText(deepTaskTexts[2]);
  }

  /**
   * Reports the click with value 41 and no extra strings, then notifies the end-card callback, so
   * the report always comes first.
   */
  private void notifyAdClick() {
    AdLogBuilder kt = new AdLogBuilder()
        .setKt(this.rewardPresenter.mRootContainer.getTouchCoords())
        .setKr(41);
    TitleBarReporter.reportClick(
        this.rewardPresenter.mAdTemplate,
        null,
        null,
        kt,
        this.rewardPresenter.mReportExtData
    );
    this.rewardPresenter.endCardCallback.notifyClick();
  }

  @Override
  public final void onBind() {
    super.onBind();
    registerRewardVerify();
  }

  @Override
  public final void onUnbind() {
    super.onUnbind();
    RewardVerifyManager.getInstance().removeListener(this.mRewardVerifyListener);
    this.rewardIconLayout.setVisibility(View.GONE);
    this.rewardIconView.setVisibility(View.GONE);
    this.deepTaskLayout.setVisibility(View.GONE);
  }

  @Override
  public final void onEndCardShow() {
    // After a finished reward the icon is never shown; the only change is hiding the deep-task
    // area when the ad should show a landing page.
    if (this.rewardPresenter.isRewardFinished) {
      if (AdInfoHelper.shouldShowLandingPage(AdInfoHelper2.getAdInfo(this.rewardPresenter.mAdTemplate))) {
        this.deepTaskLayout.setVisibility(View.GONE);
      }
      return;
    }
    // For a blocked or invalid template the icon stays hidden; if no deep task is showing, the
    // countdown gets index 1 when isDeepTask is set and index 0 otherwise.
    if (AdRewardPresenter.isTemplateBlocked(this.rewardPresenter.mAdTemplate) || AdRewardPresenter.isAdInvalid(((Presenter2) this.rewardPresenter).mAdTemplate)) {
      if (!this.rewardPresenter.isShowingDeepTask()) {
        this.deepTaskCountDown.setText(
            this.rewardPresenter.isDeepTask ? deepTaskTexts[1] : deepTaskTexts[0]);
      }
      return;
    }
    // Only a valid, unblocked template with a deep task showing reaches showRewardIcon.
    if (!this.rewardPresenter.isShowingDeepTask()) {
      return;
    }
    showRewardIcon();
  }

  @Override
  public final void onClick(View v) {
    if (v == this.rewardIconView || v == this.rewardIconLayout) {
      // Taps on the icon or its layout go to the handler with click type 2 and video click off;
      // logging and notifying happen only when it calls back.
      AdClickHandler.handleAdClick(new AdClickParams(v.getContext())
          .setAdTemplate(((Presenter2) this.rewardPresenter).mAdTemplate)
          .setApkDownloadHelper(this.rewardPresenter.mApkDownloadHelper)
          .setVideoClick(false)
          .setClickType(2)
          .setClickListener(
              new AdClickListener() {
                @Override
                public final void onAdClicked() {
                  notifyAdClick();
                }
              }
          ));
      return;
    }
  }

  @Override
  public final void onCreate() {
    super.onCreate();
    this.rewardIconLayout = (ViewGroup) findViewById(R.id.ksad_end_reward_icon_layout);
    this.rewardIconView = (ImageView) findViewById(R.id.ksad_end_reward_icon);
    this.deepTaskLayout = (ViewGroup) findViewById(R.id.ksad_detail_reward_deep_task_view_playend);
    this.deepTaskCountDown = (TextView) findViewById(R.id.ksad_reward_deep_task_count_down_playend);
  }

  /**
   * Returns the reward presenter despite its name, so the anonymous listener can read that field.
   */
  static AdRewardPresenter getAdInfo(RewardIconPresenter rpp) {
    return rpp.rewardPresenter;
  }
}
