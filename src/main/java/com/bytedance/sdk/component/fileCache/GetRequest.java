/*
 * Sends a GET request and turns the response body into a string, either asynchronously through a
 * DownloadCallback or blocking. Unless useRawUrl is set, the URL is rebuilt from url's scheme,
 * host and encoded path, and url's own query parameters are written into queryParams before every
 * non-empty key is added as a query parameter. The request also carries the inherited headers, the
 * requestConfig handler (no-cache by default) and the tag. Any non-null response, successful or
 * not, becomes an AdRequestInfo holding the code, message, headers and body text.
 */
package com.bytedance.sdk.component.fileCache;

import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.component.network.AdRequestInfo;
import com.bytedance.sdk.component.network.callback.DownloadCallback;
import com.bytedance.sdk.component.adnet.log.NetLog;
import com.bytedance.sdk.component.net.request.Call2;
import com.bytedance.sdk.component.net.request.Callback;
import com.bytedance.sdk.component.net.request.Headers2;
import com.bytedance.sdk.component.net.request.HttpUrl;
import com.bytedance.sdk.component.net.request.Request2;
import com.bytedance.sdk.component.net.request.RequestConfig;
import com.bytedance.sdk.component.net.request.RequestHandler;
import com.bytedance.sdk.component.net.request.Response;
import com.bytedance.sdk.component.net.request.ResponseBody;
import com.bytedance.sdk.component.utils.Logger2;
import com.app.crypto.strings.StringDecryptor;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import app.crypto.Base64Decryptor;

public class GetRequest extends BaseRequest {
    /**
     * Shared static handlers: one built with noCache(), the other with the builder's defaults.
     */
    public static final RequestHandler NO_CACHE_CONFIG = new RequestHandler.Builder().noCache().build();
    public static final RequestHandler DEFAULT_CONFIG = new RequestHandler.Builder().build();
    /**
     * A RequestHandler, distinct from the RequestConfig passed to the constructor; it is handed to
     * setHandler on every request.
     */
    private RequestHandler requestConfig = NO_CACHE_CONFIG;
    /**
     * When true, url is sent as is and queryParams is ignored.
     */
    private boolean useRawUrl = false;
    /**
     * A HashMap, so a repeated key replaces the earlier value and parameters appear in the built
     * URL in hash order, not insertion order.
     */
    private Map<String, String> queryParams = new HashMap<>();

    public GetRequest(RequestConfig requestConfig) {
        super(requestConfig);
    }


    /**
     * A null key is logged and dropped; a null value is kept and later sent as an empty string,
     * and an empty key is stored but skipped when the URL is built.
     */
    public void putParam(String key, String value) {
        if (key == null) {
            NetLog.log(Base64Decryptor.decodeString(new byte[]{}, 244), StringDecryptor.decryptString(new byte[]{}, 181));
            return;
        }
        queryParams.put(key, value);
    }

