/*
 * Handles a JS call carrying a showEndCard flag on a reward ad page. The payload is parsed into
 * EndCardResult, and the flag chooses between leaving the ad page through RewardPresenterHelper
 * and opening the ad's web page activity for the stored template. The context, presenter and
 * template are captured at construction, with the template taken from the presenter, and all three
 * are set to null in onDestroy.
 */
package com.kwad.components.ad.reward.jsbridge;

import android.content.Context;

import androidx.annotation.NonNull;

import app.crypto.Base64Decryptor;
import com.ksad.json.annotation.KsJson;
import com.kwad.components.ad.reward.AdRewardPresenter;
import com.kwad.components.ad.reward.presenter.RewardPresenterHelper;
import com.kwad.components.core.page.AdWebViewActivityProxy;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.json.JsonParseable;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.jsbridge.HandlerCallback;
import com.kwad.sdk.core.webview.jsbridge.WebJsHandler;

import org.json.JSONObject;

public final class EndCardHandler implements WebJsHandler {

  private Context mContext;
  private AdRewardPresenter presenter;
  private AdTemplate mAdTemplate;

  public EndCardHandler(Context context, AdRewardPresenter adRewardPresenter) {
    this.mContext = context;
    // The template is read once here, so a later change to the presenter's mAdTemplate is not seen
    // by this handler.
    this.mAdTemplate = adRewardPresenter.mAdTemplate;
    this.presenter = adRewardPresenter;
  }

  @Override
  @NonNull
  public final String getKey() {
    return Base64Decryptor.decodeString(new byte[]{}, 133);
  }

  @Override
  public final void onDestroy() {
    this.presenter = null;
    this.mContext = null;
    this.mAdTemplate = null;
  }

  @Override
  public final void handleJsCall(final String jsonStr, @NonNull HandlerCallback callback) {
    try {
      JSONObject jSONObject = new JSONObject(jsonStr);
      EndCardResult endCardResult = new EndCardResult();
      endCardResult.parseJson(jSONObject);
      handleResult(endCardResult);
    } catch (Exception e) {
      // Exceptions from parsing and from the chosen action alike are only logged; the bridge
      // callback gets no reply either way.
      Logger2.printStackTraceOnly(e);
    }
  }

  private void handleResult(EndCardResult endCardResult) {
    // True exits the ad page through the presenter; false, which is also the field's initial
    // value, opens the ad's web page.
    if (endCardResult.showEndCard) {
      RewardPresenterHelper.exitAdPage(this.presenter);
    } else {
      AdWebViewActivityProxy.launch(this.mContext, this.mAdTemplate);
    }
  }

  @KsJson
  public static class EndCardResult extends JsonParseable {
    public boolean showEndCard;
  }
}
