/*
 * ARouter provider that creates a WebViewHandler for a URL and may throw
 * Resources.NotFoundException.
 */
package app.route.nav;

import android.content.res.Resources;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * WebView容器服务
 */
public interface WebViewProvider extends IProvider {

    WebViewHandler createWebView(String url) throws Resources.NotFoundException;
}
