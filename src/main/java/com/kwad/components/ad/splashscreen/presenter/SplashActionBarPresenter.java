/*
 * Shows or hides a full-screen action-bar view according to the ad's full-screen setting, and when
 * it is shown attaches a click helper that takes this presenter as its listener. A full-screen
 * click asks the caller context to perform action code 53. A download click asks for code 153, but
 * only when the ad was found downloadable at bind time. The view is looked up in onCreate, so
 * onCreate has to run before onBind.
 */
package com.kwad.components.ad.splashscreen.presenter;

import android.view.View;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.ad.splashscreen.SplashHelper;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.adinfo.AdDescHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.widget.CardClickHelper;
import com.kwad.sdk.widget.ViewVisibilityListener;

import app.crypto.Base64Decryptor;
import textcrypt.runtime.builder.impl.core.StringBuilderHelper;

public final class SplashActionBarPresenter extends SplashPresenterBase implements ViewVisibilityListener {
  private View fullScreenView;
  private boolean isDownloadable;

  @Override
  public final void onBind() {
    super.onBind();
    // Without a caller context nothing is bound, so the view keeps its layout visibility and
    // isDownloadable keeps its previous value.
    if (mCallerContext == null) {
      return;
    }
    // Cached here because onDownloadClick reads it later, after the template may no longer be
    // consulted.
    isDownloadable = AdDescHelper.isDownloadable(mCallerContext.mAdTemplate);
    AdInfo adInfo = AdInfoHelper2.getAdInfo(mCallerContext.mAdTemplate);
    boolean isShowing = SplashHelper.isFullScreenEnabled(adInfo);
    fullScreenView.setVisibility(isShowing ? View.VISIBLE : View.GONE);
    if (isShowing) {
      new CardClickHelper(fullScreenView.getContext(), fullScreenView, this);
    }
  }

  @Override
  public final void onFullScreenClick(View view) {
    mCallerContext.performAction(1, view.getContext(), 53, 2);
  }

  @Override
  public final void onDownloadClick(View view) {
    String value = StringDecoder.decryptString(new byte[]{}, 208);
    StringBuilder stringBuilder = new StringBuilder(
      Base64Decryptor.decodeString(new byte[]{}, 138)
    );
    StringBuilderHelper.appendParam(stringBuilder, isDownloadable, value);
    // Only downloadable ads react to this gesture
    if (!isDownloadable) {
      return;
    }
    mCallerContext.performAction(1, view.getContext(), 153, 2);
  }

  @Override
  public final void onCreate() {
    super.onCreate();
    // onBind dereferences this view without a null check, so this lookup must come first.
    fullScreenView = findViewById(R.id.ksad_splash_actionbar_full_screen);
  }

  @Override
  public final void onUnbind() {
    super.onUnbind();
  }
}
