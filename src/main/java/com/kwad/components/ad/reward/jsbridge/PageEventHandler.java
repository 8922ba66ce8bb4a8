/*
 * Turns every JS call under its key into a call to onTriggered, ignoring both the payload and the
 * bridge callback. The base hook is empty, so a subclass gives the event its effect.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import app.crypto.Base64Decryptor;
import com.kwad.sdk.core.webview.jsbridge.HandlerCallback;
import com.kwad.sdk.core.webview.jsbridge.WebJsHandler;

public class PageEventHandler implements WebJsHandler {

  private Listener listener;

  @Override
  @NonNull
  public final String getKey() {
    return Base64Decryptor.decodeString(new byte[]{}, 246);
  }

  @Override
  public final void onDestroy() {
    listener = null;
  }

  @Override
  public final void handleJsCall(String jsonStr, @NonNull HandlerCallback callback) {
    onTriggered();
  }

  public void onTriggered() {
  }

  public interface Listener {
  }
}
