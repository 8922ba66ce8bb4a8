/*
 * Keeps two lists of idle SSWebView instances, a primary pool and a secondary pool, each with a
 * cap read from CacheConfig when the singleton is built, and tracks JavaScript bridge objects per
 * web view. Renderers take views with obtainFromPrimary or obtainFromSecondary, which remove the
 * oldest entry. They return views with releaseView or recycleView, which reset the view, clear its
 * bridge handler and add it to the matching pool, or destroy it when that pool is full.
 * bindJavascriptInterface keeps one JsBridge per view and swaps its handler.
 * addJavascriptInterface and removeJavascriptInterface swap the bridge inside a per-holder
 * JsBridgeHolder under a lock and apply the change on the main thread.
 */
package com.bytedance.sdk.component.adexpress.webpool;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.component.sdk.annotation.UiThread;
import com.bytedance.sdk.component.adexpress.cache.config.CacheConfig;
import com.bytedance.sdk.component.adexpress.cache.db.CacheDbProvider;
import com.bytedance.sdk.component.dispatch.WebViewJsBridge;
import com.bytedance.sdk.component.utils.HandlerUtils;
import com.bytedance.sdk.component.webcore.WebViewHolder;
import com.bytedance.sdk.component.widget.SSWebView;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * SSWebView 复用池，分主池与副池，并管理注入的 JS 接口
 */
public class WebViewPool {

    /**
     * Built lazily by getInstance with double-checked locking; volatile so other threads see a
     * fully constructed pool.
     */
    private static volatile WebViewPool instance;
    private final AtomicBoolean initialized = new AtomicBoolean(false);

    private static final byte[] lock = new byte[0];
    /**
     * Both caps default to 10 and are overwritten by the constructor when a CacheConfig exists.
     */
    private static int maxCachedSize = 10;
    private static int maxIdleSize = 10;

    /**
     * The oldest view sits at index 0: the obtain methods remove from the front and the recycle
     * methods append.
     */
    private final List<SSWebView> primaryViews = new ArrayList<>();
    private final List<SSWebView> secondaryViews = new ArrayList<>();
    /**
     * Weak keys let an entry disappear once its web view is no longer referenced elsewhere.
     */
    private final WeakHashMap<WebViewHolder, JsBridge> jsBridges = new WeakHashMap<>();
    /**
     * Guarded by synchronizing on the map itself wherever it is read or changed.
     */
    private final WeakHashMap<WebViewHolder, JsBridgeHolder> bridgeByWebView = new WeakHashMap<>();

    private WebViewPool() {
        // 初始化容量配置
        CacheConfig config = CacheDbProvider.getInstance().getConfig();
        if (config != null) {
            maxCachedSize = config.getMaxCachedSize();
            maxIdleSize = config.getMaxIdleSize();
        }
    }

    public static WebViewPool getInstance() {
        if (instance == null) {
            synchronized (WebViewPool.class) {
                if (instance == null) {
                    instance = new WebViewPool();
                }
            }
        }
        return instance;
    }

    /**
     * Returns false only for null; otherwise it destroys the view and returns true without
     * removing it from either pool list.
     */
    public boolean destroyWebView(SSWebView webView) {
        if (webView == null) {
            return false;
        }
        webView.destroy();
        return true;
    }

    @UiThread
    public void releaseView(SSWebView webView) {
        if (webView == null) {
            return;
        }
        // The view is reset before its bridge handler is cleared and it is pooled.
        webView.prepareForReuse();
        unbindBridge(webView);
        // 释放统一回收主池
        recyclePrimary(webView);
    }

    // 主池回收（或销毁）
    public void recyclePrimary(SSWebView webView) {
        if (webView == null) {
            return;
        }
        // With the cap at 10 and 10 views held, the incoming view is destroyed instead of added. A
        // view already in the list is not added twice.
        if (primaryViews.size() >= maxCachedSize) {
            // 销毁
            webView.destroy();
            return;
        }
        if (!primaryViews.contains(webView)) {
            primaryViews.add(webView);
            getPrimarySize();
        }
    }

    @UiThread
    public void recycleView(SSWebView webView) {
        if (webView == null) {
            return;
        }
        webView.prepareForReuse();
        unbindBridge(webView);
        // 回归副池
        recycleSecondary(webView);
    }


    public void unbindBridge(SSWebView webView) {
        if (webView == null) {
            return;
        }
        // Only the handler is cleared; the bridge stays mapped to the view, so a later bind reuses
        // it.
        JsBridge bridge = jsBridges.get(webView);
        if (bridge != null) {
            bridge.setHandler(null);
        }
    }

