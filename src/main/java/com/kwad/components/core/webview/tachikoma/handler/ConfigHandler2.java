/*
 * Receives a JSON string from the web bridge, parses it into a TachikomaConfig and passes the
 * result to the listener given through setListener. If the JSON is malformed, the error is printed
 * and the listener is not called. onDestroy clears the listener, so calls that arrive afterwards
 * do nothing until a new listener is set.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.core.webview.tachikoma.model.TachikomaConfig;
import com.kwad.sdk.core.webview.jsbridge.HandlerCallback;
import com.kwad.sdk.core.webview.jsbridge.WebJsHandler;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigHandler2 implements WebJsHandler {

  private Listener listener;

  public final void setListener(Listener listener) {
    this.listener = listener;
  }

  @NonNull
  @Override
  public final String getKey() {

    return StringDecoder.decryptString(new byte[] {}, 156);
  }

  @Override
  public final void onDestroy() {
    listener = null;
  }

  @Override
  public final void handle(String jsonParams, @NonNull HandlerCallback handlerCallback) {

    // Without a listener the JSON is not parsed at all, and the callback argument is never used.
    if (listener != null) {
      TachikomaConfig config = new TachikomaConfig();
      try {
        config.parseJson(new JSONObject(jsonParams));
        listener.onConfig(config);
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  }

  public interface Listener {
    void onConfig(TachikomaConfig config);
  }
}
