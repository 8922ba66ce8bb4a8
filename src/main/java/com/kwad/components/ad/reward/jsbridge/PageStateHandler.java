/*
 * Every JS call under its decoded key becomes a call to the overridable onTriggered hook. The
 * payload and the bridge callback are not read, and the hook does nothing unless a subclass
 * overrides it.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.jsbridge.HandlerCallback;
import com.kwad.sdk.core.webview.jsbridge.WebJsHandler;
import com.strings.codec.runtime.StringDecoder;

public class PageStateHandler implements WebJsHandler {

  private Listener listener;

  @Override
  @NonNull
  public final String getKey() {
    return StringDecoder.decryptString(
        new byte[]{},
        187);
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
