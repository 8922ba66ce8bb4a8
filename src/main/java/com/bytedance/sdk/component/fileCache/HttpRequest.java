/*
 * Builds a POST request from one of four body setters and sends it either asynchronously through
 * enqueue or synchronously through execute, turning the response into an AdRequestInfo. Every
 * setter overwrites the single requestBody field, so the last setter called before sending wins.
 * Sending with an empty url or with no body set fails before any network call. Both send paths
 * copy the response headers into a map and then read the body in one of three ways: raw bytes only
 * when ResponseHeaderChecker says so, bytes plus text decoded with the body's charset when the
 * inherited keepBytes flag is set, or text only. Both paths attach the underlying raw response at
 * the end.
 */
package com.bytedance.sdk.component.fileCache;

import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.net.request.Call2;
import com.bytedance.sdk.component.net.request.FormBody2;
import com.bytedance.sdk.component.net.request.Headers2;
import com.bytedance.sdk.component.net.request.MediaType2;
import com.bytedance.sdk.component.net.request.Request2;
import com.bytedance.sdk.component.net.request.RequestBody2;
import com.bytedance.sdk.component.net.request.RequestConfig;
import com.bytedance.sdk.component.net.request.Response2;
import com.bytedance.sdk.component.net.request.ResponseBody2;
import com.bytedance.sdk.component.net.request.ResponseCallback;
import com.bytedance.sdk.component.net.request.util.CharsetUtil;
import com.bytedance.sdk.component.network.AdRequestInfo;
import com.bytedance.sdk.component.network.callback.DownloadCallback;
import com.bytedance.sdk.component.network.utils.RequestLog;
import com.bytedance.sdk.component.network2.ResponseHeaderChecker;
import com.bytedance.sdk.component.utils.Logger2;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

/**
 * 带 body 的 HTTP 请求封装：在 {@link BaseRequest} 基础上支持文本/JSON/表单/原始字节几种 body 类型。
 */
public class HttpRequest extends BaseRequest {
    /**
     * Body posted by enqueue and execute. It stays null until a setter runs, and both send methods
     * treat null as an error instead of sending an empty POST.
     */
    public RequestBody2 requestBody = null;

    public HttpRequest(RequestConfig requestConfig) {
        super(requestConfig);
    }

    public void setTextBody(String text) {
        // A null or empty text is replaced with a decoded default string before the body is
        // created, so the request is never built from a null string.
        if (TextUtils.isEmpty(text)) {
            text = Base64Decryptor.decodeString(new byte[]{}, 207);
        }
        this.requestBody = RequestBody2.create(MediaType2.parse(StringDecoder.decryptString(new byte[]{}, 112)), text);
    }

    public void setJsonBody(JSONObject jsonObject) {
        // A null JSON object falls back to a decoded default string instead of the literal "null".
        // Otherwise the toString() output is sent.
        String jsonStr = StringDecoder.decryptString(new byte[]{}, 251);
        if (jsonObject != null) {
            jsonStr = jsonObject.toString();
        }
        this.requestBody = RequestBody2.create(MediaType2.parse(StringDecoder.decryptString(new byte[]{}, 190)), jsonStr);
    }

    public void setFormBody(Map<String, String> param) {
        FormBody2.Builder builder = new FormBody2.Builder();
        // A null or empty map still builds a form body with no fields, so requestBody is non-null
        // after this call. Null values are handed to the builder unchanged.
        if (param != null && !param.isEmpty()) {
            for (String key : param.keySet()) {
                String value = param.get(key);
                builder.add(key, value);
            }
        }
        this.requestBody = builder.build();
    }

    public void setRawBody(String mediaType, byte[] content) {
        // The media type string is parsed as given and the content is not checked here.
        this.requestBody = RequestBody2.create(MediaType2.parse(mediaType), content);
    }

