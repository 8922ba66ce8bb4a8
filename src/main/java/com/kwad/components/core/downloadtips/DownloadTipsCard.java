/*
 * Shows a download-tips web page as a card in an ad dialog and hides it on its own unless the page
 * reports a kept click. onCreate finds the KsAdWebView. onBind copies the dialog, dialog config,
 * ad template and download helper from callerContext and builds the JsBridgeRegistrar. showCard
 * then installs a fresh JsBridge, loads the configured URL and schedules a 1500 ms hide task. The
 * page drives the card through the registered handlers, which call the listener fields below. The
 * shared installed flag decides whether hiding reports a dismiss, and it is passed on to the
 * dialog.
 */
package com.kwad.components.core.downloadtips;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.Nullable;

import com.kwad.components.core.webview.JsBridge;
import com.kwad.components.core.webview.jshandler.AdClickJsHandler;
import com.kwad.components.core.webview.jshandler.ApkStatusJsHandler;
import com.kwad.components.core.webview.jshandler.CardStatusJsHandler;
import com.kwad.components.core.webview.jshandler.ClickJsHandler;
import com.kwad.components.core.webview.jshandler.CloseCardJsHandler;
import com.kwad.components.core.webview.jshandler.CloseJsHandler;
import com.kwad.components.core.webview.jshandler.DownloadJsHandler;
import com.kwad.components.core.webview.jshandler.InstallJsHandler;
import com.kwad.components.core.webview.jshandler.PageStatusJsHandler;
import com.kwad.components.core.webview.jshandler.ReportJsHandler;
import com.kwad.components.core.webview.jshandler.ShowJsHandler;
import com.kwad.components.core.webview.jshandler.ShowPageJsHandler;
import com.kwad.components.core.webview.jshandler.TranslateJsHandler;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.JsBridgeRegistrar;
import com.kwad.sdk.core.webview.KsAdWebView;
import com.kwad.sdk.core.webview.jshandler.model.CardData;
import com.kwad.sdk.utils.PackageUtil;
import com.kwad.sdk.utils.TextResUtil;
import com.kwad.sdk.utils.ToastUtil;

import com.strings.codec.runtime.StringDecoder;
import generated.runtime.helpers.builder.BuilderUtils;
import runtime.text.codec.core.impl.ByteStringDecoder;

public final class DownloadTipsCard extends DownloadTipsPresenter implements View.OnClickListener {

    @Nullable
    public AdDialog tipsDialog;

    public AdDialog.DialogConfig adInfoParams;
    /**
     * Only the install callback sets this, and this class never resets it to false. hideCard reads
     * it to decide whether to report a dismiss and passes it to requestDismiss.
     */
    private boolean installed = false;

    private KsAdWebView webView;
    private AdTemplate mAdTemplate;
    private Runnable hideTask;

    private JsBridge jsBridge;
    private CardStatusJsHandler cardStatusHandler;

    private JsBridgeRegistrar webHelper;
    private com.kwad.components.core.download.helper.ApkDownloadHelper mApkDownloadHelper;

    /**
     * Shared by InstallJsHandler and AdClickJsHandler, so an action from either handler marks the
     * card as installed.
     */
    private com.kwad.sdk.core.webview.bridge.callback.AdActionCallback installCallback =
            new com.kwad.sdk.core.webview.bridge.callback.AdActionCallback() {
                @Override
                public void onAdAction(CardData cardData) {
                    Logger2.d(StringDecoder.decode(new byte[]{}, 130),
                            ByteStringDecoder.decode(new byte[]{}, 86) + installed);
                    installed = true;
                }
            };


    private TranslateJsHandler.TranslationListener translationCallback =
            new TranslateJsHandler.TranslationListener() {
                @Override
                public void onTranslation(TranslateJsHandler.TranslationParams translationParams) {
                    Logger2.d(ByteStringDecoder.decode(new byte[]{}, 63),
                            StringDecoder.decode(new byte[]{}, 135) + translationParams);
                    // The offset is height plus bottom margin. For example, a height of 200 with a
                    // margin of 16 moves the web view down 216 px.
                    webView.setTranslationY(translationParams.height + translationParams.bottomMargin);

                }
            };


