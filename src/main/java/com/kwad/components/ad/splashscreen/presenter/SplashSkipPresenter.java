/*
 * Drives the splash skip control. At bind time it picks one of four skip widgets from the skip
 * style and the left or right layout, and gives it a countdown length. It then wires the widget's
 * callbacks to update the caller's remaining time, report a skip, or close the splash. Page resume
 * and stop are forwarded to the widget, and the first resume that meets the countdown conditions
 * reports a skip-show event. Closing waits while any dialog is showing. Unbind removes the page
 * listener and releases the widget on the UI thread.
 */
package com.kwad.components.ad.splashscreen.presenter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.ad.splashscreen.monitor.SplashMonitor;
import com.kwad.components.ad.splashscreen.layout.SplashLayoutHelper;
import com.kwad.components.ad.splashscreen.local.SplashSkipViewModel;
import com.kwad.components.ad.splashscreen.widget.SkipView;
import com.kwad.components.ad.splashscreen.widget.SkipViewWidget;
import com.kwad.components.core.downloadtips.AdDialog;
import com.kwad.sdk.R;
import com.kwad.sdk.view.util.DisplayUtils;
import com.kwad.sdk.core.adlog.AdLog;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.adlog.info.AdLogBuilder;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.page.PageLifecycleListener;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.IoUtils;
import com.kwad.sdk.utils.StringUtils;
import com.kwad.sdk.utils.Task;

import app.crypto.Base64Decryptor;

import org.json.JSONException;
import org.json.JSONObject;