    /**
     * 异步执行请求，结果经 {@link DownloadCallback} 回调。
     * body 未设置 / url 为空 / 处理异常都转为 {@code onFailure}，收到响应则把响应转换为 {@link AdRequestInfo}。
     */
    public void enqueue(final DownloadCallback callback) {
        // The outer try logs any throwable raised while building or enqueuing and reports it as
        // one onFailure carrying the throwable's message.
        try {
            Request2.RequestBuilder builder = new Request2.RequestBuilder();
            // The url is checked before the body, so when both are missing the callback gets the
            // url error.
            if (TextUtils.isEmpty(this.url)) {
                if (callback != null) {
                    callback.onFailure(this, new IOException(Base64Decryptor.decodeString(new byte[]{}, 203)));
                }
                return;
            }
            builder.setUrl(this.url);
            if (this.requestBody == null) {
                if (callback != null) {
                    callback.onFailure(this, new IOException(Base64Decryptor.decodeString(new byte[]{}, 104)));
                }
                return;
            }
            // Inherited headers and tag are applied before post(), so every request from this
            // class goes out as POST.
            applyHeaders(builder);
            builder.setTag(getTag());
            Request2 request = builder.post(this.requestBody).build();
            client.createCall(request).enqueue(new ResponseCallback() {
                @Override
                public void onFailure(Call2 call, IOException e) {
                    if (callback != null) {
                        callback.onFailure(HttpRequest.this, e);
                    }
                }

                @Override
                public void onResponse(Call2 call, Response2 response) throws IOException {
                    // With no callback the response is dropped without its body being read.
                    if (callback == null) {
                        return;
                    }
                    if (response == null) {
                        callback.onFailure(HttpRequest.this, new IOException(StringDecoder.decryptString(new byte[]{}, 254)));
                        return;
                    }
                    AdRequestInfo adRequestInfo = null;
                    IOException exception = null;
                    try {
                        // Each header name maps to its last value, so a repeated header name keeps
                        // only its later value.
                        Map<String, String> headerMap = new HashMap<>();
                        Headers2 headers = response.headers();
                        if (headers != null) {
                            for (int i = 0; i < headers.size(); i++) {
                                String key = headers.name(i);
                                String value = headers.value(i);
                                headerMap.put(key, value);
                                // For a header whose name matches a decoded name
                                // case-insensitively, the value is also stored under a second
                                // decoded key in lowercase. A null value becomes "" first to avoid
                                // a NullPointerException.
                                if (key != null && key.equalsIgnoreCase(Base64Decryptor.decodeString(new byte[]{}, 202))) {
                                    if (value == null) {
                                        value = "";
                                    }
                                    headerMap.put(Base64Decryptor.decodeString(new byte[]{}, 58), value.toLowerCase());
                                }
                            }
                        }
                        // 满足响应头条件时只保留原始字节，不解码为文本。
                        if (ResponseHeaderChecker.shouldKeepBytes(headerMap)) {
                            // Each branch reads the body exactly once, through either bytes() or
                            // string(). This branch leaves the text field null and only sets the
                            // bytes.
                            byte[] responseBytes = response.body().bytes();
                            adRequestInfo = new AdRequestInfo(
                                    response.isSuccessful(), response.code(), response.message(),
                                    headerMap, null, response.sentRequestAtMillis(), response.receivedResponseAtMillis());
                            adRequestInfo.setBytes(responseBytes);
                        } else if (keepBytes) {
                            byte[] responseBytes = response.body().bytes();
                            // The charset comes from the body's content type and falls back to
                            // CharsetUtil.DEFAULT_CHARSET when there is no content type or the
                            // lookup throws.
                            MediaType2 mediaType2 = resolveMediaType(response.body());
                            Charset charset = resolveCharset(mediaType2);
                            String st = new String(responseBytes, charset);
                            adRequestInfo = new AdRequestInfo(
                                    response.isSuccessful(), response.code(), response.message(),
                                    headerMap, st, response.sentRequestAtMillis(), response.receivedResponseAtMillis());
                            adRequestInfo.setBytes(responseBytes);
                        } else {
                            adRequestInfo = new AdRequestInfo(
                                    response.isSuccessful(), response.code(), response.message(),
                                    headerMap, response.body().string(), response.sentRequestAtMillis(), response.receivedResponseAtMillis());
                        }
                        HttpRequest.this.attachRawResponse(adRequestInfo, response);
                    } catch (Throwable e) {
                        exception = new IOException(e);
                    }
                    // A built result is delivered even if attachRawResponse threw after it was
                    // created, and the exception is then discarded.
                    if (adRequestInfo != null) {
                        callback.onResponse(HttpRequest.this, adRequestInfo);
                        return;
                    }
                    if (exception == null) {
                        exception = new IOException(StringDecoder.decryptString(new byte[]{}, 98));
                    }
                    callback.onFailure(HttpRequest.this, exception);
                }
            });
        } catch (Throwable throwable) {
            Logger2.logThrowable(throwable);
            if (callback != null) {
                callback.onFailure(this, new IOException(throwable.getMessage()));
            }
        }
    }

