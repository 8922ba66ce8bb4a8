/*
 * Shows one call-to-action button on the end card, picking the left or right text view by screen
 * orientation, and routes taps on it to the shared ad click handler. onCreate looks up both
 * buttons, so it has to run before onEndCardShow or onUnbind, which use them without null checks.
 * When the end card appears and the reward is not finished, bindCallButtons sets the text,
 * registers this presenter as the click listener and logs a show event. A click the handler
 * confirms then logs a click report and notifies the end-card callback, and onUnbind hides both
 * buttons again.
 */
package com.kwad.components.ad.reward.presenter.endcard;

import android.view.View;
import android.widget.TextView;

import com.kwad.components.ad.reward.presenter.BasePresenter;
import com.kwad.components.ad.reward.titlebar.TitleBarReporter;
import com.kwad.components.core.click.handler.AdClickHandler;
import com.kwad.components.core.click.handler.AdClickHandler.AdClickListener;
import com.kwad.components.core.click.handler.AdClickHandler.AdClickParams;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.adlog.info.AdLogBuilder;
import com.kwad.sdk.core.response.adinfo.AdDescHelper;
import com.kwad.sdk.mvp.Presenter2;
import com.strings.codec.runtime.StringDecoder;

import app.crypto.Base64Decryptor;

public final class CallButtonPresenter extends BasePresenter
    implements View.OnClickListener, EndCardClickable {

  private TextView leftCallButton;
  private TextView rightCallButton;

  /**
   * Logs event 17 with the shared ad template and extra report data; it runs on every bind, so
   * each unfinished end-card show logs once more.
   */
  private void reportCallButtonShow() {
    AdLogReporter.reportEvent(this.rewardPresenter.mAdTemplate, 17, this.rewardPresenter.mReportExtData);
  }

  private void bindCallButtons() {
    final String callText = AdDescHelper.getCallButtonText(((Presenter2) this.rewardPresenter).mAdTemplate);
    // Portrait uses the left button, landscape the right one.
    if (this.rewardPresenter.mScreenOrientation == 1) {
      this.rightCallButton.setVisibility(View.GONE);
      this.leftCallButton.setText(callText);
      this.leftCallButton.setVisibility(View.VISIBLE);
      this.leftCallButton.setOnClickListener(this);
    } else {
      this.leftCallButton.setVisibility(View.GONE);
      this.rightCallButton.setText(callText);
      this.rightCallButton.setVisibility(View.VISIBLE);
      this.rightCallButton.setOnClickListener(this);
    }
    reportCallButtonShow();
  }

  /**
   * Builds a log record from the root container's touch coordinates with value 39 and passes it,
   * with two decoded strings, to the title-bar click report.
   */
  private void reportCallClick() {
    AdLogBuilder kt = new AdLogBuilder()
        .setKt(this.rewardPresenter.mRootContainer.getTouchCoords())
        .setKr(39);

    TitleBarReporter.reportClick(
        ((Presenter2) this.rewardPresenter).mAdTemplate,
        StringDecoder.decryptString(new byte[]{}, 45),
        Base64Decryptor.decodeString(new byte[]{}, 51),
        kt,
        this.rewardPresenter.mReportExtData
    );
  }

  /**
   * Runs only from the click listener, after the handler has accepted the click.
   */
  private void notifyAdClick() {
    this.rewardPresenter.endCardCallback.notifyClick();
  }

  @Override
  public final void onBind() {
    super.onBind();
  }

  @Override
  public final void onUnbind() {
    super.onUnbind();
    // Hiding both buttons means the next show starts with neither one visible.
    this.leftCallButton.setVisibility(View.GONE);
    this.rightCallButton.setVisibility(View.GONE);
  }

  @Override
  public final void onEndCardShow() {
    // Once the reward is finished, neither button is shown and no show event is logged.
    if (this.rewardPresenter.isRewardFinished) {
      return;
    }
    bindCallButtons();
  }

  @Override
  public final void onClick(View v) {
    // Taps on any other view are ignored.
    if (v == this.leftCallButton || v == this.rightCallButton) {
      // The handler gets click type 1 with video click off; reporting and notifying happen only if
      // it calls back through the listener.
      AdClickHandler.handleAdClick(new AdClickParams(v.getContext())
          .setAdTemplate(((Presenter2) this.rewardPresenter).mAdTemplate)
          .setApkDownloadHelper(this.rewardPresenter.mApkDownloadHelper)
          .setVideoClick(false)
          .setClickType(1)
          .setClickListener(
              new AdClickListener() {
                @Override
                public final void onAdClicked() {
                  // The click report is sent before the end-card callback is notified.
                  reportCallClick();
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
    this.leftCallButton = (TextView) findViewById(R.id.ksad_end_left_call_btn);
    this.rightCallButton = (TextView) findViewById(R.id.ksad_end_right_call_btn);
  }
}
