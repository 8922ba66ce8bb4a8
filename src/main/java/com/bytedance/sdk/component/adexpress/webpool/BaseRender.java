/*
 * Loads an ad template into an SSWebView that is taken from WebViewPool or built new, and reports
 * results through a RenderCallback. The constructor registers for theme changes and gets a view
 * from the primary or secondary pool, as the request config chooses, or creates one. render checks
 * the web view, template URL and template JSON, then either runs a script in a pooled view or
 * loads the URL in a new one. The page's size arrives in updateSize, which hops to the main thread
 * and calls applySize to size the view and report success or error. release detaches the view and
 * then pools it when sizeFixed is set or destroys it; onActivityDestroyed calls release for the
 * bound activity.
 */
package com.bytedance.sdk.component.adexpress.webpool;

import android.app.Activity;
import android.content.Context;
import android.content.MutableContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.component.sdk.annotation.UiThread;
import com.bytedance.sdk.component.adexpress.AdFeatureFlags;
import com.bytedance.sdk.component.adexpress.ViewEventData;
import com.bytedance.sdk.component.adexpress.WebViewLifecycleListener;
import com.bytedance.sdk.component.adexpress.cache.ResourceLoader;
import com.bytedance.sdk.component.adexpress.image.DisplayUtils;
import com.bytedance.sdk.component.adexpress.theme.ThemeListener;
import com.bytedance.sdk.component.adexpress.theme.ThemeStatusBroadcastReceiver;
import com.bytedance.sdk.component.adexpress.timer.AdRequestConfig;
import com.bytedance.sdk.component.adexpress.timer.ExpressResult;
import com.bytedance.sdk.component.adexpress.timer.RenderCallback;
import com.bytedance.sdk.component.adexpress.timer.RenderConfigHolder;
import com.bytedance.sdk.component.adexpress.timer.Renderer;
import com.bytedance.sdk.component.adexpress.timer.ViewEventListener;
import com.bytedance.sdk.component.utils.ActivityUtils;
import com.bytedance.sdk.component.utils.WebViewUtils;
import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.component.widget.web.BizWebView;

