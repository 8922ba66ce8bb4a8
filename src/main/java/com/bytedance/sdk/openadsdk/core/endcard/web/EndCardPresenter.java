/*
 * Runs an ad end-card web view from setup through teardown. When handled with a zero action type,
 * it builds an event reporter, a page-load tracker and a JS bridge session, builds the page URL,
 * and installs a web client and chrome client that report page events and errors. With any other
 * action type, it only reveals the view and tells the page it is visible. Later lifecycle steps
 * arrive as numbered messages on a Handler. Every step re-reads the weakly held SSWebView and
 * quietly returns once it is gone.
 */
package com.bytedance.sdk.openadsdk.core.endcard.web;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.webkit.DownloadListener;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.OO.oO.o.OoO;
import com.bytedance.sdk.component.inject.annotation.InjectField;
import com.bytedance.sdk.component.inject.annotation.Injectable;
import com.bytedance.sdk.component.inject.api.ResultCallback;
import com.bytedance.sdk.component.inject.api.handler.InjectHandler;
import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.component.webview.WebViewHolder;
import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.openadsdk.callback.CloseCallback;
import com.bytedance.sdk.openadsdk.core.AdSession;
import com.bytedance.sdk.openadsdk.core.SdkConfig;
import com.bytedance.sdk.openadsdk.core.WebViewCleaner;
import com.bytedance.sdk.openadsdk.core.bridge.LoadResultCallback;
import com.bytedance.sdk.openadsdk.core.bridge.SizeProvider;
import com.bytedance.sdk.openadsdk.core.bridge.WebLifecycleCallback;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.component.reward.page.RewardCountdownController;
import com.bytedance.sdk.openadsdk.core.component.reward.util.KeywordAppender;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.config.VideoMeta;
import com.bytedance.sdk.openadsdk.core.fc.action.AdHelper;
import com.bytedance.sdk.openadsdk.core.endcard.web.param.EndCardParam;
import com.bytedance.sdk.openadsdk.core.report2.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.report2.PageLoadTracker;
import com.bytedance.sdk.openadsdk.core.util.AdUtils;
import com.bytedance.sdk.openadsdk.core.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.core.util.WebHelper;
import com.bytedance.sdk.openadsdk.core.widget.webclient.AdWebViewClient;
import com.bytedance.sdk.openadsdk.core.widget.webclient.WebChromeHandler;
import com.bytedance.sdk.openadsdk.core.widget.webclient.WebViewConfigurator;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import app.crypto.oOoo0O00;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each field marked for injection is filled under its key before handle() runs; initWebViews()
 * dereferences material without a null check, so material must be injected.
 */
@Injectable
public class EndCardPresenter implements InjectHandler {

    @InjectField(key = "activity") public TTBaseVideoActivity activity;
    @InjectField(key = "material_meta") private AdModel material;
    @InjectField(key = "end_card_param") private EndCardParam endCardParam;
    @InjectField(key = "extra_map") private Map<String, Object> extraMap;
    @InjectField(key = "download_listener") private DownloadListener downloadListener;
    /**
     * Held weakly, so every method fetches the view again and must cope with it having been
     * collected.
     */
    @InjectField(key = "web_view") private WeakReference<SSWebView> webViewRef;
    @InjectField(key = "event_tag") private String eventTag;
    /**
     * Selects the bridge scene (7 when true, 5 when false) and, when the URL lacks the query
     * parameter, which page type the tracker reports.
     */
    @InjectField(key = "is_reward") private boolean isReward;
    /**
     * A value of 1 shows the view fully transparent until onWebResume() restores alpha 1. A value
     * of 2 slides it up from the bottom of the screen. Other values just make it visible.
     */
    @InjectField(key = "show_type") private int showType;
    /**
     * Only the value 1 triggers the extra URL rewrite in buildLoadUrl().
     */
    @InjectField(key = "orientation") private int orientation;
    @InjectField(key = "close_button") private View closeButton;
    /**
     * Zero selects the full setup path in handle(); any other value only shows an already prepared
     * view.
     */
    @InjectField(key = "action_type") private int actionType;
    /**
     * These dimensions and the material's aspect ratio are appended to the page URL.
     */
    @InjectField(key = "end_card_width") private int endCardWidth;
    @InjectField(key = "end_card_height") private int endCardHeight;

