/*
 * Hosts a TK-rendered card in the ksad_js_full_card frame and keeps callerContext.hasTkCard in
 * step with it: the flag is set on bind and cleared when rendering fails. While bound, the
 * presenter listens to PlayableManager and shows or hides the frame as playable content asks.
 * onCreate must have found the frame before those callbacks arrive.
 */
package com.kwad.components.ad.fullscreen.tkcard;

import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.PlayableManager;
import com.kwad.components.ad.reward.listener.PlayableListener;
import com.kwad.components.ad.reward.listener.PlayableStatus;
import com.kwad.components.ad.reward.presenter.tk.TkRewardBasePresenter;
import com.kwad.components.core.playable.PlayableSource;
import com.kwad.components.core.webview.tachikoma.TKRenderFailReason;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.adinfo.AdRewardChecker;
import com.kwad.sdk.mvp.Presenter2;

import runtime.support.text.codec.holder.Base64DecryptorHolder;

public final class TkCardPresenter extends TkRewardBasePresenter {
    private FrameLayout container;
    /**
     * Hiding uses INVISIBLE (4), so the frame keeps its layout space, and showing sets VISIBLE
     * (0). Playable source changes are ignored.
     */
    private PlayableListener playableListener = new PlayableListener() {
        @Override
        public final void hideContainer() {
            TkCardPresenter.getContainer(TkCardPresenter.this).setVisibility(4);
        }

        @Override
        public final void onPlayableSourceChanged(PlayableSource playableSource, @Nullable PlayableStatus playableStatus) {
        }

        @Override
        public final void showContainer() {
            TkCardPresenter.getContainer(TkCardPresenter.this).setVisibility(0);
        }
    };

    /**
     * Static accessor that the anonymous listener uses to reach the frame.
     */
    public static FrameLayout getContainer(TkCardPresenter tkCardPresenter) {
        return tkCardPresenter.container;
    }

    @Override
    public final void onBind() {
        super.onBind();
        callerContext.hasTkCard = true;
        // Paired with removeListener in onUnbind, so the listener only toggles the frame while
        // this presenter is bound.
        PlayableManager.getInstance().addListener(this.playableListener);
    }

    @Override
    public final FrameLayout getTKContainer() {
        return this.container;
    }

    @Override
    public final String getTKReaderScene() {
        return Base64DecryptorHolder.decodeString(new byte[]{}, 219);
    }

    @Override
    public final String getTkTemplateId() {
        return AdRewardChecker.getTkTemplateId(((Presenter2) callerContext).mAdTemplate);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.container = (FrameLayout) findViewById(R.id.ksad_js_full_card);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        PlayableManager.getInstance().removeListener(this.playableListener);
    }

    @Override
    public final void onRenderFailed(TKRenderFailReason tKRenderFailReason) {
        super.onRenderFailed(tKRenderFailReason);
        com.kwad.components.ad.reward.monitor.RewardMonitor.reportTkRenderFailed(this.mAdTemplate, tKRenderFailReason);
        // GONE (8) removes the frame from layout, and the flag set in onBind is reset so
        // callerContext no longer reports a card.
        this.container.setVisibility(8);
        callerContext.hasTkCard = false;
    }
}
