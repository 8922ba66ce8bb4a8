/*
 * Parses shop item JSON from the bridge into a TKAdLiveShopItemInfo and delivers it to the
 * listener on the UI thread. The raw JSON is logged before parsing. Any exception, including a
 * failed parse, is logged and stops delivery. The listener comes only from the constructor, and
 * onDestroy leaves it in place.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import app.crypto.Base64Decryptor;
import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.TKAdLiveShopItemInfo;
import com.kwad.sdk.core.webview.jsbridge.HandlerCallback;
import com.kwad.sdk.core.webview.jsbridge.WebJsHandler;
import com.kwad.sdk.utils.IoUtils;

import org.json.JSONObject;

public final class ShopItemHandler implements WebJsHandler {

  private Listener listener;

  /**
   * The listener may be null; delivery is then skipped inside the posted task.
   */
  public ShopItemHandler(Listener listener) {
    this.listener = listener;
  }

  @NonNull
  @Override
  public final String getKey() {
    return Base64Decryptor.decodeString(new byte[]{}, 10);
  }

  @Override
  public final void onDestroy() {

  }

  @Override
  public final void handle(String jsonParams, @NonNull HandlerCallback handlerCallback) {
    try {
      Logger2.d(StringDecoder.decryptString(new byte[]{}, 240),
          Base64Decryptor.decodeString(new byte[]{}, 159) + jsonParams);
      final TKAdLiveShopItemInfo shopItem = new TKAdLiveShopItemInfo();
      shopItem.parseJson(new JSONObject(jsonParams));
      // The listener is called on the UI thread.
      IoUtils.postOnUiThread(new Runnable() {
        @Override
        public void run() {
          // The check runs later on the UI thread, so the task is posted even when there is no
          // listener.
          if (listener != null) {
            listener.onShopItem(shopItem);
          }
        }
      });
    } catch (Exception e) {
      Logger2.printStackTraceOnly(e);
    }
  }

  public interface Listener {
    void onShopItem(TKAdLiveShopItemInfo shopItem);
  }
}