    public void enqueue(final DownloadCallback callback) {
        try {

            Request2.RequestBuilder builder = new Request2.RequestBuilder();
            if (useRawUrl) {
                builder.setUrl(url);
            } else {
                HttpUrl.Builder httpUrlBUilder = new HttpUrl.Builder();
                Uri uri = Uri.parse(url);


                httpUrlBUilder.scheme(uri.getScheme());
                httpUrlBUilder.host(uri.getHost());

                String encodedPath = uri.getEncodedPath();
                if (!TextUtils.isEmpty(encodedPath)) {
                    // When the path starts with the given prefix, its first character is dropped
                    // before being passed to encodedPath.
                    if (encodedPath.startsWith(Base64Decryptor.decodeString(new byte[]{}, 103))) {
                        encodedPath = encodedPath.substring(1);
                    }
                    httpUrlBUilder.encodedPath(encodedPath);
                }

                // query parameters already present in the URL are merged into queryParams
                Set<String> queryNames = uri.getQueryParameterNames();
                // Because the merge writes into the field, a URL parameter overrides a putParam
                // value of the same name and stays in queryParams for later calls on this object;
                // for a repeated URL parameter getQueryParameter supplies only its first value.
                if (queryNames != null && queryNames.size() > 0) {
                    for (String name : queryNames) {
                        queryParams.put(name, uri.getQueryParameter(name));
                    }
                }

                for (Map.Entry<String, String> setEntry : queryParams.entrySet()) {
                    String key = setEntry.getKey();
                    String value = setEntry.getValue();
                    // Empty keys are skipped and null values become empty strings, so
                    // putParam("a", null) yields "a=".
                    if (!TextUtils.isEmpty(key)) {
                        if (value == null) {
                            value = "";
                        }
                        httpUrlBUilder.addQueryParameter(key, value);
                    }
                }
                builder.setUrl(httpUrlBUilder.build());
            }

            applyHeaders(builder);
            builder.setHandler(requestConfig);
            builder.setTag(getTag());
            Request2 request = builder.get().build();
            client.createCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call2 call2, final IOException e) {
                    if (callback != null) {
                        callback.onFailure(GetRequest.this, e);
                    }
                }

                @Override
                public void onResponse(Call2 call2, Response response) throws IOException {
                    if (callback != null) {
                        HashMap<String, String> headers = new HashMap<>();
                        // A null response produces no callback call at all.
                        if (response != null) {

                            Headers2 headers2 = response.headers();
                            if (headers2 != null) {
                                for (int i = 0; i < headers2.size(); i++) {
                                    headers.put(headers2.name(i), headers2.value(i));
                                }
                            }
                            ResponseBody body = response.body();
                            // string() reads the whole body into memory; a null body becomes an
                            // empty string.
                            String respStr = body == null ? "" : body.string();
                            AdRequestInfo requestInfo = new AdRequestInfo(response.isSuccessful(), response.code(), response.message(), headers, respStr, response.sentRequestAtMillis(), response.receivedResponseAtMillis());
                            // Non-2xx responses are delivered through onSuccess too; the success
                            // flag and code in AdRequestInfo tell them apart.
                            callback.onSuccess(GetRequest.this, requestInfo);
                        }

                    }
                }
            });
            return;

        } catch (Throwable e) {
            // The stack trace is logged only in debug mode, but the callback is told of the
            // failure either way.
            if (NetLog.isDebug()) {
                Logger2.logThrowable(e);
            }
            if (callback != null) {
                callback.onFailure(this, new IOException(e.getMessage()));
            }
            return;
        }
    }


    /**
     * Builds the URL exactly as enqueue does and blocks until the call completes; returns an
     * AdRequestInfo for any non-null response, including non-2xx, and null for a null response or
     * any thrown error.
     */
    @Override
    public AdRequestInfo execute() {
        try {

            Request2.RequestBuilder builder = new Request2.RequestBuilder();
            if (useRawUrl) {
                builder.setUrl(url);
            } else {
                HttpUrl.Builder httpUrlBUilder = new HttpUrl.Builder();
                Uri uri = Uri.parse(url);


                httpUrlBUilder.scheme(uri.getScheme());
                httpUrlBUilder.host(uri.getHost());

                String encodedPath = uri.getEncodedPath();
                if (!TextUtils.isEmpty(encodedPath)) {
                    if (encodedPath.startsWith(StringDecryptor.decryptString(new byte[]{}, 14))) {
                        encodedPath = encodedPath.substring(1);
                    }
                    httpUrlBUilder.encodedPath(encodedPath);
                }

                // query parameters already present in the URL are merged into queryParams
                Set<String> queryNames = uri.getQueryParameterNames();
                if (queryNames != null && queryNames.size() > 0) {
                    for (String name : queryNames) {
                        queryParams.put(name, uri.getQueryParameter(name));
                    }
                }

                for (Map.Entry<String, String> setEntry : queryParams.entrySet()) {
                    String key = setEntry.getKey();
                    String value = setEntry.getValue();
                    if (!TextUtils.isEmpty(key)) {
                        if (value == null) {
                            value = "";
                        }
                        httpUrlBUilder.addQueryParameter(key, value);
                    }
                }
                builder.setUrl(httpUrlBUilder.build());
            }

            applyHeaders(builder);
            builder.setHandler(requestConfig);
            builder.setTag(getTag());
            Request2 request = builder.get().build();
            Response response = client.createCall(request).execute();
            if (response != null) {
                HashMap<String, String> headers = new HashMap<>();

                Headers2 headers2 = response.headers();
                if (headers2 != null) {
                    for (int i = 0; i < headers2.size(); i++) {
                        headers.put(headers2.name(i), headers2.value(i));
                    }
                }
                ResponseBody body = response.body();
                // A null body becomes an empty string, as in enqueue.
                String respStr = body == null ? "" : body.string();
                return new AdRequestInfo(response.isSuccessful(), response.code(), response.message(), headers, respStr, response.sentRequestAtMillis(), response.receivedResponseAtMillis());
            }
        } catch (Throwable e) {
            Logger2.logThrowable(e);
        }
        // Reached for a null response or after the catch above has logged an error.
        return null;
    }
}
