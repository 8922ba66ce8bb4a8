/*
 * Reveals the end card's close button, optionally after a delay, and on tap either dismisses an
 * open playable or ends playback. onCreate finds the button and registers the click listener, and
 * onBind caches whether the ad is a playable. onEndCardShow runs showCloseRunnable at once when
 * the delay is zero and otherwise posts it to the UI thread. The runnable does nothing if the
 * activity is gone or finishing, and showCloseButton keeps the button hidden when both the
 * presenter and the ad are playable. onUnbind hides the button and removes any pending post.
 */
package com.kwad.components.ad.reward.presenter.endcard;

import android.view.View;

import com.kwad.components.ad.reward.PlayableManager;
import com.kwad.components.ad.reward.AdRewardPresenter;
import com.kwad.components.ad.reward.presenter.BasePresenter;
import com.kwad.components.ad.reward.presenter.RewardPresenterHelper;
import com.kwad.components.core.playable.PlayableSource;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper2;
import com.kwad.sdk.core.response.adinfo.AdRewardChecker;
import com.kwad.sdk.mvp.Presenter2;
import com.kwad.sdk.utils.IoUtils;
import com.strings.codec.runtime.StringDecoder;

import textguard.runtime.logging.debug.StringBuilderHelper;
import app.crypto.Base64Decryptor;

public final class CloseButtonPresenter extends BasePresenter
    implements View.OnClickListener, EndCardClickable {

  private View closeButton;
  /**
   * Kept in a field so onUnbind can remove the same instance that onEndCardShow posted.
   */
  private final Runnable showCloseRunnable = new Runnable() {
    @Override
    public final void run() {
      // A delayed post can fire after the activity has started finishing, so nothing is touched
      // then.
      if (getActivity() == null || getActivity().isFinishing()) {
        return;
      }
      showCloseButton();
    }
  };
  /**
   * Filled in onBind from the ad info and false until the first bind.
   */
  private boolean isPlayableAd;

  /**
   * Logs a debug line built from both playable flags before deciding whether to show the button.
   */
  private void showCloseButton() {
    final String str = StringDecoder.decryptString(new byte[]{}, 113);
    StringBuilder sb = new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 254));
    sb.append(this.rewardPresenter.isPlayable);
    sb.append(StringDecoder.decryptString(new byte[]{}, 132));
    StringBuilderHelper.logDebugState(sb, this.isPlayableAd, str);
    // The button stays hidden only when both flags are true; if either is false it fades in.
    if ((this.rewardPresenter.isPlayable && this.isPlayableAd)) {
      return;
    }
    // Fade the close button in.
    this.closeButton.setVisibility(View.VISIBLE);
    // Alpha is reset to 0 before the 500 ms animation, so the fade starts from invisible even if
    // the button was already shown.
    this.closeButton.setAlpha(0.0f);
    this.closeButton.animate().alpha(1.0f).setDuration(500).start();
  }

  @Override
  public final void onBind() {
    super.onBind();
    this.isPlayableAd = AdRewardChecker.isPlayableAd(AdInfoHelper2.getAdInfo(((Presenter2) this.rewardPresenter).mAdTemplate));
  }

  @Override
  public final void onUnbind() {
    super.onUnbind();
    this.closeButton.setVisibility(View.GONE);
    // Removing the pending runnable stops a delayed show from making the button reappear after
    // unbind.
    IoUtils.removeRunnable(this.showCloseRunnable);
  }

  @Override
  public final void onEndCardShow() {
    AdRewardPresenter rewardPresenter = this.rewardPresenter;
    if (rewardPresenter.isRewardFinished) {
      return;
    }
    long delay = rewardPresenter.showCloseDelay;
    // A delay of 0 shows the button synchronously; any other value, for example 3000, is handed to
    // runOnUiThreadDelay.
    if (delay == 0) {
      this.showCloseRunnable.run();
      return;
    }
    IoUtils.runOnUiThreadDelay(this.showCloseRunnable, delay);
  }

  @Override
  public final void onClick(View v) {
    if (v == this.closeButton) {
      final PlayableSource ps = this.rewardPresenter.getPlayableSource();
      // With no playable source, closing goes straight to onPlayEnded.
      if (ps == null) {
        RewardPresenterHelper.onPlayEnded(this.rewardPresenter);
        return;
      }
      // Playables opened from the pendant or the action bar are only dismissed.
      if (ps.equals(PlayableSource.PENDANT_CLICK_NOT_AUTO) || ps.equals(
          PlayableSource.PENDANT_CLICK_AUTO) || ps.equals(PlayableSource.PENDANT_AUTO)
          || ps.equals(PlayableSource.ACTIONBAR_CLICK)) {
        PlayableManager.getInstance().dismiss();
        return;
      }
      // Every other non-null source also ends playback.
      RewardPresenterHelper.onPlayEnded(this.rewardPresenter);
    }
  }

  @Override
  public final void onCreate() {
    super.onCreate();
    this.closeButton = findViewById(R.id.ksad_end_close_btn);
    this.closeButton.setOnClickListener(this);
  }
}
