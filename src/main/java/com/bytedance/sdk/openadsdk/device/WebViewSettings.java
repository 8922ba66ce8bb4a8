/*
 * Applies a fixed set of WebView options through a WebViewHolder. It first removes three named
 * JavaScript interfaces, then enables JavaScript and autoplay, and disables zoom and file-URL
 * access. It also picks a layer type by API level and sets mixed content to compatibility mode.
 * Only the interface removal, JavaScript, zoom and layer-type steps sit in try blocks that log and
 * continue; a throw from any other setter ends the method early.
 */
package com.bytedance.sdk.openadsdk.device;

import android.os.Build;
import android.webkit.WebSettings;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.webview.WebViewHolder;

import app.crypto.Base64Decryptor;

/**
 * WebView设置管理类
 */
public class WebViewSettings {
    
    /**
     * 配置WebView设置
     */
    public static void configureWebView(WebViewHolder webViewHolder) {
        // 移除JavaScript接口
        clearJsInterfaces(webViewHolder);
        
        // 启用JavaScript
        try {
            webViewHolder.setJavaScriptEnabled(true);
            // Lets media start playing without a user tap.
            webViewHolder.setMediaPlaybackRequiresUserGesture(false);
        } catch (Throwable e) {
            LogUtil.printError(StringDecoder.decryptString(new byte[]{}, 230),
                    Base64Decryptor.decodeString(new byte[]{}, 157), e);
        }
        
        // 配置缩放
        try {
            webViewHolder.setSupportZoom(false);
        } catch (Throwable e) {
            LogUtil.printError(Base64Decryptor.decodeString(new byte[]{}, 141),
                    StringDecoder.decryptString(new byte[]{}, 185), e);
        }
        
        // 设置其他WebView选项
        webViewHolder.setLoadWithOverviewMode(true);
        webViewHolder.setUseWideViewPort(true);
        webViewHolder.setDomStorageEnabled(true);
        webViewHolder.setAllowFileAccess(false);
        webViewHolder.setBlockNetworkImage(false);
        webViewHolder.setDisplayZoomControls(false);
        
        // Android版本兼容性处理
        int sdkVersion = Build.VERSION.SDK_INT;
        webViewHolder.setAllowFileAccessFromFileURLs(false);
        webViewHolder.setAllowUniversalAccessFromFileURLs(false);
        webViewHolder.setSavePassword(false);
        
        // API 28 and later get layer type 2, View.LAYER_TYPE_HARDWARE; earlier versions get 0,
        // View.LAYER_TYPE_NONE.
        boolean needsHardwareAcceleration = sdkVersion >= 28;
        
        try {
            if (!needsHardwareAcceleration) {
                webViewHolder.setLayerType(0, null);
            } else if (needsHardwareAcceleration) {
                webViewHolder.setLayerType(2, null);
            }
        } catch (Throwable e) {
            LogUtil.printError(Base64Decryptor.decodeString(new byte[]{}, 100),
                    Base64Decryptor.decodeString(new byte[]{}, 79), e);
        }
        
        // 设置混合内容模式
        webViewHolder.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }
    
    /**
     * 移除JavaScript接口
     */
    private static void clearJsInterfaces(WebViewHolder webViewHolder) {
        try {
            // Removal runs before any other setting. The three calls share one try block, so a
            // failure skips the removals that follow it.
            webViewHolder.removeJavascriptInterface(Base64Decryptor.decodeString(new byte[]{}, 231));
            webViewHolder.removeJavascriptInterface(Base64Decryptor.decodeString(new byte[]{}, 53));
            webViewHolder.removeJavascriptInterface(StringDecoder.decryptString(new byte[]{}, 78));
        } catch (Throwable e) {
            LogUtil.printError(Base64Decryptor.decodeString(new byte[]{}, 181),
                    Base64Decryptor.decodeString(new byte[]{}, 28), e);
        }
    }
}
