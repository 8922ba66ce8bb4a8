/*
 * Presenter for the reward dialog that builds a RewardExitDialog from the RewardPageHandler
 * controller and bridges reward status between page scripts and native code. Statuses reported
 * through StatusJsonHandler are logged and passed to the controller's handleRewardStatus. A
 * WebDataUpdateHandler registering for one particular key gets the current status from
 * RewardStatusManager and stays subscribed to later changes. Card data handling also notifies the
 * reward presenter's card callback.
 */
package com.kwad.components.ad.reward.jsbridge.dialog;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.ad.reward.status.RewardStatus;
import com.kwad.components.ad.reward.status.RewardStatusManager;
import com.kwad.components.ad.reward.status.StatusCallback;
import com.kwad.components.ad.reward.status.StatusJsonHandler;
import com.kwad.components.core.webview.jshandler.WebDataUpdateHandler;
import com.kwad.components.core.webview.jshandler.WebDataUpdateListener;
import com.kwad.components.core.webview.tachikoma.TachikomaComponent;
import com.kwad.components.core.webview.tachikoma.dialog.TachikomaDialogPresenter;
import com.kwad.sdk.components.ComponentRegistry;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.webview.JsBridgeRegistrar;
import com.kwad.sdk.core.webview.jshandler.model.CardData;

import app.crypto.Base64Decryptor;

public final class RewardTachikomaJsBridge extends TachikomaDialogPresenter implements TachikomaRewardListener {
   /**
    * Set only in createComponent; until then dispatchRewardEvent and handleCardData do nothing.
    */
   private RewardPageHandler mController;

   public final void dispatchRewardEvent(RewardStatus status) {
      RewardPageHandler controller = this.mController;
      if (controller != null) {
         controller.handleRewardStatus(status);
      }
   }

   @Override
   public final TachikomaComponent createComponent() {
      // The cast depends on RewardTachikomaDialog.createController returning a RewardPageHandler.
      this.mController = (RewardPageHandler)this.mTkController;
      return new RewardExitDialog(this.mController.getRewardPresenter(), this.mController.playDuration, this.getContext());
   }

   @Override
   public final void handleCardData(@Nullable CardData cardData) {
      super.handleCardData(cardData);
      RewardPageHandler controller = this.mController;
      if (controller != null && controller.getRewardPresenter() != null) {
         // Runs after the base handling, and only when the controller and its reward presenter are
         // both present.
         this.mController.getRewardPresenter().mCardCallback.onCardDataHandled();
      }

   }

   @Override
   public final void registerJsHandlers(ComponentRegistry registry, JsBridgeRegistrar registrar) {
      super.registerJsHandlers(registry, registrar);
      registry.register(new StatusJsonHandler(new StatusCallback() {
         @Override
         public final void onStatusChanged(RewardStatus status) {
            Logger2.d(Base64Decryptor.decodeString(new byte[]{}, 105), (new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 232))).append(status.getReason()).toString());
            // Forwards the status to the controller after logging its reason.
            RewardTachikomaJsBridge.this.dispatchRewardEvent(status);
         }
      }));
      registry.register(new WebDataUpdateHandler(new WebDataUpdateListener() {
         @Override
         public final void onRegister(WebDataUpdateHandler handler, String key) {
            // Registrations under any other key are ignored.
            if (TextUtils.equals(key, StringDecoder.decryptString(new byte[]{}, 85))) {
               // Sends the current status, then keeps the handler subscribed to changes.
               handler.sendData(RewardStatusManager.getInstance().getStatus());
               RewardStatusManager.getInstance().addListener(handler);
            }

         }
      }));
   }
}
