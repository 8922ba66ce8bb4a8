package app.route.nav;

import android.content.Context;
import android.webkit.WebView;

import androidx.lifecycle.LifecycleOwner;

/**
 * WebView控制器
 */
public interface WebViewHandler {

    /**
     * @param webView WEB组件
     * @param url     页面地址
     */
    void onPageLoaded(WebView webView, String url);

    /**
     * 关联容器生命周期
     *
     * @param context 上下文
     * @param owner   生命周期所有者
     * @param webView WEB组件
     */
    void attach(Context context, LifecycleOwner owner, WebView webView);
}
