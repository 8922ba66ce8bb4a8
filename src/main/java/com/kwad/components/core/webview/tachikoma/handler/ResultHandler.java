/*
 * Parses the JSON of a bridge call into a Result2, which holds a status, an error code and an
 * error message, then reports it to the listener. The listener is called even when parsing throws,
 * so it may receive a Result2 that is partly filled or left at its defaults. onDestroy drops the
 * listener, and later calls are then ignored.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import app.crypto.Base64Decryptor;
import com.kwad.sdk.core.response.json.JsonParseable;
import com.kwad.sdk.core.webview.jsbridge.HandlerCallback;
import com.kwad.sdk.core.webview.jsbridge.WebJsHandler;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResultHandler implements WebJsHandler {

  private Listener listener;

  public final void setListener(Listener listener) {
    this.listener = listener;
  }

  @NonNull
  @Override
  public final String getKey() {
    return Base64Decryptor.decodeString(new byte[]{}, 252);
  }

  @Override
  public final void onDestroy() {
    listener = null;
  }

  @Override
  public final void handle(String jsonParams, @NonNull HandlerCallback handlerCallback) {

    if (listener != null) {
      Result2 result = new Result2();
      try {
        result.parseJson(new JSONObject(jsonParams));
      } catch (JSONException e) {
        e.printStackTrace();
      } finally {
        // The listener is notified even when parsing failed.
        listener.onResult(result);
      }
    }
  }

  public interface Listener {
    void onResult(Result2 result2);
  }

  /**
   * Each field keeps its Java default, 0 or null, for any value that parsing does not set, such as
   * when a key is absent or the parse fails early.
   */
  @KsJson
  public static class Result2 extends JsonParseable {
    public int status;
    public int errorCode;
    public String errorMsg;
  }
}
