/*
 * Relays click results from the presenter's PlayableController to the web side. The handler
 * registers itself as a click listener at construction and dispatches each JsResultModel through
 * BaseHandler. onDestroy unregisters it and drops the controller. When the presenter has no
 * controller, nothing is registered.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.crypto.Base64Decryptor;
import com.kwad.components.ad.reward.AdRewardPresenter;
import com.kwad.components.core.playable.PlayableController;
import com.kwad.components.core.webview.jshandler.ClickJsHandler;
import com.kwad.components.core.webview.tachikoma.handler.BaseHandler;

public final class PlayableHandler extends BaseHandler implements ClickJsHandler.ClickListener {

  @Nullable
  private PlayableController playable;

  public PlayableHandler(AdRewardPresenter presenter) {
    playable = presenter.playableController;
    if (playable != null) {
      playable.addClickListener(this);
    }
  }

  @Override
  public final void onClickResult(ClickJsHandler.JsResultModel result) {
    dispatch(result);
  }

  @Override
  @NonNull
  public final String getKey() {
    return Base64Decryptor.decodeString(new byte[]{}, 65);
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    if (playable != null) {
      playable.removeClickListener(this);
      playable = null;
    }
  }
}
