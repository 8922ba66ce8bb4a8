/*
 * Adds a dispatch overload typed for SceneModel that forwards to BaseHandler.dispatch, sending
 * that model to the web side under this handler's decoded key.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.core.webview.tachikoma.handler.BaseHandler;
import com.kwad.components.core.webview.tachikoma.model.SceneModel;

public final class ShowToastHandler extends BaseHandler {

  public final void dispatch(SceneModel model) {
    super.dispatch(model);
  }

  @Override
  @NonNull
  public final String getKey() {
    return StringDecoder.decryptString(new byte[]{}, 218);
  }
}
