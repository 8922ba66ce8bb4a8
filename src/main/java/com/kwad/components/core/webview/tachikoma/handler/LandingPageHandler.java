/*
 * Opens an ad landing page on the page's request. handle reads an optional ad template from the
 * JSON argument and chooses it or the template held by this handler. It then passes the choice to
 * AdClickHandler.handleClick with the web view's context and a forced landing-page jump. The
 * bridge's webView supplies that context, so it must be set when a call arrives.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import app.crypto.Base64Decryptor;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.core.actions.click.AdClickHandler;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.JsBridgeRegistrar;
import com.kwad.sdk.core.webview.jsbridge.HandlerCallback;
import com.kwad.sdk.core.webview.jsbridge.WebJsHandler;

import org.json.JSONObject;

public final class LandingPageHandler implements WebJsHandler {
   public final JsBridgeRegistrar bridge;
   private AdTemplate mAdTemplate;

   public LandingPageHandler(@NonNull JsBridgeRegistrar bridge, @NonNull AdTemplate adTemplate) {
      this.bridge = bridge;
      this.mAdTemplate = adTemplate;
   }

   @Override
   public final void onDestroy() {
   }

   @Override
   public final void handle(String jsonParams, @NonNull HandlerCallback handlerCallback) {
      try {
         JSONObject jSONObject = new JSONObject(jsonParams);
         AdTemplate adTemplate = new AdTemplate();
         // A string field is parsed as a nested template only when the checked key exists;
         // otherwise the fresh AdTemplate stays empty and the fallback below is taken.
         if(jSONObject.has(Base64Decryptor.decodeString(new byte[0], 147))) {
            String templateJson = jSONObject.getString(Base64Decryptor.decodeString(new byte[0], 101));
            adTemplate.parseJson(new JSONObject(templateJson));
         }

         // Falls back to the handler's own template when the passed one has no ad info
         if (adTemplate.adInfoList.size() != 0) {
            this.openLandingPage(adTemplate);
         } else {
            this.openLandingPage(this.mAdTemplate);
         }
         // Success is reported after the click is handed off. Any exception, including malformed
         // JSON, is only logged and the callback is left unanswered.
         handlerCallback.onSuccess(null);
      } catch (Exception e) {
         Logger2.printStackTrace(e);
      }

   }

   private void openLandingPage(AdTemplate adTemplate) {
      // The flag is set on the chosen template object itself, so the handler's own template keeps
      // it after the first fallback call.
      adTemplate.mIsForceJumpLandingPage = true;

      // The builder sets scene type 1, toast on, jump on and fromAd off, and takes its context
      // from the bridge's web view.
      AdClickHandler.handleClick(new AdClickHandler.AdClickParams(this.bridge.webView.getContext())
              .setAdTemplate(adTemplate)
              .setSceneType(1)
              .setShowToast(true)
              .setNeedJump(true)
              .setFromAd(false));
   }

   @Override
   @NonNull
   public final String getKey() {
      return StringDecoder.decryptString(new byte[0], 68);
   }
}
