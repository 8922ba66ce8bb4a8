/*
 * Sends a boolean state to the web side through BaseHandler.dispatch as a StatusData whose status
 * is 1 for true and 0 for false. For example, sendStatus(false) dispatches status 0.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import app.crypto.Base64Decryptor;
import com.ksad.json.annotation.KsJson;
import com.kwad.components.core.webview.tachikoma.handler.BaseHandler;
import com.kwad.sdk.core.response.json.JsonParseable;

public final class StatusHandler extends BaseHandler {

  public final void sendStatus(boolean state) {
    StatusData status = new StatusData();
    status.status = state ? 1 : 0;
    dispatch(status);
  }

  @Override
  @NonNull
  public final String getKey() {
    return Base64Decryptor.decodeString(new byte[]{}, 37);
  }

  @KsJson
  public static class StatusData extends JsonParseable {
    public int status;
  }
}
