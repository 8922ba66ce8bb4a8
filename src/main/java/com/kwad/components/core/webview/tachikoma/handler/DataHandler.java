/*
 * Turns the JSON of a bridge call into a TachikomaSoundState and hands it to the listener set
 * through setListener. Malformed JSON is printed and dropped, so onData only sees data whose parse
 * did not throw. After onDestroy, the handler ignores calls until a new listener is set.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.core.webview.tachikoma.model.TachikomaSoundState;
import com.kwad.sdk.core.webview.jsbridge.HandlerCallback;
import com.kwad.sdk.core.webview.jsbridge.WebJsHandler;

import org.json.JSONException;
import org.json.JSONObject;

public final class DataHandler implements WebJsHandler {

  private Listener listener;

  public final void setListener(Listener listener) {
    this.listener = listener;
  }

  @Override
  @NonNull
  public final String getKey() {
    return StringDecoder.decryptString(new byte[] {}, 71);
  }

  @Override
  public final void onDestroy() {
    listener = null;
  }

  @Override
  public final void handle(String jsonParams, @NonNull HandlerCallback handlerCallback) {

    // With no listener, the input is skipped before parsing, so nothing is created or printed.
    if (listener != null) {
      TachikomaSoundState data = new TachikomaSoundState();
      try {
        data.parseJson(new JSONObject(jsonParams));
        listener.onData(data);
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  }

  public interface Listener {
    void onData(TachikomaSoundState data);
  }
}
