/*
 * Parses a JS call's fraud flag on the UI thread and reports it through the overridable onResult
 * hook, which is empty here, so subclasses supply the reaction. The bridge callback is never
 * answered, and onDestroy has no state to release.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.strings.codec.runtime.StringDecoder;
import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.json.JsonParseable;
import com.kwad.sdk.core.webview.jsbridge.HandlerCallback;
import com.kwad.sdk.core.webview.jsbridge.WebJsHandler;
import com.kwad.sdk.utils.IoUtils;
import com.kwad.sdk.utils.Task;

import org.json.JSONObject;

public class FraudCheckHandler implements WebJsHandler {

  @Override
  @NonNull
  public final String getKey() {
    return StringDecoder.decryptString(
        new byte[]{},
        41);
  }

  @Override
  public final void onDestroy() {
  }

  @Override
  public final void handleJsCall(final String jsonStr, @NonNull HandlerCallback callback) {
    IoUtils.postOnUiThread(new Task() {
      @Override
      public final void doTask() {
        boolean isFraud = false;
        try {
          FraudResult fraudResult = new FraudResult();
          fraudResult.parseJson(new JSONObject(jsonStr));
          isFraud = fraudResult.fraud;
        } catch (Exception e) {
        }
        onResult(isFraud);
      }
    });
  }

  public void onResult(boolean isFraud) {
  }

  @KsJson
  public static class FraudResult extends JsonParseable {
    public boolean fraud;
  }
}
