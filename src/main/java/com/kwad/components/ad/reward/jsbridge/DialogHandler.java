/*
 * Each showDialog call dispatches a fresh RewardInfoModel to the web side through BaseHandler,
 * under the key decoded in getKey.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.strings.codec.runtime.StringDecoder;
import com.ksad.json.annotation.KsJson;
import com.kwad.components.core.webview.tachikoma.handler.BaseHandler;
import com.kwad.sdk.core.response.json.JsonParseable;

import app.crypto.Base64Decryptor;

public final class DialogHandler extends BaseHandler {

  @Override
  @NonNull
  public final String getKey() {
    return StringDecoder.decryptString(new byte[]{}, 107);
  }

  public final void showDialog() {
    dispatch(new RewardInfoModel());
  }

  @KsJson
  public static class RewardInfoModel extends JsonParseable {
    /**
     * Decoded once per model instance, so every showDialog call decodes the value again.
     */
    public String name = Base64Decryptor.decodeString(new byte[]{}, 120);
  }
}
