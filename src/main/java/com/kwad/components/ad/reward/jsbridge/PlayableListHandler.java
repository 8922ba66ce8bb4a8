/*
 * Wraps a list of ad templates in a new AdResultData, packs that into a CloseJsHandler.CloseResult
 * and dispatches it to the web side through BaseHandler.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.core.webview.jshandler.CloseJsHandler;
import com.kwad.components.core.webview.tachikoma.handler.BaseHandler;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.List;

public final class PlayableListHandler extends BaseHandler {

  public final void sendTemplateList(@NonNull List<AdTemplate> adTemplateList) {
    // A new result object is built for each call, so an earlier send is not affected by a later
    // one.
    AdResultData resultData = new AdResultData();
    resultData.setAdTemplateList(adTemplateList);
    dispatch(new CloseJsHandler.CloseResult(resultData));
  }

  @Override
  @NonNull
  public final String getKey() {
    return StringDecoder.decryptString(new byte[]{}, 228);
  }
}
