/*
 * Copies a fraud-verification verdict sent from the web page onto the reward presenter held
 * through a weak reference. The payload is parsed into FraudVerifyResult, and its fraudInfo sets
 * the presenter's fraudVerifyState and fraudVerifyCode. Nothing is sent back through the bridge
 * callback, and onDestroy leaves the reference in place.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.strings.codec.runtime.StringDecoder;
import com.ksad.json.annotation.KsJson;
import com.kwad.components.ad.reward.AdRewardPresenter;
import com.kwad.components.ad.reward.model.RewardFraudVerifyRespInfo;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.json.JsonParseable;
import com.kwad.sdk.core.webview.jsbridge.HandlerCallback;
import com.kwad.sdk.core.webview.jsbridge.WebJsHandler;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public final class FraudVerifyHandler implements WebJsHandler {

  private WeakReference<AdRewardPresenter> adPresenterRef;

  public FraudVerifyHandler(WeakReference<AdRewardPresenter> adPresenterRef) {
    this.adPresenterRef = adPresenterRef;
  }

  @Override
  @NonNull
  public final String getKey() {
    return StringDecoder.decryptString(
        new byte[]{},
        229);
  }

  @Override
  public final void onDestroy() {
  }

  @Override
  public final void handleJsCall(String jsonStr, @NonNull HandlerCallback callback) {
    AdRewardPresenter adRewardPresenter = null;
    // The reference passed to the constructor may be null, and get() returns null once the
    // presenter has been collected.
    if (adPresenterRef != null) {
      adRewardPresenter = adPresenterRef.get();
    }
    final AdRewardPresenter adRewardPresenter2 = adRewardPresenter;
    try {
      JSONObject jSONObject = new JSONObject(jsonStr);
      FraudVerifyResult fraudVerifyResult = new FraudVerifyResult();
      fraudVerifyResult.parseJson(jSONObject);
      // The state becomes 3 when fraudInfo reports fraud and 2 otherwise. It is written before the
      // code, so an exception from getCode leaves the new state paired with the old code.
      adRewardPresenter2.fraudVerifyState = fraudVerifyResult.fraudInfo.isFraud() ? 3 : 2;
      adRewardPresenter2.fraudVerifyCode = fraudVerifyResult.fraudInfo.getCode();
    } catch (Exception e) {
      // Parse and assignment exceptions are only logged; any field already assigned before the
      // failure keeps its new value.
      Logger2.printStackTraceOnly(e);
    }
  }

  @KsJson
  public static class FraudVerifyResult extends JsonParseable {
    public RewardFraudVerifyRespInfo.FraudDataInfo fraudInfo;
  }
}