    /**
     * 同步执行请求，返回封装好的 {@link AdRequestInfo}；没有响应时返回 null。
     * body 缺失/url 为空/执行出错时返回携带失败信息的 {@link AdRequestInfo}，不抛异常。
     */
    @Override
    public AdRequestInfo execute() {
        // When no response exists, failures still come back as an AdRequestInfo with success
        // false: code 5000 for a missing url or body, 5001 for a thrown error. Both use null
        // headers and timestamps of 1L.
        try {
            Request2.RequestBuilder builder = new Request2.RequestBuilder();
            if (TextUtils.isEmpty(this.url)) {
                RequestLog.log(StringDecoder.decryptString(new byte[]{}, 130), Base64Decryptor.decodeString(new byte[]{}, 29));
                return new AdRequestInfo(false, 5000, StringDecoder.decryptString(new byte[]{}, 168), null, StringDecoder.decryptString(new byte[]{}, 189), 1L, 1L);
            }
            builder.setUrl(this.url);
            if (this.requestBody == null) {
                RequestLog.log(Base64Decryptor.decodeString(new byte[]{}, 121), Base64Decryptor.decodeString(new byte[]{}, 252));
                return new AdRequestInfo(false, 5000, Base64Decryptor.decodeString(new byte[]{}, 44), null, StringDecoder.decryptString(new byte[]{}, 116), 1L, 1L);
            }
            applyHeaders(builder);
            builder.setTag(getTag());
            Request2 request = builder.post(this.requestBody).build();
            Response2 response = client.createCall(request).execute();
            // A null response from the call is the one case where this method returns null instead
            // of a failure object.
            if (response == null) return null;
            AdRequestInfo adRequestInfo = null;
            Map<String, String> headerMap = new HashMap<>();
            Headers2 headers = response.headers();
            if (headers != null) {
                for (int i = 0; i < headers.size(); i++) {
                    String key = headers.name(i);
                    String value = headers.value(i);
                    headerMap.put(key, value);
                    // Same header copying as enqueue, with a lowercase copy of one matching header
                    // stored under a second decoded key.
                    if (key != null && key.equalsIgnoreCase(Base64Decryptor.decodeString(new byte[]{}, 12))) {
                        if (value == null) {
                            value = "";
                        }
                        headerMap.put(StringDecoder.decryptString(new byte[]{}, 99), value.toLowerCase());
                    }
                }
            }
            // 满足响应头条件时只保留原始字节，不解码为文本。
            if (ResponseHeaderChecker.shouldKeepBytes(headerMap)) {
                byte[] responseBytes = response.body().bytes();
                adRequestInfo = new AdRequestInfo(response.isSuccessful(), response.code(), response.message(), headerMap, null, response.sentRequestAtMillis(), response.receivedResponseAtMillis());
                adRequestInfo.setBytes(responseBytes);
            } else if (keepBytes) {
                byte[] responseBytes = response.body().bytes();
                MediaType2 mediaType2 = resolveMediaType(response.body());
                Charset charset = resolveCharset(mediaType2);
                String st = new String(responseBytes, charset);
                adRequestInfo = new AdRequestInfo(response.isSuccessful(), response.code(), response.message(), headerMap, st, response.sentRequestAtMillis(), response.receivedResponseAtMillis());
                adRequestInfo.setBytes(responseBytes);
            } else {
                adRequestInfo = new AdRequestInfo(response.isSuccessful(), response.code(), response.message(), headerMap, response.body().string(), response.sentRequestAtMillis(), response.receivedResponseAtMillis());
            }
            // Unlike enqueue, a throw from attachRawResponse here discards the built result, and
            // the catch returns the 5001 failure.
            attachRawResponse(adRequestInfo, response);
            return adRequestInfo;
        } catch (Throwable throwable) {
            // The message can be null when the throwable has no message.
            return new AdRequestInfo(false, 5001, throwable.getMessage(), null, Base64Decryptor.decodeString(new byte[]{}, 49), 1L, 1L);
        }
    }

    private void attachRawResponse(AdRequestInfo info, Response2 response) {
        // Does nothing when either argument is null, so callers may pass a null result.
        if (info != null && response != null) {
            info.setRawResponse(response.rawResponse());
        }
    }

    private MediaType2 resolveMediaType(ResponseBody2 responseBody) {
        try {
            // Any exception yields null, which resolveCharset treats as "use the default charset".
            return responseBody.contentType();
        } catch (Exception ignored) {}
        return null;
    }

    private Charset resolveCharset(MediaType2 mediaType2) {
        try {
            // The default charset is passed to charset() as its fallback, and it is also returned
            // when the media type is null or the lookup throws.
            if (mediaType2 != null) {
                return mediaType2.charset(CharsetUtil.DEFAULT_CHARSET);
            }
            return CharsetUtil.DEFAULT_CHARSET;
        } catch (Exception ignored) {}
        return CharsetUtil.DEFAULT_CHARSET;
    }
}