    private CloseCardJsHandler.CloseCardListener closeCallback =
            new CloseCardJsHandler.CloseCardListener() {
                @Override
                public void onCloseCard(CloseCardJsHandler.JsTypeParams model) {
                    Logger2.d(StringDecoder.decode(new byte[]{}, 190),
                            StringDecoder.decode(new byte[]{}, 11));
                    hideCard();

                }
            };


    private ClickJsHandler.ClickResultListener statusCallback =
            new ClickJsHandler.ClickResultListener() {
                @Override
                public void onClickResult(ClickJsHandler.JsResultModel model) {

                    Logger2.i(StringDecoder.decode(new byte[]{}, 107),
                            StringDecoder.decode(new byte[]{}, 25) + model);
                    // Status 1 keeps the card by removing the pending hide task. Any other status
                    // hides the card at once and shows the toast text when a context exists.
                    if (model.status == 1) {
                        cancelHideTaskNow();
                    } else {
                        hideCard();
                        if (getContext() != null) {
                            ToastUtil.showToast(getContext(), TextResUtil.getToastText(getContext()));
                        }
                    }
                }
            };


    /**
     * Needs webView, which onCreate finds, so onCreate must run before onBind. The same root
     * container fills both layout fields.
     */
    private void initWebHelper() {
        webHelper = new JsBridgeRegistrar();
        webHelper.setAdTemplate(callerContext.mAdTemplate);
        webHelper.adBaseFrameLayout = callerContext.mRootContainer;
        webHelper.rootContainer = callerContext.mRootContainer;
        webHelper.webView = webView;
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface", "JavascriptInterface"})
    private void setupJsBridge() {
        Logger2.d(StringDecoder.decode(new byte[]{}, 31),
                StringDecoder.decode(new byte[]{}, 94));
        // Destroys any earlier bridge first, so binding again does not leave two bridges attached
        // to one web view.
        releaseJsBridge();
        jsBridge = new JsBridge(webView);
        // Handlers are registered before the bridge is exposed to the page.
        registerJsHandlers(jsBridge);
        webView.addJavascriptInterface(jsBridge, ByteStringDecoder.decode(new byte[]{}, 18));
    }

    private void releaseJsBridge() {
        if (jsBridge != null) {
            jsBridge.destroy();
            jsBridge = null;
        }
    }

    private void hideCard() {
        String tag = ByteStringDecoder.decode(new byte[]{}, 26);
        BuilderUtils.appendFlag(new StringBuilder(ByteStringDecoder.decode(new byte[]{}, 217)), installed, tag);
        // Returning when the card is not visible makes repeated calls harmless. If the timer and a
        // close request both fire, only the first one notifies, reports and dismisses.
        if (webView.getVisibility() != View.VISIBLE) {
            return;
        }

        // cardStatusHandler stays null until registerJsHandlers has run, so both notifications are
        // guarded. They run around the visibility change, one before and one after.
        if (cardStatusHandler != null) {
            cardStatusHandler.notifyBeforeHide();
        }

        // INVISIBLE rather than GONE, so the card keeps its layout space.
        webView.setVisibility(View.INVISIBLE);

        if (cardStatusHandler != null) {
            cardStatusHandler.notifyAfterHide();
        }

        if (installed) {
            AdLogReporter.reportDismiss(mAdTemplate);
        }

        if (tipsDialog != null && tipsDialog.isShowing()) {
            tipsDialog.requestDismiss(installed);
        }
    }

    /**
     * Creates the Runnable once and reuses it. removeCallbacks can only cancel the posted task if
     * it gets this same instance.
     */
    private Runnable getHideTask() {
        if (hideTask == null) {
            hideTask = new Runnable() {
                @Override
                public void run() {
                    hideCard();
                    if (getContext() != null) {
                        ToastUtil.showToast(getContext(), TextResUtil.getToastText(getContext()));
                    }
                }
            };
        }
        return hideTask;
    }

    private void cancelHideTaskNow() {
        // If showCard has not run yet, no task exists and there is nothing to cancel.
        if (hideTask != null) {
            webView.removeCallbacks(hideTask);
        }
    }

    private void release() {
        // Hides and releases the web view before destroying the bridge attached to it.
        webView.setVisibility(View.GONE);
        webView.release();
        releaseJsBridge();
    }

    @Override
    public void onBind() {
        super.onBind();

        tipsDialog = callerContext.tipsDialog;
        adInfoParams = callerContext.adInfoParams;

        mAdTemplate = callerContext.mAdTemplate;

        // Tapping the root container reports a dismiss and closes the dialog, without checking
        // installed.
        callerContext.mRootContainer.setOnClickListener(this);

        mApkDownloadHelper = callerContext.mApkDownloadHelper;

        initWebHelper();
        // Runs after every field above is set, because showCard and the handlers read
        // adInfoParams.url, webHelper and mApkDownloadHelper.
        showCard();
    }

    private void showCard() {
        setupJsBridge();
        webView.loadUrl(adInfoParams.url);
        // Unless a click result with status 1 arrives within 1500 ms, the task hides the card and
        // shows the toast.
        webView.postDelayed(getHideTask(), 1500L);
        // A zero color plus zero background alpha makes the web view fully transparent, so only
        // the page content shows.
        webView.setBackgroundColor(0);
        webView.getBackground().setAlpha(0);
        webView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        AdLogReporter.reportDismiss(mAdTemplate);
        if (tipsDialog != null) {
            tipsDialog.dismiss();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        webView = (KsAdWebView) findViewById(R.id.ksad_download_tips_web_card_webView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        release();
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        // Removes the pending hide task, so it cannot hide the card or toast after unbind.
        cancelHideTaskNow();
    }

    private void registerJsHandlers(JsBridge jsBridge) {
        jsBridge.a(new InstallJsHandler(webHelper, mApkDownloadHelper, installCallback));
        jsBridge.a(new AdClickJsHandler(webHelper,
                mApkDownloadHelper,
                installCallback, 1));
        jsBridge.a(new CloseJsHandler(webHelper));
        jsBridge.a(new ShowJsHandler(webHelper));
        jsBridge.a(new ApkStatusJsHandler(webHelper));
        jsBridge.a(new TranslateJsHandler(webHelper, translationCallback));

        jsBridge.a(new ClickJsHandler(statusCallback, adInfoParams.url));
        // The handler is kept in a field so hideCard can send the before and after hide
        // notifications.
        jsBridge.a(cardStatusHandler = new CardStatusJsHandler());
        jsBridge.a(new DownloadJsHandler(webHelper, mApkDownloadHelper, new com.kwad.sdk.core.download.deeplink.DownloadStatusAdapter() {
            @Override
            public void onInstalled() {
                super.onInstalled();
                AdInfo adInfo = AdInfoHelper2.getAdInfo(mAdTemplate);
                final String pkgName = AdInfoHelper.getAppPackageName(adInfo);
                boolean hasDialog = AdInfoHelper.hasRewardTaskTemplate(adInfo);
                boolean isTaskInstall = AdInfoHelper.isPrimaryInteraction(adInfo);
                // The dialog is dismissed only when all of these hold: the ad has a reward task
                // template, it is a primary interaction, the package really is installed, the task
                // manager is enabled and the reward task type is 1. If any check fails, the
                // install changes nothing here.
                if (hasDialog && isTaskInstall && PackageUtil.isAppInstalled(getContext(), pkgName)) {
                    if (com.kwad.components.core.task.TaskManager.getInstance().isEnabled() && AdInfoHelper.getRewardTaskType(adInfo) == 1) {
                        tipsDialog.dismiss();
                    }
                }
            }
        }));
        // Lets the page close the card through closeCallback, which takes the same hideCard path
        // as the timer.
        jsBridge.a(new CloseCardJsHandler(closeCallback));
        jsBridge.a(new PageStatusJsHandler(webHelper));

        jsBridge.b(new ShowPageJsHandler(webHelper));

        jsBridge.b(new ReportJsHandler(webHelper));
    }
}