public final class SplashSkipPresenter extends SplashPresenterBase
    implements PageLifecycleListener {

  /**
   * Written only inside the synchronized reportSkipShowOnce and never reset, so event 124 is
   * reported at most once per presenter instance.
   */
  private boolean hasReportedSkipShow = false;

  private AdInfo adInfo;

  private AdInfo.AdPreloadInfo preloadInfo;
  private View skipViewArea;
  private TextView preloadTipsView;
  private SkipViewWidget skipView;

  /**
   * Image ads use imageDisplaySecond, or 5 when it is zero or negative. Video ads use the smaller
   * of videoDisplaySecond and the real video length. For example, image 3 gives 3, image 0 gives
   * 5, and a video with display 8 and length 6 gives 6.
   */
  private SplashSkipViewModel buildSkipViewModel() {
    SplashSkipViewModel splashSkipViewModel = new SplashSkipViewModel();
    int imageDisplaySecond = this.adInfo.adSplashInfo.imageDisplaySecond;
    int skipTime = imageDisplaySecond > 0 ? imageDisplaySecond : 5;
    int videoSecond = Math.min(
        this.adInfo.adSplashInfo.videoDisplaySecond,
        AdInfoHelper.getVideoDurationSeconds(adInfo)
    );
    if (AdInfoHelper.isVideoMaterial(adInfo)) {
      skipTime = videoSecond;
    }
    splashSkipViewModel.skipSecond = skipTime;
    return splashSkipViewModel;
  }

  /**
   * Shared by the widget's skip callback and the enlarged hit area, so both paths record the
   * monitor event, mark the splash skipped and send the same report.
   */
  private void reportSkipEvent() {
    SplashMonitor.getInstance().recordSkipClick(mCallerContext.mAdTemplate);
    mCallerContext.markSkipped();

    JSONObject jSONObject = new JSONObject();
    // The play position is added only when a video player exists. A JSON failure is logged and the
    // report is still sent.
    if (mCallerContext.mVideoPlayer != null) {
      try {
        String value = StringDecoder.decryptString(new byte[]{}, 51);
        jSONObject.put(
            value,
            mCallerContext.mVideoPlayer.getCurrentPosition()
        );
      } catch (JSONException e1) {
        Logger2.printStackTrace(e1);
      }
    }

    AdLog.AdLogInfo adLogInfo = new AdLog.AdLogInfo();
    // Without a timer helper the duration keeps its default value.
    if (mCallerContext.mTimerHelper != null) {
      adLogInfo.duration = mCallerContext.mTimerHelper.getTime();
    }
    AdLogBuilder builder = new AdLogBuilder().setReportType(1)
        .setActionType(22)
        .setLogInfo(adLogInfo);
    AdLogReporter.report(
        mCallerContext.mAdTemplate,
        builder,
        jSONObject
    );
  }

  private synchronized void reportSkipShowOnce() {
    // skipView is null until onBind picks it, so a resume before binding reports nothing.
    if (!hasReportedSkipShow && skipView != null) {
      if (AdInfoHelper.hasSkipSecond(adInfo) && AdInfoHelper.isCountdownShow(adInfo)) {
        AdLogReporter.report(mCallerContext.mAdTemplate, 124, null);
        hasReportedSkipShow = true;
      }
    }
  }

  private void showTopRootView(AdInfo adInfo) {
    View topRootView;
    // The layout side decides which top root container becomes visible. The other container keeps
    // its layout visibility.
    if (SplashLayoutHelper.isRightLayout(adInfo)) {
      topRootView = findViewById(R.id.ksad_splash_right_top_root);
    } else {
      topRootView = findViewById(R.id.ksad_splash_left_top_root);
    }
    topRootView.setVisibility(View.VISIBLE);
  }

  private static boolean isNormalSkipStyle(AdInfo adInfo) {
    // The result is the negation of the skippable check, and onBind uses it to choose the plain
    // skip widgets over the circle ones.
    return !AdInfoHelper.isSplashSkippable(adInfo);
  }

  private void bindPreloadTips(AdInfo adInfo) {
    if (SplashLayoutHelper.isRightLayout(adInfo)) {
      preloadTipsView = (TextView) findViewById(R.id.ksad_splash_preload_right_tips);
    } else {
      preloadTipsView = (TextView) findViewById(R.id.ksad_splash_preload_left_tips);
    }
    preloadInfo = adInfo.adPreloadInfo;
    // A missing preload info or a null or empty tip hides the tip view.
    if ((preloadInfo != null) && (!StringUtils.isNullString(preloadInfo.preloadTips))) {
      preloadTipsView.setVisibility(View.VISIBLE);
      preloadTipsView.setText(preloadInfo.preloadTips);
    } else {
      preloadTipsView.setVisibility(View.GONE);
    }
  }

  private void bindSkipArea(AdInfo adInfo) {
    skipViewArea = findViewById(R.id.ksad_skip_view_area);
    boolean bindSkipArea = AdInfoHelper.isSplashSkipAllowed(adInfo);
    // The extra hit area is used only when skipping is allowed and the button position is 0. In
    // every other case the area is hidden and gets no listener.
    if (bindSkipArea && adInfo.adSplashInfo.skipButtonPosition == 0) {
      skipViewArea.setVisibility(View.VISIBLE);
      skipViewArea.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          reportSkipEvent();
        }
      });
      // Widen the clickable area once the skip view has been laid out
      skipViewArea.post(new Task() {
        @Override
        public void doTask() {
          ((View) skipView).post(new Task() {
            @Override
            public void doTask() {
              int widthOffset = skipView.getWidthOffset(35);
              ViewGroup.LayoutParams layoutParams = skipViewArea.getLayoutParams();
              layoutParams.width = DisplayUtils.dip2px(SplashSkipPresenter.this
                  .mCallerContext.mRootContainer.getContext(), 66.0F) + widthOffset;
              skipViewArea.setLayoutParams(layoutParams);
            }
          });
        }
      });
    } else {
      skipViewArea.setVisibility(View.GONE);
    }
  }

  @SuppressLint("")
  @Override
  public void onBind() {
    super.onBind();
    Logger2.d(StringDecoder.decryptString(new byte[]{}, 165),
        Base64Decryptor.decodeString(new byte[]{}, 118));
    // Must be assigned before buildSkipViewModel and the helpers below, all of which read this
    // field.
    this.adInfo = AdInfoHelper2.getAdInfo(mCallerContext.mAdTemplate);
    showTopRootView(adInfo);
    bindPreloadTips(adInfo);

    if (isNormalSkipStyle(adInfo)) {
      if (SplashLayoutHelper.isRightLayout(adInfo)) {
        skipView = (SkipViewWidget) findViewById(R.id.ksad_splash_skip_right_view);
      } else {
        skipView = (SkipViewWidget) findViewById(R.id.ksad_splash_skip_left_view);
      }
    } else {
      if (SplashLayoutHelper.isRightLayout(adInfo)) {
        skipView = (SkipViewWidget) findViewById(R.id.ksad_splash_circle_skip_right_view);
      } else {
        skipView = (SkipViewWidget) findViewById(R.id.ksad_splash_circle_skip_left_view);
      }
    }
    // The countdown model is bound before the listener is set, and the listener drives the
    // caller's skip time and the close path.
    skipView.bind(buildSkipViewModel(), adInfo);
    skipView.setOnViewListener(new SkipView.Listener() {
      @Override
      public void onCountdown(int backTickMillis) {
        mCallerContext.updateSkipTime(backTickMillis);
      }

      @Override
      public void onSkipClick() {
        reportSkipEvent();
      }

      @Override
      public void onReadyToSkip() {
        skipWhenReady();
      }
    });
    bindSkipArea(adInfo);
    // Registered only after skipView is assigned, because onPageResume and onPageStop call it
    // without a null check.
    mCallerContext.mPageMonitor.addPageListener(this);
  }

  @Override
  public void onPageResume() {
    Logger2.d(Base64Decryptor.decodeString(new byte[]{}, 132),
        Base64Decryptor.decodeString(new byte[]{}, 59));
    skipView.onResume(adInfo);
    reportSkipShowOnce();
  }

  @Override
  public void onPageStop() {
    Logger2.d(Base64Decryptor.decodeString(new byte[]{}, 28),
        StringDecoder.decryptString(new byte[]{}, 223));
    skipView.onStop(adInfo);
  }

  public void skipWhenReady() {
    // The task reposts itself every 1000 ms while any ad dialog is showing. The splash therefore
    // stays open until every such dialog is gone, and then closes.
    mCallerContext.mRootContainer.post(new Task() {
      @Override
      public void doTask() {
        // Retry every second while a dialog is still showing
        int delayMs = 1000;
        if (AdDialog.isAnyShowing()) {
          mCallerContext.mRootContainer.postDelayed(this, delayMs);
        } else {
          mCallerContext.closeSplash();
        }
      }
    });
  }

  @Override
  public void onUnbind() {
    super.onUnbind();
    mCallerContext.mPageMonitor.removePageListener(this);
    // The release runs on the UI thread, and the null check covers an unbind where no widget was
    // ever chosen.
    IoUtils.postOnUiThread(new Runnable() {
      @Override
      public void run() {
        if (skipView != null) {
          skipView.release();
        }
      }
    });
  }
}
