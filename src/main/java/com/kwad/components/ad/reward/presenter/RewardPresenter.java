/*
 * When bound, it asks the preloader for an aggregated preload of the ad's scene if local config
 * enables preloading, and it registers itself as the listener for that request. Results come back
 * through the three callbacks and are forwarded to each listener in mListenerHolder. Errors and
 * request results are always passed on. A loaded list is passed on only when it is non-empty and
 * its first template passes the preload check, and that template's data type and key are saved to
 * local config first.
 */
package com.kwad.components.ad.reward.presenter;

import androidx.annotation.Nullable;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.core.preload.AdPreloader;
import com.kwad.components.core.preload.PreloadItem;
import com.kwad.sdk.core.local.LocalConfig;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdRewardChecker;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;

import java.util.List;

import app.crypto.Base64Decryptor;

import strguard.runtime.logging.util.StringDecoderLog;

public final class RewardPresenter extends BasePresenter implements AdPreloader.PreloadListener {
    @Override
    public final void onBind() {
        super.onBind();
        boolean isPreloadEnabled = LocalConfig.isPreloadEnabled();
        String tag = Base64Decryptor.decodeString(new byte[]{}, 189);
        StringDecoderLog.logBoolean(new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 255)), isPreloadEnabled, tag);
        SceneImpl sceneImpl = this.mAdTemplate.mAdScene;
        // No request is made when the template has no scene or preloading is off, so none of the
        // callbacks below will fire.
        if (sceneImpl != null && isPreloadEnabled) {
            AdPreloader.requestAggregation(sceneImpl, this);
        }
    }

    @Override
    public final void onLoaded(@Nullable List<PreloadItem> list) {
        // A null or empty list is dropped, and listeners are not told about it.
        if (list != null && list.size() != 0) {
            Logger2.d(Base64Decryptor.decodeString(new byte[]{}, 36),
                    new StringBuilder(StringDecoder.decryptString(new byte[]{}, 245)).append(list.size()).toString());
            // Only the first item decides whether the whole list is accepted and whose data type
            // and key get saved.
            AdTemplate adTemplate = list.get(0).getAdTemplate();
            boolean preloadable = AdRewardChecker.isPreloadable(adTemplate);
            List<AdPreloader.PreloadListener> listeners = this.mListenerHolder.getListeners();
            if (preloadable) {
                // The state is saved before any listener is notified.
                LocalConfig.saveState(AdRewardChecker.getDataType(adTemplate), AdRewardChecker.getDataKey(adTemplate));
                if (listeners != null) {
                    for (AdPreloader.PreloadListener onLoaded : listeners) {
                        onLoaded.onLoaded(list);
                    }
                }
            }
        }
    }

    @Override
    public final void onError(int i, String str) {
        // The error code and message reach every listener unchanged, with no filtering.
        List<AdPreloader.PreloadListener> listeners = this.mListenerHolder.getListeners();
        if (listeners != null) {
            for (AdPreloader.PreloadListener onError : listeners) {
                onError.onError(i, str);
            }
        }
    }

    @Override
    public final void onRequestResult(int i) {
        List<AdPreloader.PreloadListener> listeners = this.mListenerHolder.getListeners();
        if (listeners != null) {
            for (AdPreloader.PreloadListener onRequestResult : listeners) {
                onRequestResult.onRequestResult(i);
            }
        }
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
    }
}
