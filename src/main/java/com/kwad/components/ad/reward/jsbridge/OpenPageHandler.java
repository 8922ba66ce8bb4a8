/*
 * Exposes a dispatch overload typed for TachikomaInfo3 that forwards to BaseHandler.dispatch,
 * under the key decoded in getKey.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.core.webview.tachikoma.handler.BaseHandler;
import com.kwad.components.core.webview.tachikoma.model.TachikomaInfo3;

public final class OpenPageHandler extends BaseHandler {

  public final void dispatch(TachikomaInfo3 info) {
    super.dispatch(info);
  }

  @Override
  @NonNull
  public final String getKey() {
    return StringDecoder.decryptString(new byte[]{}, 211);
  }
}
