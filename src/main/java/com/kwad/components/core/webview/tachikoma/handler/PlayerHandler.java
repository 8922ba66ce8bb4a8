/*
 * Bridges playback state to the page. When the page calls in, the base handling runs, then the
 * optional PlayerListener receives this handler. The listener can reply through notifyPlayState,
 * which maps the flag to a state code and sends it via the inherited sendModel. onDestroy clears
 * the listener.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.strings.codec.runtime.StringDecoder;
import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.JsonParseable;
import com.kwad.sdk.core.webview.jsbridge.HandlerCallback;

public final class PlayerHandler extends BaseHandler {
   private PlayerHandler.PlayerListener listener;

   public final void setListener(PlayerHandler.PlayerListener playerListener) {
      this.listener = playerListener;
   }

   // 1 = playing, 2 = not playing
   public final void notifyPlayState(boolean playing) {
      // For example, notifyPlayState(false) sends a PlayStateInfo with state 2.
      int state = playing ? 1 : 2;
      PlayStateInfo playStateInfo = new PlayStateInfo();
      playStateInfo.state = state;
      this.sendModel(playStateInfo);
   }

   @Override
   @NonNull
   public final String getKey() {
      return StringDecoder.decryptString(new byte[0], 205);
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      // Cleared after the base teardown, so later calls skip the listener step.
      this.listener = null;
   }

   @Override
   public final void handle(String jsonParams, @NonNull HandlerCallback handlerCallback) {
      super.handle(jsonParams, handlerCallback);
      PlayerHandler.PlayerListener playerListener = this.listener;
      if(playerListener != null) {
         // Passing this lets the listener call notifyPlayState without holding its own reference.
         playerListener.onEvent(this);
      }

   }

   public interface PlayerListener {
      void onEvent(PlayerHandler playerHandler);
   }

   @KsJson
   public static class PlayStateInfo extends JsonParseable {
      public int state;
   }
}
