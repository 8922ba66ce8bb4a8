/*
 * Reads a single integer from a JS call's JSON payload and passes it to the IndexCallback given to
 * the constructor, which onDestroy clears.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import app.crypto.Base64Decryptor;
import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.webview.jsbridge.HandlerCallback;
import com.kwad.sdk.core.webview.jsbridge.WebJsHandler;

import org.json.JSONException;
import org.json.JSONObject;

public final class IndexHandler implements WebJsHandler {

  private IndexCallback callback;

  public IndexHandler(IndexCallback callback) {
    this.callback = callback;
  }

  @Override
  @NonNull
  public final String getKey() {
    return Base64Decryptor.decodeString(new byte[]{}, 96);
  }

  @Override
  public final void onDestroy() {
    callback = null;
  }

  @Override
  public final void handleJsCall(String jsonStr, @NonNull HandlerCallback callback) {
    if (this.callback != null) {
      // This stays 0 when the JSON is malformed, and optInt also yields 0 for a missing key, so
      // onIndex runs with 0 in both cases.
      int index = 0;
      try {
        index = new JSONObject(jsonStr).optInt(StringDecoder.decryptString(
            new byte[]{},
            70));
      } catch (JSONException e) {
        e.printStackTrace();
      }
      this.callback.onIndex(index);
    }
  }

  public interface IndexCallback {
    void onIndex(int index);
  }
}
