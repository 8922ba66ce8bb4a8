/*
 * Converts the JSON of a bridge call into a TachikomaPageState for the listener set through
 * setListener. The listener is notified in a finally block, so it still gets the state object
 * after a JSONException, possibly with fields left unset. onDestroy clears the listener, and later
 * calls are ignored.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import app.crypto.Base64Decryptor;
import com.kwad.components.core.webview.tachikoma.model.TachikomaPageState;
import com.kwad.sdk.core.webview.jsbridge.HandlerCallback;
import com.kwad.sdk.core.webview.jsbridge.WebJsHandler;

import org.json.JSONException;
import org.json.JSONObject;

public final class StateHandler implements WebJsHandler {

  private Listener listener;

  public final void setListener(Listener listener) {
    this.listener = listener;
  }

  @NonNull
  @Override()
  public final String getKey() {
    return Base64Decryptor.decodeString(new byte[]{}, 160);
  }

  @Override
  public final void onDestroy() {
    listener = null;
  }

  @Override()
  public final void handle(String jsonParams, @NonNull HandlerCallback handlerCallback) {

    // Without a listener, nothing is parsed or reported.
    if (listener != null) {
      TachikomaPageState state = new TachikomaPageState();
      try {
        state.parseJson(new JSONObject(jsonParams));
      } catch (JSONException e) {
        e.printStackTrace();
      } finally {
        // The listener is notified even when parsing failed.
        listener.onState(state);
      }
    }
  }

  public interface Listener {
    void onState(TachikomaPageState state);
  }
}
