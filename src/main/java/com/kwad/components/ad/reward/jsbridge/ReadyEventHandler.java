/*
 * Forwards any JS call under its key to Callback2.onReady, ignoring the payload and never
 * answering the bridge callback. The callback comes from setCallback and is cleared in onDestroy,
 * and while none is set a call does nothing.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import app.crypto.Base64Decryptor;
import com.kwad.sdk.core.webview.jsbridge.HandlerCallback;
import com.kwad.sdk.core.webview.jsbridge.WebJsHandler;

public final class ReadyEventHandler implements WebJsHandler {

  private Callback2 callback;

  public final void setCallback(Callback2 callback) {
    this.callback = callback;
  }

  @Override
  @NonNull
  public final String getKey() {
    return Base64Decryptor.decodeString(new byte[]{}, 134);
  }

  @Override
  public final void onDestroy() {
    callback = null;
  }

  @Override
  public final void handleJsCall(String jsonStr, @NonNull HandlerCallback callback) {
    if (this.callback != null) {
      this.callback.onReady();
    }
  }

  public interface Callback2 {
    void onReady();
  }
}
