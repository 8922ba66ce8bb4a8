/*
 * Answers each JS call synchronously with a new TachikomaInfo2 carrying the style fixed at
 * construction. The request payload is never read, and onDestroy has nothing to release.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import app.crypto.Base64Decryptor;
import com.kwad.components.core.webview.tachikoma.model.TachikomaInfo2;
import com.kwad.sdk.core.webview.jsbridge.HandlerCallback;
import com.kwad.sdk.core.webview.jsbridge.WebJsHandler;

public final class SetStyleHandler implements WebJsHandler {

  private int style;

  public SetStyleHandler(int inputStyle) {
    style = inputStyle;
  }

  @Override
  @NonNull
  public final String getKey() {
    return Base64Decryptor.decodeString(new byte[]{}, 245);
  }

  @Override
  public final void onDestroy() {
  }

  @Override
  public final void handleJsCall(String jsonStr, @NonNull HandlerCallback callback) {
    TachikomaInfo2 info = new TachikomaInfo2();
    info.style = style;
    callback.onSuccess(info);
  }
}