    /**
     * Stays null until initWebViews() runs buildLoadUrl(); loadPendingUrl() loads it at most once.
     */
    public String loadUrl;
    /**
     * Shared by slideIn() and slideOut(), so only one slide animation starts at a time; it is
     * cleared when a slide animation ends.
     */
    public AtomicBoolean animating;
    public AdEventReporter pageListener;
    public PageLoadTracker trackerHelper;
    public AdWebViewClient webClient;

    /**
     * Keys are request URLs with a constant substring removed; buildBitmapResponse() reads it and
     * destroyWeb() empties it.
     */
    private final Map<String, Bitmap> bitmapCache;

    public SizeProvider sizeProvider;
    public WebLifecycleCallback lifecycleCallback;
    private final LoadResultCallback webCallback;
    private final CloseCallback closeCallback;

    /**
     * These five fields buffer the last size report sent before the bridge signals a successful
     * load; layoutReady marks that a buffered report is waiting.
     */
    private double originWidth;
    private double originHeight;
    private double touchX;
    private double touchY;
    private String pageInfo;
    private boolean layoutReady;

    /**
     * Bound to the looper of the thread that constructs the presenter, so every message code runs
     * on that thread.
     */
    private Handler handler;
    public AdSession jsBridge;

    /**
     * Counts intercepted requests that were not served from the bitmap cache, and only while the
     * material has a non-empty resource URL.
     */
    public int resourceCount;
    public int loadCount;
    /**
     * Overwritten by whichever error callback fires last, so they hold the most recent error
     * rather than the first.
     */
    public int errorCode;
    public String errorMessage;

    /**
     * Guards loadPendingUrl() so repeated message 2 deliveries load the page only once.
     */
    public boolean urlLoaded;
    /**
     * Set once the bridge reports a successful load and never reset; until then, updateSizeInfo()
     * buffers instead of sending.
     */
    public boolean initialized;
    /**
     * Starts true and is only ever cleared: by any legacy load error, or by main-frame request
     * errors.
     */
    public final AtomicBoolean loadSuccess;

    @Override
    public boolean handle(Map<String, Object> params, Map<String, Object> extras, ResultCallback callback) {
        // The order inside the setup branch matters. setupWebView() hands jsBridge and
        // trackerHelper to the client constructors, so initWebViews() must run first or they would
        // receive null.
        if (actionType != 0) {
            showWebView();
        } else {
            // Registered before anything else so the first layout pass is caught; its size report
            // is sent only if jsBridge exists by the time that layout fires.
            observeLayout();
            initWebViews();
            setupWebView();
            bindEndCardParam();
        }
        // Always reports the action as handled, whichever branch ran and even if the view was
        // already gone.
        return true;
    }

