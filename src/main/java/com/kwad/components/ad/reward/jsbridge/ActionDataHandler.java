/*
 * Receives a JS call whose payload is a JSON object, parses it into a TkFlagHolder and hands that
 * to the DataCallback registered through setCallback; the bridge's own HandlerCallback is never
 * answered. The payload is parsed even when no DataCallback is set, and onDestroy drops the
 * callback, so calls after that are parsed but delivered nowhere.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.core.webview.tachikoma.model.TkFlagHolder;
import com.kwad.sdk.core.webview.jsbridge.HandlerCallback;
import com.kwad.sdk.core.webview.jsbridge.WebJsHandler;

import org.json.JSONException;
import org.json.JSONObject;

public final class ActionDataHandler implements WebJsHandler {

  private DataCallback callback;

  public final void setCallback(DataCallback callback) {
    this.callback = callback;
  }

  @Override
  @NonNull
  public final String getKey() {
    return StringDecoder.decryptString(
        new byte[]{},
        179);
  }

  @Override
  public final void onDestroy() {
    callback = null;
  }

  @Override
  public final void handleJsCall(String jsonStr, @NonNull HandlerCallback callback) {
    TkFlagHolder dataInfo = new TkFlagHolder();
    try {
      dataInfo.parseJson(new JSONObject(jsonStr));
      if (this.callback != null) {
        this.callback.onData(dataInfo);
      }
    } catch (JSONException e) {
      // Malformed JSON is only printed, and the DataCallback is not invoked for that call.
      e.printStackTrace();
    }
  }

  public interface DataCallback {
    void onData(TkFlagHolder data);
  }
}