import java.util.concurrent.atomic.AtomicBoolean;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public abstract class BaseRender implements RenderConfigHolder, Renderer, ThemeListener, WebViewLifecycleListener {

    /**
     * Stays null when no context is available at construction; render then reports error 102.
     */
    public SSWebView webView;
    public JSONObject templateJson;
    private String templateUrl;
    /**
     * Set by release so that every later release returns at once.
     */
    public AtomicBoolean destroyed = new AtomicBoolean(false);
    /**
     * Taken from the latest ExpressResult; applySize reads it to decide between success and error,
     * and release reads it to decide between pooling and destroying the view.
     */
    public boolean sizeFixed;
    private Context context;
    /**
     * Volatile because render sets it, while updateSize and the applySize it posts may read it on
     * other threads.
     */
    private volatile RenderCallback callback;
    /**
     * True when the view came from a pool; render then runs a script in it instead of loading
     * templateUrl.
     */
    private boolean useCachedWebView = false;
    /**
     * Passed to onDispatchState after each successful size apply.
     */
    public int retryCount = 8;
    private boolean paused;
    /**
     * hashCode of the activity that holds the web view, stored by bindToActivity; while it is
     * zero, onActivityDestroyed does nothing.
     */
    private int activityHash;
    private String cacheKey;
    private AdRequestConfig renderConfig;
    /**
     * Selects which template JSON check render applies on the primary-pool path.
     */
    private boolean legacyTemplate = false;
    private ViewEventListener renderListener;

    /**
     * renderRequest must be non-null because its cache key is read at once; this instance is
     * registered as a theme listener before any web view exists.
     */
    public BaseRender(Context context, AdRequestConfig renderRequest, ThemeStatusBroadcastReceiver themeStatusBC) {
        this.context = context;
        this.renderConfig = renderRequest;
        this.cacheKey = renderRequest.getCacheKey();
        themeStatusBC.register(this);
        // 极速加载开关关闭的时候走老的逻辑
        if (AdFeatureFlags.isWebViewPoolEnabled()) { // 极速加载开启的时候会走此逻辑初始化
            // With the pool flag on, createWebView may fall back to the feature-flag context and
            // wraps a new view's application context in a MutableContextWrapper.
            createWebView();
        } else {
            // With the flag off, a pooled view is still tried first; a new view uses the
            // feature-flag context, and if that context is null, webView stays null.
            SSWebView cachedWebView = obtainWebView();
            if (cachedWebView == null) {
                if (AdFeatureFlags.getContext() != null) {
                    this.webView = new SSWebView(AdFeatureFlags.getContext());
                }
            } else {
                this.webView = cachedWebView;
                useCachedWebView = true;
            }
        }
    }

    private void recycleWebView() {
        // Uses the same config test as obtainWebView, so a view goes back to the pool this config
        // draws from.
        if (renderConfig.useSecondaryPool()) {
            // 回收到副池
            WebViewPool.getInstance().recycleView(this.webView);
        } else {
            // 释放并回收到主池
            WebViewPool.getInstance().releaseView(this.webView);
        }
    }

    private void createWebView() {
        // A null constructor context is replaced by the feature-flag context when one exists; if
        // both are null, no web view is created.
        if (this.context == null && AdFeatureFlags.getContext() != null) {
            this.context = AdFeatureFlags.getContext();
        }
        if (this.context != null) {
            SSWebView cachedWebView = obtainWebView();
            if (cachedWebView == null) {
                MutableContextWrapper contextWrapper = new MutableContextWrapper(this.context.getApplicationContext());
                this.webView = new SSWebView(contextWrapper);
            } else {
                this.webView = cachedWebView;
                useCachedWebView = true;
            }
        }
    }

    /**
     * Both pool methods ignore the context and cacheKey and return the oldest idle view, or null
     * when that pool is empty.
     */
    private SSWebView obtainWebView() {
        if (renderConfig.useSecondaryPool()) {
            return WebViewPool.getInstance().obtainFromSecondary(this.context, this.cacheKey);
        } else {
            return WebViewPool.getInstance().obtainFromPrimary(this.context, this.cacheKey);
        }
    }

    public void resumeWebViewTimers() {
        if (getWebView2() == null) {
            return;
        }
        // Any exception from resumeTimers is swallowed, so a failed resume goes unreported.
        try {
            getWebView2().getWebView().resumeTimers();
        } catch (Exception e) {
        }
    }

    /**
     * Runs onBeforeRender first, then records the hash of the activity found from the web view; if
     * none is found, the earlier hash, zero at first, is kept.
     */
    public void bindToActivity() {
        onBeforeRender();
        Activity activity = ActivityUtils.getActivity(this.webView);
        if (activity != null) {
            this.activityHash = getActivityHash(activity);
        }

    }

    public AdRequestConfig getRenderConfig() {
        return renderConfig;
    }

    public void release() {
        if (destroyed.get()) {
            return;
        }
        destroyed.set(true);
        // 通知具体渲染器清理
        onPrepareRelease();
        // The view is detached before pooling or destroying, so a pooled view carries no old
        // parent.
        if (webView.getParent() != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        if (sizeFixed) {
            // 走到这里就表示是属于复用池资源释放逻辑
            recycleWebView();
        } else {
            WebViewPool.getInstance().destroyWebView(this.webView);
        }
    }

    public SSWebView getSsWebView() {
        return getWebView2();
    }

    @Override
    public View getContentView() {
        return getSsWebView();
    }

    public void setTemplateUrl(String str) {
        this.templateUrl = str;
    }

    private int getActivityHash(Activity activity) {
        return activity.hashCode();
    }

    public SSWebView getWebView2() {
        return webView;
    }

    public void setRenderListener(ViewEventListener viewRenderListener) {
        this.renderListener = viewRenderListener;
    }

    @Override
    public void render(RenderCallback callback) {
        // The callback is stored first because every failure below reports through it. Checks run
        // in order: a missing view gives 102, an empty URL gives 102, and a failed template JSON
        // check gives 103. Loading starts only after all of them pass.
        this.callback = callback;
        if (getWebView2() == null || getWebView2().getWebView() == null) {
            this.callback.onError(102, Base64Decryptor.decrypt(new byte[]{}, 174) + (getWebView2() == null) + Base64Decryptor.decrypt(new byte[]{}, 105));
            return;
        }

        if (TextUtils.isEmpty(templateUrl)) {
            this.callback.onError(102, StringDecoder.decryptString(new byte[]{}, 217));
            return;
        }

        // Primary-pool configs test the template JSON with the check that matches legacyTemplate.
        // Secondary-pool configs test it only when getType is 9, and other types skip the test.
        if (!renderConfig.useSecondaryPool()) {
            if (!this.legacyTemplate && !ResourceLoader.hasPrimaryValue(templateJson)) {
                this.callback.onError(103, Base64Decryptor.decrypt(new byte[]{}, 84) + (this.templateJson == null));
                return;
            }
            if (this.legacyTemplate && !ResourceLoader.hasValidItems(templateJson)) {
                this.callback.onError(103, Base64Decryptor.decrypt(new byte[]{}, 108) + (this.templateJson == null));
                return;
            }
        } else if (getType() == 9) {
            if (!ResourceLoader.hasSecondaryValue(templateJson)) {
                this.callback.onError(103, StringDecoder.decryptString(new byte[]{}, 176) + (this.templateJson == null));
                return;
            }
        }
        // The tracker learns whether a pooled view is in use before load timing starts.
        renderConfig.getTracker().setUseCache(useCachedWebView);
        // A pooled view gets a script instead of the template URL; if clearing it or running the
        // script throws, the view is destroyed and error 102 is reported.
        if (useCachedWebView) {
            try {
                String cmd = StringDecoder.decryptString(new byte[]{}, 174);
                webView.clearView();
                renderConfig.getTracker().markLoadStart();
                WebViewUtils.loadJavascript(webView.getWebView(), cmd);
            } catch (Exception e) {
                WebViewPool.getInstance().destroyWebView(this.webView);
                this.callback.onError(102, Base64Decryptor.decrypt(new byte[]{}, 112) + e.getMessage());
            }
        } else {
            BizWebView webView2 = getWebView2();
            webView2.clearView();
            renderConfig.getTracker().markLoadStart();
            // A newly built view loads templateUrl right after the load-start mark.
            webView2.loadUrl(templateUrl);
        }
    }

    public void setPaused(boolean z) {
        this.paused = z;
    }

    @Override
    public void updateSize(final ExpressResult expressResult) {
        // A null result is reported as error 105 and changes no state.
        if (expressResult == null) {
            if (callback != null) {
                callback.onError(105, Base64Decryptor.decrypt(new byte[]{}, 175));
            }
            return;
        }

        final boolean isFixed = expressResult.isSizeFixed();
        final float width = (float) expressResult.getWidth();
        final float height = (float) expressResult.getHeight();
        // Only type 0 rejects a width or height of zero or less with 105; for example 320 by 0
        // fails, while other types accept it.
        if (getType() == 0) { // 仅类型 0 校验宽高
            if (width <= 0 || height <= 0) {
                if (callback != null) {
                    callback.onError(105, StringDecoder.decryptString(new byte[]{}, 109) + width + Base64Decryptor.decrypt(new byte[]{}, 1) + height);
                }
                return;
            }
        }
        // Stored on the calling thread before any post, so the applySize that follows reads the
        // new value.
        this.sizeFixed = isFixed;
        // applySize touches views, so a call from another thread is posted to the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            applySize(expressResult, width, height);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    applySize(expressResult, width, height);
                }
            });
        }
    }

    public void applySize(final ExpressResult expressResult, final float f, final float f2) {
        // Subclass hook gets the fixed flag and error code before anything else.
        onVisibilityChanged(sizeFixed, expressResult.getErrorCode());
        // A result that is not size-fixed destroys the web view and reports its error. A paused
        // renderer also reports the error but keeps the view.
        if (!sizeFixed || paused) {
            if (!sizeFixed) { // 销毁
                WebViewPool.getInstance().destroyWebView(this.webView);
            }
            notifyError(expressResult.getErrorCode(), expressResult.getErrorMessage());
            return;
        }
        // A fixed result on an unpaused renderer sizes the view, passes retryCount to the
        // subclass, then reports success with the web view.
        setWebViewSize(f, f2);
        onDispatchState(retryCount);
        if (this.callback != null) {
            this.callback.onSuccess(getWebView2(), expressResult);
        }
    }

    @Override
    public void onViewEvent(View view, int type, ViewEventData extra) {
        if (renderListener != null) {
            this.renderListener.onViewEvent(view, type, extra);
        }
    }

    @Override
    public void onViewEventWithIndex(View view, int type, ViewEventData extra, int index) {
        if (renderListener != null) {
            this.renderListener.onViewEventWithIndex(view, type, extra, index);
        }
    }

    @UiThread
    public void setWebViewSize(float f, float f2) {
        // The tracker is reset before every resize.
        renderConfig.getTracker().reset();
        // With the pool flag on and type 9, the view fills its parent and the given size is
        // ignored.
        if (AdFeatureFlags.isWebViewPoolEnabled() && getType() == 9) {
            // The cast requires any existing params to be FrameLayout params; new ones are made
            // when none are set.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getWebView2().getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            // 宽高直接填充父布局，不根据设置的大小来设置
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            getWebView2().setLayoutParams(layoutParams);
        } else {
            // Otherwise the dp sizes become pixels through DisplayUtils.dpToPxRounded and are
            // truncated to int.
            int dpToPxRounded = (int) DisplayUtils.dpToPxRounded(context, f);
            int dpToPxRounded2 = (int) DisplayUtils.dpToPxRounded(context, f2);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getWebView2().getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new FrameLayout.LayoutParams(dpToPxRounded, dpToPxRounded2);
            }
            layoutParams.width = dpToPxRounded;
            layoutParams.height = dpToPxRounded2;
            getWebView2().setLayoutParams(layoutParams);
        }
    }

    private void notifyError(int i, String str) {
        if (callback != null) {
            callback.onError(i, str);
        }
    }

    @Override
    public int getType() {
        // Base type 0 turns on the width and height check in updateSize; a subclass returning 9
        // changes the secondary-pool template check and the sizing in setWebViewSize.
        return 0;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Acts only when a hash was recorded and the destroyed activity has that same hash; it
        // then releases the view and calls onReady.
        if (this.activityHash == 0 || activity == null || activity.hashCode() != this.activityHash) {
            return;
        }
        release();
        onReady();
    }

    /**
     * Called by release before the view is detached, once per instance.
     */
    public abstract void onPrepareRelease();

    /**
     * Called at the start of bindToActivity; does nothing by default.
     */
    public void onBeforeRender() {
    }

    /**
     * Receives retryCount after a successful size apply.
     */
    public abstract void onDispatchState(int i);

    /**
     * Called at the start of every applySize with the fixed flag and the result's error code.
     */
    public void onVisibilityChanged(boolean isFixed, int code) {
    }

    /**
     * Called after release when the bound activity is destroyed.
     */
    public void onReady() {
    }
}