    public EndCardPresenter() {
        this.resourceCount = 0;
        this.loadCount = 0;
        this.errorCode = 0;
        this.errorMessage = "";
        this.urlLoaded = false;
        this.initialized = false;
        this.bitmapCache = new HashMap<>();
        this.animating = new AtomicBoolean(false);
        this.loadSuccess = new AtomicBoolean(true);

        // Size info received before the page finished loading is sent once loading succeeds.
        this.webCallback = new LoadResultCallback() {
            @Override
            public void onResult(boolean success, int code, String message) {
                // Success also flushes any buffered size report. Failure leaves initialized
                // untouched, so later size reports keep being buffered.
                if (success) {
                    initialized = true;
                    if (layoutReady) {
                        updateSizeInfo(originWidth, originHeight, touchY, touchX, pageInfo);
                        // Cleared after sending so the buffered values are delivered only once.
                        layoutReady = false;
                    }
                }
                // The load outcome reaches the reporter only when the video meta for this material
                // is ready; the initialized flag above is set regardless.
                if (VideoMeta.isVideoReady(material)) {
                    onLoadResult(success, code, message);
                }
            }
        };

        this.closeCallback = new CloseCallback() {
            @Override
            public void onClose() {
                // Passes a fixed close code of 1 to the activity.
                activity.handleClose(1);
            }
        };

        this.lifecycleCallback = new WebLifecycleCallback() {
            @Override
            public void onPauseTimers() {
                SSWebView view = webViewRef != null ? webViewRef.get() : null;
                if (view == null) return;
                // Android's pauseTimers() pauses timers for all WebViews in the process, not only
                // this one; onWebResume() calls resumeTimers() to undo it.
                view.pauseTimers();
            }

            @Override
            public void onPauseWebView() {
                SSWebView view = webViewRef != null ? webViewRef.get() : null;
                if (view == null) return;
                view.onPause();
            }
        };

        this.sizeProvider = new SizeProvider() {
            @Override
            public int getWidth() {
                SSWebView view = webViewRef != null ? webViewRef.get() : null;
                int width = view != null ? view.getMeasuredWidth() : -1;
                // Falls back to the screen width when the view is gone or not yet measured. For
                // example, before the first layout the measured width is 0, so the screen width is
                // returned.
                return width <= 0 ? ScreenUtils.getScreenWidth(activity) : width;
            }

            @Override
            public int getHeight() {
                SSWebView view = webViewRef != null ? webViewRef.get() : null;
                int height = view != null ? view.getMeasuredHeight() : -1;
                // Same fallback as getWidth(), using the screen height.
                return height <= 0 ? ScreenUtils.getScreenHeight(activity) : height;
            }
        };

        // Dispatches end card web view operations by message code.
        this.handler = new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                // Codes outside 1 to 14 are ignored.
                switch (msg.what) {
                    case 1: destroyWeb(); break;
                    case 2: loadPendingUrl(); break;
                    case 3: recordLoadTime(); break;
                    case 4: onEndCardShown(); break;
                    case 5: clearPageListener(); break;
                    case 6: onResumePage(); break;
                    case 7: onPausePage(); break;
                    case 8: notifyAdAction(); break;
                    case 9: onWebResume(); break;
                    case 10: onPageShown(); break;
                    case 11: notifyCardDetach(); break;
                    case 12: notifyCardDismiss(); break;
                    case 13: notifyCardAction(); break;
                    case 14: loadBlankPage(); break;
                }
            }
        };
    }

    public void initWebViews() {
        SSWebView view = webViewRef != null ? webViewRef.get() : null;
        if (view == null) return;

        // The same JSON object is given to the reporter and then written through putValue with the
        // value 2, so the reporter sees that entry.
        JSONObject extra = new JSONObject();
        pageListener = new AdEventReporter(eventTag, material, extra);
        pageListener.putValue(extra, OoO.oOoo0O00(new byte[]{}, 4), 2);

        // The tracker is created with reporting enabled and marked ready before the page type is
        // set.
        trackerHelper = new PageLoadTracker(material, view).setReportEnabled(true);
        trackerHelper.setReady(true);

        // Must run before the page type is chosen, because hasQueryParam() parses loadUrl.
        buildLoadUrl();

        // The query parameter test takes precedence; only when it is absent does isReward pick
        // between the two other page types.
        String pageType = hasQueryParam() ?
            OoO.oOoo0O00(new byte[]{}, 187) :
                isReward ? oOoo0O00.oOoo0O00(new byte[]{}, 79) :
                    oOoo0O00.oOoo0O00(new byte[]{}, 115);
        trackerHelper.setPageType(pageType);

        // An empty anonymous subclass of AdSession bound to the activity; the builder chain below
        // configures it.
        jsBridge = new AdSession(activity) {};

        jsBridge.setWebView(view)
            .setMaterial(material)
            .setUniqueKey(material.getUniqueKey())
            .setLandingPageUrl(material.getLandingPageUrl())
            .setScene(isReward ? 7 : 5)
            .setSizeProvider(sizeProvider)
            .setLandingUrl(AdUtils.getLandingUrl(material))
            .setHostView(view)
            .setAdType(AdHelper.getAdType(material))
            .setEventReporter(pageListener)
            .setEventTag(eventTag)
            .setExtraMap(extraMap)
            .setLifecycleCallback(lifecycleCallback)
            .setCloseButton(closeButton)
            .setCloseCallback(closeCallback);

        // The load result callback is attached last, after the session is fully configured.
        jsBridge.setLoadResultCallback(webCallback);
    }

    private void buildLoadUrl() {
        // When the video URL is null or empty, nothing is appended and loadUrl keeps that value.
        loadUrl = VideoMeta.getVideoUrl(material);
        float aspectRatio = material.getAspectRatio();
        if (!TextUtils.isEmpty(loadUrl)) {
            // In orientation 1, one of two constant rewrites is applied, depending on whether the
            // URL already contains a given substring.
            if (orientation == 1) {
                if (loadUrl.contains(oOoo0O00.oOoo0O00(new byte[]{}, 193))) {
                    StringBuilder builder = new StringBuilder().append(loadUrl);
                    loadUrl = app.crypto.oOoo0O00.o0ooOOoo(new byte[]{}, 232, builder);
                } else {
                    StringBuilder builder = new StringBuilder().append(loadUrl);
                    loadUrl = app.crypto.oOoo0O00.o0ooOOoo(new byte[]{}, 73, builder);
                }
            }
            // The same substring test picks one of two separator sets. Height, width and aspect
            // ratio are then appended in that order; for example, a height of 640, a width of 360
            // and a ratio of 0.5625 append 640, 360 and 0.5625 after their separators.
            if (loadUrl.contains(oOoo0O00.oOoo0O00(new byte[]{}, 136))) {
                loadUrl += OoO.oOoo0O00(new byte[]{}, 146) + endCardHeight +
                           oOoo0O00.oOoo0O00(new byte[]{}, 217) + endCardWidth +
                           OoO.oOoo0O00(new byte[]{}, 25) + aspectRatio;
            } else {
                loadUrl += OoO.oOoo0O00(new byte[]{}, 168) + endCardHeight +
                           OoO.oOoo0O00(new byte[]{}, 51) + endCardWidth +
                           oOoo0O00.oOoo0O00(new byte[]{}, 226) + aspectRatio;
            }
            // Keywords are appended last, after the size parameters.
            loadUrl = KeywordAppender.appendKeywords(loadUrl);
        }
    }

    public void setupWebView() {
        SSWebView view = webViewRef != null ? webViewRef.get() : null;
        if (view == null) return;
        webClient = new AdWebViewClient(activity, jsBridge, material.getUniqueKey(), trackerHelper) {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The reporter is told before the base client runs, so it records the event even
                // if the base handling has further effects.
                if (pageListener != null) {
                    pageListener.onPageStarted();
                }
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (pageListener != null) {
                    pageListener.onPageFinished();
                }
                super.onPageFinished(view, url);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // Cached bitmaps are served first; only a cache miss reaches the base client.
                WebResourceResponse bitmapResp = interceptBitmap(EndCardPresenter.this, url);
                if (bitmapResp != null) return bitmapResp;
                return super.shouldInterceptRequest(view, url);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                try {
                    // Any throw while reading the URL or building a response falls back to the
                    // base client's request-based overload.
                    String url = request.getUrl().toString();
                    if (material == null) {
                        return super.shouldInterceptRequest(view, url);
                    } else {
                        WebResourceResponse bitmapResp = interceptBitmap(EndCardPresenter.this, url);
                        if (bitmapResp != null) return bitmapResp;
                        else if (!TextUtils.isEmpty(material.getResourceUrl())) {
                            resourceCount++;
                        }
                        return super.shouldInterceptRequest(view, url);
                    }
                } catch (Throwable e) {
                    return super.shouldInterceptRequest(view, request);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // The legacy error callback marks the load as failed for any failing URL, not just
                // the main frame.
                loadSuccess.set(false);
                EndCardPresenter.this.errorCode = errorCode;
                EndCardPresenter.this.errorMessage = description;
                if (pageListener != null) {
                    try {
                        JSONObject json = new JSONObject();
                        // The error code and description go to the reporter under constant keys
                        // before the base client handles the error.
                        json.put(oOoo0O00.oOoo0O00(new byte[]{}, 196), errorCode);
                        json.put(oOoo0O00.oOoo0O00(new byte[]{}, 214), description);
                        pageListener.reportError(json);
                    } catch (JSONException e) {}
                }
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @TargetApi(21)
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                if (pageListener != null) {
                    try {
                        JSONObject json = new JSONObject();
                        json.put(oOoo0O00.oOoo0O00(new byte[]{}, 101), errorResponse.getStatusCode());
                        json.put(OoO.oOoo0O00(new byte[]{}, 153), errorResponse.getReasonPhrase());
                        pageListener.reportError(json);
                    } catch (JSONException e) {}
                }
                // Load state changes only for errors on the exact page URL. Main-frame errors mark
                // the load as failed, and the status code plus a fixed message replace the stored
                // error.
                if (loadUrl.equals(String.valueOf(request.getUrl()))) {
                    if (request.isForMainFrame()) {
                        loadSuccess.set(false);
                    }
                    if (errorResponse != null) {
                        EndCardPresenter.this.errorCode = errorResponse.getStatusCode();
                        EndCardPresenter.this.errorMessage = OoO.oOoo0O00(new byte[]{}, 250);
                    }
                }
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @TargetApi(23)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only main-frame failures clear loadSuccess, but the stored error code and
                // message below are overwritten for sub-resource failures too.
                if (request.isForMainFrame()) {
                    loadSuccess.set(false);
                }
                if (pageListener != null) {
                    try {
                        JSONObject json = new JSONObject();
                        json.put(oOoo0O00.oOoo0O00(new byte[]{}, 187), error.getErrorCode());
                        json.put(OoO.oOoo0O00(new byte[]{}, 9), error.getDescription());
                        pageListener.reportError(json);
                    } catch (JSONException e) {}
                }
                EndCardPresenter.this.errorCode = error.getErrorCode();
                EndCardPresenter.this.errorMessage = String.valueOf(error.getDescription());
                super.onReceivedError(view, request, error);
            }
        };
        // The client is attached before configureWebView() and the chrome client, so it is in
        // place before any load.
        view.setWebViewClient(webClient);

        configureWebView(view);
        // -1 as an ARGB int is 0xFFFFFFFF, an opaque white background.
        view.setBackgroundColor(-1);
        view.setDisplayZoomControls(false);

        // The progress override only delegates; page progress handling stays in WebChromeHandler.
        view.setWebChromeClient(new WebChromeHandler(jsBridge, trackerHelper) {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);
            }
        });
        // Downloads started by the page go to the injected listener.
        view.setDownloadListener(downloadListener);
    }

    private static WebResourceResponse interceptBitmap(EndCardPresenter presenter, String url) {
        // A static bridge so the anonymous client can reach the private bitmap lookup.
        return presenter.buildBitmapResponse(url);
    }

    public void loadPendingUrl() {
        SSWebView view = webViewRef != null ? webViewRef.get() : null;
        if (view == null) return;
        // urlLoaded is set only after loadUrl() is called, so a message arriving while the view is
        // gone leaves it false and a later message can retry.
        if (urlLoaded) return;
        view.loadUrl(loadUrl);
        urlLoaded = true;
    }

    /**
     * Returns false when loadUrl is null, when parsing throws, or when the query lacks the named
     * parameter.
     */
    public boolean hasQueryParam() {
        if (loadUrl == null) return false;
        try {
            Uri uri = Uri.parse(loadUrl);
            Set<String> paramNames = uri.getQueryParameterNames();
            return paramNames.contains(oOoo0O00.oOoo0O00(new byte[]{}, 129));
        } catch (Exception e) {
            return false;
        }
    }

    private void bindEndCardParam() {
        if (endCardParam == null) return;
        // Gives the injected parameter an empty anonymous delegate; a null parameter is skipped.
        endCardParam.setDelegate(new EndCardParam() {});
    }

    public void recordLoadTime() {
        if (trackerHelper != null) {
            // Message 3 stamps the load start time on the tracker; it is skipped when
            // initWebViews() has not run.
            trackerHelper.setLoadStartTime(System.currentTimeMillis());
        }
    }

    /**
     * The web view is resumed before the bridge, so the page is running when the visibility events
     * arrive.
     */
    public void onResumePage() {
        SSWebView view = null;
        if (webViewRef != null) {
            view = webViewRef.get();
        }
        if (view != null) {
            view.onResume();
        }
        if (jsBridge != null) {
            jsBridge.onResume();
            if (view != null) {
                // 0 is View.VISIBLE. A visible view sends show state 1 and visibility (false,
                // true); anything else sends 0 and (true, false), the same pairs used by
                // showWebView() and onPausePage().
                if (view.getVisibility() == 0) {
                    jsBridge.setViewVisible(true);
                    sendShowState(true);
                    sendVisibility(false, true);
                } else {
                    jsBridge.setViewVisible(false);
                    sendShowState(false);
                    sendVisibility(true, false);
                }
            }
        }
        if (trackerHelper != null) {
            // Tracking and interception resume after the page is told its visibility.
            trackerHelper.markActive();
        }
        if (webClient != null) {
            webClient.setPaused(false);
        }
    }

    public void onPageShown() {
        if (pageListener != null) {
            pageListener.reportShow();
        }
    }

    public void onPausePage() {
        SSWebView view = null;
        if (webViewRef != null) {
            view = webViewRef.get();
        }
        if (view != null) {
            // Pausing always reports the page as hidden, whatever the view's actual visibility.
            view.onPause();
        }
        if (jsBridge != null) {
            jsBridge.onPause();
            jsBridge.setViewVisible(false);
            sendShowState(false);
            sendVisibility(true, false);
        }
        if (webClient != null) {
            webClient.onPause();
        }
    }

    public void onWebResume() {
        if (webViewRef == null) return;
        SSWebView view = webViewRef.get();
        if (view == null) return;
        // Besides resuming the view and its timers, this restores alpha 1, undoing the transparent
        // start from show type 1, and starts forwarding scroll positions to the page.
        view.onResume();
        view.resumeTimers();
        ScreenUtils.setViewAlpha(view, 1.0f);
        bindScrollListener();
    }

    public void notifyCardDismiss() {
        if (pageListener != null) {
            // Message 12 reports a dismissal, if the reporter has not been cleared.
            pageListener.reportDismiss();
        }
    }

    public void notifyAdAction() {
        if (trackerHelper != null) {
            // Message 8 asks the tracker to report the page status.
            trackerHelper.reportPageStatus();
        }
    }

    public void destroyWeb() {
        SSWebView view = null;
        if (webViewRef != null) {
            view = webViewRef.get();
        }
        if (view != null) {
            // Teardown order is: detach the view from the activity, clear it, destroy it, and only
            // then drop the weak reference, so later messages find no view. The reporter is marked
            // destroyed before it is released.
            WebViewCleaner.detachFromActivity(activity, view);
            WebViewCleaner.clear(view);
            view.destroy();
        }
        if (webViewRef != null) {
            webViewRef.clear();
        }
        if (jsBridge != null) {
            jsBridge.onDestroy();
        }
        if (pageListener != null) {
            pageListener.setDestroyed(true);
            pageListener.release();
        }
        if (trackerHelper != null) {
            trackerHelper.release();
        }
        // Emptied last, so any request intercepted before this point can still be served from the
        // cache.
        bitmapCache.clear();
    }

    public void notifyCardDetach() {
        if (pageListener != null) {
            // Message 11 reports a detach, if the reporter still exists.
            pageListener.reportDetach();
        }
    }

    public void loadBlankPage() {
        if (webViewRef == null) return;
        SSWebView view = webViewRef.get();
        if (view == null) return;
        // Message 14 replaces the page with a constant URL without touching the load flags.
        view.loadUrl(oOoo0O00.oOoo0O00(new byte[]{}, 237));
    }

    public void clearPageListener() {
        // After this, every reporting step is skipped through its null check, including load
        // results and error reports.
        pageListener = null;
    }

    public void notifyCardAction() {
        if (pageListener != null) {
            // The interaction is marked before it is reported.
            pageListener.markInteraction();
            pageListener.reportInteraction();
        }
    }

    public void onEndCardShown() {
        // With a reward countdown controller, the view slides off the bottom of the screen and
        // becomes GONE when the animation ends. Otherwise it becomes GONE (8) at once.
        if (activity.getPageController() instanceof RewardCountdownController) {
            slideOut();
        } else {
            if (webViewRef == null) return;
            SSWebView view = webViewRef.get();
            ScreenUtils.setVisibilityIfChanged(view, 8);
        }
    }

    public void onLoadResult(boolean success, int code, String message) {
        // Returns early when the reporter was never created or has been cleared by message 5.
        if (pageListener == null) return;
        if (success) {
            pageListener.reportLoadSuccess();
        } else {
            pageListener.reportLoadFail(code, message);
        }
    }

    public void configureWebView(final SSWebView view) {
        if (view == null) return;
        // Zoom and hardware acceleration are turned off, the user agent gets the SDK version and
        // the material's web config, text zoom is reset, and mixed content uses compatibility
        // mode.
        WebViewConfigurator.create(activity).setZoomEnabled(false).setHardwareAccelerated(false).apply(view.getWebView());
        WebHelper.appendUserAgent(view, SdkConfig.sdkVersion, AdModel.getWebConfig(material));
        ScreenUtils.resetWebTextZoom((WebViewHolder) view);
        view.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }

    public void observeLayout() {
        if (webViewRef == null) return;
        SSWebView view = webViewRef.get();
        if (view == null) return;
        // A one-shot listener: it removes itself on the first global layout and sends the measured
        // size only if the view is VISIBLE at that moment.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (view == null || view.getViewTreeObserver() == null) return;
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int width = view.getMeasuredWidth();
                int height = view.getMeasuredHeight();
                if (view.getVisibility() == View.VISIBLE) {
                    updateSize(EndCardPresenter.this, width, height);
                }
            }
        });
    }

    public void showWebView() {
        if (webViewRef == null) return;
        SSWebView view = webViewRef.get();
        if (view == null) return;
        // The view is made visible before the transparency or slide is applied. Show type 1 leaves
        // it at alpha 0 until onWebResume(); type 2 animates it up from the bottom.
        ScreenUtils.setVisibilityIfChanged(view, View.VISIBLE);
        if (showType == 1) {
            ScreenUtils.setViewAlpha(view, 0.0f);
        }
        if (showType == 2) {
            slideIn();
        }
        if (jsBridge != null) {
            // Passes the material's landing URL to the bridge with false as the second argument,
            // before any visibility events are sent.
            jsBridge.updateLandingUrl(AdUtils.getLandingUrl(material), false);
        }
        sendShowState(true);
        setWebVisible(true);
        sendVisibility(false, true);
    }

    public void setWebVisible(boolean visible) {
        // Skipped once the activity is finishing; bridge exceptions are logged rather than thrown.
        if (jsBridge == null || activity.isFinishing()) return;
        try {
            jsBridge.setViewVisible(visible);
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    public void sendShowState(boolean shown) {
        if (jsBridge == null || activity.isFinishing()) return;
        try {
            JSONObject data = new JSONObject();
            // Sends 1 for shown and 0 for hidden under a constant key, as a named event on the
            // bridge.
            data.put(oOoo0O00.oOoo0O00(new byte[]{}, 124), shown ? 1 : 0);
            jsBridge.sendEvent(OoO.oOoo0O00(new byte[]{}, 90), data);
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    public void sendVisibility(boolean visible, boolean parentVisible) {
        if (jsBridge == null || activity.isFinishing()) return;
        try {
            JSONObject data = new JSONObject();
            // The two flags go out as JSON booleans under separate constant keys.
            data.put(OoO.oOoo0O00(new byte[]{}, 189), visible);
            data.put(OoO.oOoo0O00(new byte[]{}, 25), parentVisible);
            jsBridge.sendEvent(OoO.oOoo0O00(new byte[]{}, 148), data);
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    public void updateSizeInfo(double width, double height, double y, double x, String info) {
        // Before the first successful load, only the latest call is kept: a call with width 320
        // followed by one with 360 leaves 360 buffered, and the earlier values are lost. Note that
        // the parameter order is y before x.
        if (jsBridge == null || activity.isFinishing()) return;
        if (!initialized) {
            originWidth = width;
            originHeight = height;
            touchX = x;
            touchY = y;
            pageInfo = info;
            layoutReady = true;
            return;
        }
        try {
            JSONObject json = new JSONObject();
            json.put(OoO.oOoo0O00(new byte[]{}, 222), width);
            json.put(OoO.oOoo0O00(new byte[]{}, 52), height);
            json.put(OoO.oOoo0O00(new byte[]{}, 39), y);
            json.put(oOoo0O00.oOoo0O00(new byte[]{}, 158), x);
            json.put(oOoo0O00.oOoo0O00(new byte[]{}, 107), info);
            jsBridge.sendEvent(oOoo0O00.oOoo0O00(new byte[]{}, 186), json);
        } catch (JSONException e) {}
    }

    private void slideIn() {
        // getAndSet returns the previous flag, so a second call during a running slide returns
        // without starting another.
        if (this.animating.getAndSet(true)) return;
        if (webViewRef == null) return;
        SSWebView view = webViewRef.get();
        try {
            // Animates a constant-named float property from the screen height down to 0 over 1000
            // ms with ease-in and ease-out; failures are logged.
            ObjectAnimator animator = ObjectAnimator.ofFloat(view, OoO.oOoo0O00(new byte[]{}, 71), ScreenUtils.getScreenHeight(activity), 0.0f);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.setDuration(1000L);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    animating.set(false);
                }
            });
            animator.start();
        } catch (Throwable e) {
            Logger.logError(e);
        }
    }

    private void slideOut() {
        if (this.animating.getAndSet(true)) return;
        if (webViewRef == null) return;
        final SSWebView view = webViewRef.get();
        if (view == null) return;
        // Animates in the opposite direction, from 0 to the screen height; the view becomes GONE
        // and the flag clears only when the animation ends.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, OoO.oOoo0O00(new byte[]{}, 9), 0.0f, ScreenUtils.getScreenHeight(activity));
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(1000L);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ScreenUtils.setVisibilityIfChanged(view, 8);
                animating.set(false);
            }
        });
        animator.start();
    }

    private void bindScrollListener() {
        if (jsBridge == null) return;
        jsBridge.setScrollListener(new SSWebView.ScrollListener() {
            @Override
            public void onScrollChanged(int scrollY) {
                if (jsBridge != null) {
                    // Re-checks the bridge on each scroll event, then forwards the vertical scroll
                    // offset to the page.
                    jsBridge.dispatchScroll(scrollY);
                }
            }
        });
    }

    public static void updateSize(EndCardPresenter presenter, int width, int height) {
        // A static bridge so the layout listener can reach the private sendSize().
        presenter.sendSize(width, height);
    }

    private void sendSize(int width, int height) {
        // Skipped when the bridge is absent or the activity is finishing; the width and height are
        // sent as one named event.
        if (jsBridge == null || activity.isFinishing()) return;
        try {
            JSONObject data = new JSONObject();
            data.put(OoO.oOoo0O00(new byte[]{}, 109), width);
            data.put(OoO.oOoo0O00(new byte[]{}, 57), height);
            jsBridge.sendEvent(OoO.oOoo0O00(new byte[]{}, 78), data);
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    // Serves a cached bitmap as a PNG response when the URL matches the cache prefix.
    private WebResourceResponse buildBitmapResponse(String url) {
        if (url.startsWith(oOoo0O00.oOoo0O00(new byte[]{}, 123))) {
            // replace() removes the constant substring wherever it appears, not only at the start,
            // and the remainder is the cache key.
            url = url.replace(OoO.oOoo0O00(new byte[]{}, 159), "");
            Bitmap bitmap = bitmapCache.get(url);
            if (bitmap != null) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // The bitmap is re-encoded on every matching request; PNG is lossless, so the
                // quality value of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                byte[] bytes = baos.toByteArray();
                ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
                // The response gets a constant MIME type and encoding around the in-memory PNG
                // bytes.
                return new WebResourceResponse(oOoo0O00.oOoo0O00(new byte[]{}, 99), oOoo0O00.oOoo0O00(new byte[]{}, 76), bais);
            }
        }
        // Null means "not handled", so callers fall through to the base client.
        return null;
    }

}
