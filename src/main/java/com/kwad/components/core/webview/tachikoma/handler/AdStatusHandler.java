/*
 * Pushes the ad's AdStatusInfo through the inherited sendModel. It sends once whenever the page
 * calls in, and again each time an Observable it is registered with reports a new status. The
 * template is fixed at construction.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.response.model.AdStatusInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.jsbridge.HandlerCallback;

import java.util.Observable;
import java.util.Observer;

public final class AdStatusHandler extends BaseHandler implements Observer {
   private AdTemplate mAdTemplate;

   public AdStatusHandler(AdTemplate adTemplate) {
      this.mAdTemplate = adTemplate;
   }

   @Override
   public final void handle(String jsonParams, @NonNull HandlerCallback handlerCallback) {
      super.handle(jsonParams, handlerCallback);
      // Sends the template's current status right after the base handling, so the page has a value
      // without waiting for an update.
      this.sendModel(this.mAdTemplate.mAdStatusInfo);
   }

   @Override
   @NonNull
   public final String getKey() {
      return StringDecoder.decryptString(new byte[0], 200);
   }

   @Override
   public final void update(Observable o, Object arg) {
      // The notification argument is cast to AdStatusInfo; a null argument is ignored.
      AdStatusInfo adStatusInfo = (AdStatusInfo)arg;
      if(adStatusInfo != null) {
         this.sendModel(adStatusInfo);
      }

   }
}
