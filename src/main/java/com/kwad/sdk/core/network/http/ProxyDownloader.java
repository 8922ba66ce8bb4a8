/*
 * Downloads a URL through a process-wide AdHttpProxy chosen on first use. The factory proxy is
 * used when the config service reports the HTTP proxy as enabled, otherwise DefaultHttpProxy. The
 * choice is cached in a static field, so later config changes do not switch proxies. An exception
 * becomes a false return, with its message stored in the caller's DownloadResult.
 */
package com.kwad.sdk.core.network.http;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.framework.debug.DebugFlags;
import com.kwad.sdk.ProxyFactory;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.proxy.DefaultHttpProxy;
import com.kwad.sdk.core.network.proxy.SdkHttpProxy;
import com.kwad.sdk.export.proxy.AdHttpProxy;
import com.kwad.sdk.export.proxy.AdHttpResponseListener;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;

import java.io.OutputStream;

import app.crypto.builder.text.StringBuilderHelper;
import app.crypto.Base64Decryptor;
import app.util.error.text.trace.format.StackTraceFormatter;

public final class ProxyDownloader {
    private static AdHttpProxy httpProxy;

    /**
     * Returns false when no ConfigService is registered.
     */
    private static boolean isServiceEnabled() {
        ConfigService configService = ServiceProvider.get(ConfigService.class);
        if (configService != null) {
            return configService.isHttpProxyEnabled();
        }
        return false;
    }

    /**
     * Returns true whenever the proxy call finishes without throwing, whatever the proxy itself
     * returns. downloadResult is only written on failure, so it must be non-null then.
     */
    public static boolean downloadUrl(String requestUrl, OutputStream outputStream, DownloadResult downloadResult, long length, boolean isMultiConnEnabled, AdHttpResponseListener adHttpResponseListener) {
        boolean isServiceEnabled = isServiceEnabled();
        AdHttpProxy adHttpProxy = httpProxy;
        if (adHttpProxy == null) {
            String tag = StringDecoder.decryptString(new byte[]{}, 75);
            StringBuilderHelper.appendAndLog(new StringBuilder(StringDecoder.decryptString(new byte[]{}, 68)), isServiceEnabled, tag);
            adHttpProxy = isServiceEnabled ? ProxyFactory.createHttpProxy() : new DefaultHttpProxy();
            httpProxy = adHttpProxy;
        }
        // Debug builds log which kind of proxy is in use.
        if (DebugFlags.isDebug) {
            if (adHttpProxy instanceof SdkHttpProxy) {
                Logger2.d(StringDecoder.decryptString(new byte[]{}, 60), StringDecoder.decryptString(new byte[]{}, 65));
            } else {
                Logger2.d(Base64Decryptor.decodeString(new byte[]{}, 35), StringDecoder.decryptString(new byte[]{}, 44));
            }
        }
        try {
            Logger2.d(Base64Decryptor.decodeString(new byte[]{}, 125),
                    new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 116))
                            .append(length)
                            .append(Base64Decryptor.decodeString(new byte[]{}, 216)).append(requestUrl).toString());
            adHttpProxy.downloadUrlToStream(requestUrl, outputStream, length, isMultiConnEnabled, adHttpResponseListener);
            return true;
        } catch (Exception exception) {
            Logger2.d(StringDecoder.decryptString(new byte[]{}, 100), StackTraceFormatter.format(exception));
            downloadResult.msg = exception.getMessage();
            return false;
        }
    }

    /**
     * Carries the exception message out of a failed download; it is null if the exception had no
     * message.
     */
    public static final class DownloadResult {
        public String msg;
    }
}
