/*
 * Hosts a Tachikoma template inside an interstitial ad page and connects it to the shared
 * pageModel. The component is created in onCreate, loaded in onPageStart with the activity, the ad
 * result data and this page as its handler, and released in onUnbind. Template callbacks then come
 * back here. Card data marks the card as loaded and updates the page types. JS status strings are
 * mapped onto the ad interaction listener. Mute queries are answered from the video play config.
 */
package com.kwad.components.ad.interstitial.tachikoma;

import androidx.annotation.Nullable;

import app.crypto.Base64Decryptor;
import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.ad.interstitial.presenter.InterstitialBasePage;
import com.kwad.components.ad.interstitial.report.InterstitialReporter;
import com.kwad.components.core.webview.jshandler.CardStatusJsHandler;
import com.kwad.components.core.webview.jshandler.JsStatusBridge;
import com.kwad.components.core.webview.tachikoma.TachikomaComponent;
import com.kwad.components.core.webview.tachikoma.TachikomaHandler;
import com.kwad.components.core.webview.tachikoma.handler.EnableGatedHandler;
import com.kwad.components.core.webview.tachikoma.handler.InfoHandler;
import com.kwad.components.core.webview.tachikoma.handler.MuteHandler;
import com.kwad.components.core.webview.tachikoma.model.TachikomaPageState;
import com.kwad.components.core.webview.tachikoma.model.TachikomaSoundState;
import com.kwad.sdk.commercial.model.WebCloseStatus;
import com.kwad.sdk.components.ComponentRegistry;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.JsBridgeRegistrar;
import com.kwad.sdk.core.webview.jshandler.model.CardData;
import com.kwad.sdk.widget.TouchCoordsView;

/**
 * 插屏广告的 Tachikoma 模板页面：创建并加载模板组件，处理模板上报的状态、数据与声音设置。
 */
public abstract class InterstitialTachikomaPage extends InterstitialBasePage implements TachikomaHandler {

    /**
     * Created in onCreate and used in onPageStart, so onCreate must run first; released in
     * onUnbind.
     */
    private TachikomaComponent tachikomaComponent;

    // ▶ 初始化 TachikomaComponent
    @Override
    public void onCreate() {
        super.onCreate();
        tachikomaComponent = new TachikomaComponent(-1L, getContext());
    }

    @Override
    public void onPageStart() {
        super.onPageStart();
        // Passing this page as the handler routes the component's callbacks to the methods below.
        tachikomaComponent.a(getActivity(), pageModel.mAdResultData, this);
    }

    // ▶ 释放模板组件
    @Override
    public void onUnbind() {
        super.onUnbind();
        // Skips release when the component was never created.
        if (tachikomaComponent != null) {
            tachikomaComponent.release();
        }
    }

    @Override
    public TouchCoordsView getTouchCoordsView() {
        return pageModel.touchCoordsView;
    }

    // ▶ 模板数据加载完成：标记并更新页面类型
    @Override
    public final void onCardData(@Nullable CardData cardData) {
        pageModel.tkCardLoaded = true;
        pageModel.updatePageType(cardData.pageSubType, cardData.pageType);
    }

    // ▶ 注册模板数据回调，收到数据时先上报再处理
    @Override
    public void registerJsHandlers(ComponentRegistry registry, JsBridgeRegistrar bridgeRegistrar) {
        registry.registerJsBridge(new InfoHandler(new InfoHandler.InfoCallback() {
            @Override
            public final void onResult(CardData cardData) {
                // The event is reported first, then the data is applied to the page model through
                // onCardData.
                InterstitialReporter.getInstance().reportEvent(pageModel.mAdTemplate, 1L, 177L);
                onCardData(cardData);
            }
        }));
    }

    // ▶ 根据模板上报的状态回调广告交互监听
    @Override
    public final void onJsStatus(JsStatusBridge.JsStatusData data) {
        // Nothing is forwarded without both a page model and a listener. The status is compared
        // against each decoded constant in turn. The first match fires exactly one listener call,
        // and a status that matches none is dropped.
        if (pageModel != null && pageModel.adInteractionListener != null) {
            String status = data.status;
            if (status.equals(Base64Decryptor.decodeString(new byte[]{}, 152))) {
                pageModel.adInteractionListener.onAdShow();
            } else if (status.equals(Base64Decryptor.decodeString(new byte[]{}, 255))) {
                pageModel.adInteractionListener.onAdClicked();
            } else if (status.equals(StringDecoder.decryptString(new byte[]{}, 250))) {
                pageModel.adInteractionListener.onPageDismiss();
            } else if (status.equals(StringDecoder.decryptString(new byte[]{}, 10))) {
                pageModel.adInteractionListener.onAdClosed();
            } else if (status.equals(StringDecoder.decryptString(new byte[]{}, 105))) {
                pageModel.adInteractionListener.onSkippedAd();
            }
        }
    }

    @Override
    public final void handleSoundState(MuteHandler muteHandler) {
        TachikomaSoundState soundState = new TachikomaSoundState();
        // isMuted is the inverse of the sound setting: enabled sound gives false, disabled sound
        // gives true.
        soundState.isMuted = !pageModel.videoPlayConfig.isVideoSoundEnable();
        muteHandler.sendMuteInfo(soundState);
    }

    /**
     * These callbacks do nothing here. The final ones cannot be overridden, while onPageEventData,
     * onPageStateChanged and onWebClosed stay open for subclasses.
     */
    @Override
    public void onPageEventData(CardStatusJsHandler statusHandler) {
    }

    @Override
    public final void onWebEvent(EnableGatedHandler handler) {
    }

    @Override
    public final void onSoundStateChanged(TachikomaSoundState soundState) {
    }

    @Override
    public void onPageStateChanged(TachikomaPageState state) {
    }

    @Override
    public void onWebClosed(WebCloseStatus status) {
    }

    @Override
    public final void onAdTemplateChanged(AdTemplate template) {
    }
}
