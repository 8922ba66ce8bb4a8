/*
 * Turns a JS call's JSON payload into a PopupModel and passes it to the PopupCallback set through
 * setCallback, without replying on the bridge callback. The null check comes before any parsing,
 * so while no callback is set (never registered, or cleared in onDestroy) the payload is ignored
 * entirely.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import app.crypto.Base64Decryptor;
import com.kwad.components.core.webview.tachikoma.model.PopupModel;
import com.kwad.sdk.core.webview.jsbridge.HandlerCallback;
import com.kwad.sdk.core.webview.jsbridge.WebJsHandler;

import org.json.JSONException;
import org.json.JSONObject;

public final class ClosePopupHandler implements WebJsHandler {

  private PopupCallback callback;

  public final void setCallback(PopupCallback callback) {
    this.callback = callback;
  }

  @Override
  @NonNull
  public final String getKey() {
    return Base64Decryptor.decodeString(new byte[]{}, 139);
  }

  @Override
  public final void onDestroy() {
    callback = null;
  }

  @Override
  public final void handleJsCall(String jsonStr, @NonNull HandlerCallback callback) {
    if (this.callback != null) {
      PopupModel popupModel = new PopupModel();
      try {
        popupModel.parseJson(new JSONObject(jsonStr));
        this.callback.onPopup(popupModel);
      } catch (JSONException e) {
        // Invalid JSON is printed and onPopup is skipped for that call.
        e.printStackTrace();
      }
    }
  }

  public interface PopupCallback {
    void onPopup(PopupModel popupModel);
  }
}