    public int getTotalCount() {
        return getPrimarySize() + getSecondarySize();
    }

    public int getPrimarySize() {
        return primaryViews.size();
    }

    public SSWebView obtainFromPrimary(Context context, String tag) {
        // Returns null when the pool is empty; the context and tag are not used.
        if (getPrimarySize() <= 0) {
            return null;
        }
        SSWebView popWebView = primaryViews.remove(0);
        if (popWebView == null) {
            return null;
        } else {
            getPrimarySize();
            return popWebView;
        }
    }

    public int getSecondarySize() {
        return secondaryViews.size();
    }

    /**
     * Destroys every pooled view, empties both lists and clears the holder map under its lock; the
     * jsBridges map is left unchanged.
     */
    public void clearAll() {
        // 主池释放并销毁
        for (SSWebView w : primaryViews) {
            if (w != null) w.destroy();
        }
        primaryViews.clear();
        // 副池释放并销毁
        for (SSWebView w : secondaryViews) {
            if (w != null) w.destroy();
        }
        secondaryViews.clear();
        synchronized (bridgeByWebView) {
            bridgeByWebView.clear();
        }
    }


    public SSWebView obtainFromSecondary(Context context, String tag) {
        if (getSecondarySize() <= 0) {
            return null;
        }
        SSWebView popWebView = secondaryViews.remove(0);
        if (popWebView == null) {
            return null;
        } else {
            secondaryViews.size();
            return popWebView;
        }
    }

    public void recycleSecondary(SSWebView webView) {
        if (webView == null) {
            return;
        }
        // The secondary pool is capped by maxIdleSize; with the default of 10, an eleventh view is
        // destroyed instead of kept.
        if (secondaryViews.size() >= maxIdleSize) {
            webView.destroy();
            return;
        }
        if (!secondaryViews.contains(webView)) {
            secondaryViews.add(webView);
            secondaryViews.size();
        }
    }

    /**
     * inject native method
     */
    @SuppressLint("JavascriptInterface")
    public void bindJavascriptInterface(SSWebView webView, JsBridgeHandler handler) {
        if (webView == null) {
            return;
        }
        if (handler == null) {
            return;
        }
        // A second bind on the same view swaps the handler on the existing bridge instead of
        // creating a new one, then registers it again under the same name.
        JsBridge bridge = jsBridges.get(webView);
        if (bridge != null) {
            bridge.setHandler(handler);
        } else {
            bridge = new JsBridge(handler);
            jsBridges.put(webView, bridge);
        }
        webView.addJavascriptInterface(bridge, StringDecoder.decryptString(new byte[]{}, 66));
    }

    private static void runOnMainThread(Runnable runnable) {
        // Runs inline on the main thread and otherwise posts to the main handler, so a caller on
        // another thread returns before the interface changes.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            runnable.run();
        } else {
            HandlerUtils.getMainHandler().post(runnable);
        }
    }

    /**
     * inject native method on the main thread
     */
    @SuppressLint("JavascriptInterface")
    public void addJavascriptInterface(final WebViewHolder webViewHolder, final WebViewJsBridge webViewJsBridge, final String str) {
        if (webViewHolder == null || webViewJsBridge == null || TextUtils.isEmpty(str)) {
            return;
        }
        final JsBridgeHolder jsBridgeHolder;
        // Only the map update happens under the lock; the call on the holder is deferred to the
        // main thread.
        synchronized (bridgeByWebView) {
            JsBridgeHolder holder = bridgeByWebView.get(webViewHolder);
            if (holder != null) {
                holder.setBridge(webViewJsBridge);
            } else {
                holder = new JsBridgeHolder(webViewJsBridge);
                bridgeByWebView.put(webViewHolder, holder);
            }
            jsBridgeHolder = holder;
        }
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                webViewHolder.addJavascriptInterface(jsBridgeHolder, str);
            }
        });
    }

    /**
     * remove inject native method
     */
    public void removeJavascriptInterface(final WebViewHolder webViewHolder, final String str) {
        if (webViewHolder == null || TextUtils.isEmpty(str)) {
            return;
        }
        // The holder stays mapped with a null bridge; a later addJavascriptInterface for this
        // holder sets a bridge on it again.
        synchronized (bridgeByWebView) {
            JsBridgeHolder holder = bridgeByWebView.get(webViewHolder);
            if (holder != null) {
                holder.setBridge(null);
            }
        }
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                webViewHolder.removeJavascriptInterface(str);
            }
        });
    }
}
