/*
 * Extends the page-status bridge handler for reward pages by intercepting one kind of action,
 * reporting through TitleBarReporter, and stamping log builders with a play time. An action of
 * type 140 whose payload carries event type 18, when the SDK config enables it, schedules the
 * presenter's onPageAction with this page id on the UI thread after 1500 ms and skips the base
 * handling. Every other action goes to the superclass. Log timestamps come from the presenter's
 * player while the presenter is still reachable, and otherwise from a positive start duration
 * given at construction.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.crypto.Base64Decryptor;
import com.kwad.components.ad.reward.AdRewardPresenter;
import com.kwad.components.ad.reward.titlebar.TitleBarReporter;
import com.kwad.components.core.webview.jshandler.PageStatusJsHandler;
import com.kwad.sdk.core.adlog.info.AdLogBuilder;
import com.kwad.sdk.core.config.SdkConfigs;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.JsBridgeRegistrar;
import com.kwad.sdk.utils.IoUtils;
import com.kwad.sdk.utils.Task;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public final class PlayTimeHandler extends PageStatusJsHandler {
  private String pageId;
  /**
   * In onBuildLog, any value at or below 0 is treated as absent, and no timestamp is set from it.
   */
  private long startDuration = -1;
  private WeakReference<AdRewardPresenter> adPresenterRef;

  public PlayTimeHandler(AdRewardPresenter presenter, String str, long startDuration,
      JsBridgeRegistrar registrar) {
    super(registrar);
    this.pageId = str;
    this.startDuration = startDuration;
    // A null presenter leaves adPresenterRef null, and both presenter-dependent paths check for
    // that.
    if (presenter != null) {
      this.adPresenterRef = new WeakReference<>(presenter);
    }
  }

  private static boolean isRewardEvent(String extra) {
    try {
      JSONObject info = new JSONObject(extra);
      int eventType = info.optInt(
          Base64Decryptor.decodeString(new byte[]{}, 94));
      return eventType == 18;
    } catch (Exception e) {
    }
    return false;
  }

  @Override
  public final void onReport(boolean isDismiss, AdTemplate adTemplate, @Nullable JSONObject extraData, @Nullable AdLogBuilder builder) {
    // The extra data is not forwarded; null is passed in its place.
    TitleBarReporter.report(isDismiss, adTemplate, null, builder);
  }

  private boolean handleActionEvent(PageStatusJsHandler.ActionInfo info) {
    int actionType = info.getActionType();
    if (actionType == 140 && SdkConfigs.isRewardActionEnabled()) {
      String extra = info.getPayload();
      // For example, type 140 with an event type of 17, or with a collected presenter, fails here
      // and falls through to the base handler.
      if (isRewardEvent(extra) && adPresenterRef != null && adPresenterRef.get() != null) {
        final AdRewardPresenter presenter = adPresenterRef.get();
        IoUtils.runOnUiThreadDelay(new Task() {
          @Override
          public void doTask() {
            presenter.onPageAction(pageId);
          }
        }, 1500);
        return true;
      }
    }
    return false;
  }

  @Override
  public final void handleAction(@NonNull PageStatusJsHandler.ActionInfo info) {
    if (!handleActionEvent(info)) {
      super.handleAction(info);
    }
  }

  @Override
  public final void onBuildLog(AdLogBuilder builder) {
    super.onBuildLog(builder);
    if (adPresenterRef != null && adPresenterRef.get() != null) {
      AdRewardPresenter rewardPresenter = adPresenterRef.get();
      long playDuration = rewardPresenter.playerController.getPlayDuration();
      builder.setTimestamp(playDuration);
    } else if (startDuration > 0) {
      builder.setTimestamp(startDuration);
    }
  }
}
