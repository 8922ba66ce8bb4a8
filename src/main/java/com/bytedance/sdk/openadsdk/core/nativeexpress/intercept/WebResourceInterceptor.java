/*
 * Decides how an ad template WebView request is answered. A URL that DirectIpProbe classifies as
 * RESOURCE is served from a stream opened by ImageLoader. Otherwise, when a callback exists and
 * allows interception, the URL is compared with the AdModel's landing infos, and a match is served
 * from that info's cache key. Every other request is passed to callback.loadResponse. Responses
 * built here are wrapped in a CacheResponse of type 5.
 */
package com.bytedance.sdk.openadsdk.core.nativeexpress.intercept;

import android.text.TextUtils;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.adexpress.template.cache.CacheResponse;
import com.bytedance.sdk.component.adexpress.image.DirectIpProbe;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.config.AdLandingInfo;
import com.bytedance.sdk.openadsdk.metrics.ImageLoader;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import app.crypto.Base64Decryptor;

/**
 * 广告模板 WebView 资源拦截：优先从本地读取资源并构建响应，否则交给回调处理。
 */
public final class WebResourceInterceptor {

    /**
     * 拦截回调接口，由调用方注入以提供资源加载能力。
     */
    public interface InterceptCallback {

        /**
         * 是否应该对当前请求进行拦截。
         */
        boolean shouldIntercept();

        /**
         * 加载给定 URL 对应的资源响应。
         *
         * @param url      原始 URL
         * @param resType  资源类型
         * @param mimeType MIME 类型
         * @return 封装缓存响应，或 null 表示无拦截需要
         */
        CacheResponse loadResponse(String url, DirectIpProbe.ProbeType resType, String mimeType);
    }

    /**
     * 对指定 URL 进行拦截判断与响应构建。
     *
     * @param adContext    广告上下文，用于匹配落地页 URL 并获取本地资源
     * @param originalUrl  原始请求 URL
     * @param callback     资源加载回调
     * @return 封装了响应的 {@link CacheResponse}，或 null 表示需要默认加载路径
     */
    public static CacheResponse interceptRequest(WebView view, AdModel adContext,
                                                  String originalUrl, InterceptCallback callback) {
        // An empty URL returns null before classification, and the callback is never consulted.
        if (TextUtils.isEmpty(originalUrl)) {
            return null;
        }

        DirectIpProbe.ProbeType resType = DirectIpProbe.classify(originalUrl);
        // shouldIntercept is asked only when a callback exists. It gates only the landing-info
        // lookup, not the RESOURCE branch.
        boolean canIntercept = callback != null && callback.shouldIntercept();

        // 非 RESOURCE 类型且允许拦截时，在落地页信息列表中查找与 URL 匹配的项
        AdLandingInfo matchedLanding = null;
        if (resType != DirectIpProbe.ProbeType.RESOURCE && canIntercept && adContext != null) {
            for (AdLandingInfo info : adContext.getLandingInfos()) {
                if (TextUtils.isEmpty(info.getUrl()) || TextUtils.isEmpty(originalUrl)) continue;
                String s = info.getUrl();
                // Both the stored landing URL and the request URL have a prefix rewritten before
                // an exact string comparison, so the two spellings can still match. The first
                // matching info wins.
                if (s.startsWith(StringDecoder.decryptString(new byte[] {}, 189))) {
                    s = s.replaceFirst(Base64Decryptor.decodeString(new byte[] {}, 81), StringDecoder.decryptString(new byte[] {}, 189));
                }
                String u = originalUrl.startsWith(Base64Decryptor.decodeString(new byte[] {}, 68))
                        ? originalUrl.replaceFirst(StringDecoder.decryptString(new byte[] {}, 172), StringDecoder.decryptString(new byte[] {}, 146))
                        : originalUrl;
                if (u.equals(s)) {
                    matchedLanding = info;
                    break;
                }
            }
        }

        // RESOURCE 类型：直接读取本地资源
        if (resType == DirectIpProbe.ProbeType.RESOURCE) {
            CacheResponse response = new CacheResponse();
            response.setType(5);
            WebResourceResponse orig = buildResponse(originalUrl, AdJsonUtils.getParamValue(adContext, originalUrl));
            response.setResponse(orig);
            return response;
        }

        // 匹配落地页信息列表：优先使用本地缓存文件
        if (matchedLanding != null) {
            CacheResponse response = new CacheResponse();
            // The matched info's cache key takes the place of the parameter lookup used in the
            // RESOURCE branch.
            WebResourceResponse orig = buildResponse(originalUrl, matchedLanding.getCacheKey());
            response.setResponse(orig);
            response.setType(5);
            return response;
        }

        // 其余情况交给 callback.loadResponse 处理
        if (callback == null) {
            return null;
        }
        // The MIME type is always passed as an empty string, so the callback must work it out
        // itself if it needs one.
        return callback.loadResponse(originalUrl, resType, "");
    }

    /**
     * Returns null for an empty URL, a null stream or any thrown error. When the response has no
     * header map, a new one is created before the single extra header is added and set back.
     */
    private static WebResourceResponse buildResponse(String url, String parserResult) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        WebResourceResponse response = null;
        try {
            InputStream inputStream = ImageLoader.openStream(url, parserResult);
            if (inputStream != null) {
                response = new WebResourceResponse(DirectIpProbe.ProbeType.RESOURCE.getType(), Base64Decryptor.decodeString(new byte[] {}, 18), inputStream);
                Map<String, String> headers = response.getResponseHeaders();
                if (headers == null) {
                    headers = new HashMap<>();
                }
                headers.put(Base64Decryptor.decodeString(new byte[] {}, 32), Base64Decryptor.decodeString(new byte[] {}, 56));
                response.setResponseHeaders(headers);
            }
        } catch (Throwable e) {
            Logger2.logError(Base64Decryptor.decodeString(new byte[] {}, 160), Base64Decryptor.decodeString(new byte[] {}, 85), e);
        }
        return response;
    }
}
