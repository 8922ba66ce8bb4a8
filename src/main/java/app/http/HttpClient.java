/*
 * Wraps the shared HttpClient2 singleton with calls for GET, JSON, text, byte and form POST
 * requests that return an HttpResponse. The byte, JSON and text posts build an OkHttp RequestBody
 * and send it through executeRequest, which logs the URL and body before posting. Form posts and
 * GETs hand their request straight to HttpClient2. postJsonStringAsync, postJsonMapAsync and
 * postFormAsync run their synchronous counterparts on the AsyncExecutor and return the result to
 * the callback on the main thread through MainThreadRunner, while getAsync and postAsync delegate
 * to HttpClient2's own asynchronous calls.
 */
package app.http;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import FormatPackage.ParamBuilder.StringBuilderHelper;
import app.crypto.Base64Decryptor;
import com.strings.codec.runtime.StringDecoder;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import app.async.executor.AsyncExecutor;
import app.bitmap.MainThreadRunner;

import org.json.JSONObject;

/**
 * 功能：封装的系统HTTP客户端类
 */
public class HttpClient {
    /**
     * Source of the name/value pairs that buildHeaders copies into every header set it builds.
     */
    private RequestConfig headers;
    private OkHttpClient client;


    public HttpClient(RequestConfig headers) {
        this.headers = headers;
        init();
    }

    public HttpClient() {
        this.headers = new RequestConfig();
        init();
    }

    private void init() {
        // Touches the HttpClient2 singleton so it exists before the first request; the instance is
        // not kept, and every method fetches it again.
        HttpClient2.getInstance();
    }

    /**
     * 将请求参数拼接到Url
     */
    public static String buildUrl(String url, Map<String, String> params) {
        // A null map returns the URL untouched; an empty map gives the same result because the
        // loop never runs.
        if (params == null) {
            return url;
        }
        boolean first = true;
        StringBuilder builder = new StringBuilder(url);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Only the first entry can take this branch. If the URL does not yet contain the
            // decoded string q, q starts the parameter list; otherwise the first pair falls
            // through and is joined like every later pair.
            if (first) {
                String q= Base64Decryptor.decodeString(new byte[]{}, 222);
                first = false;
                if (!url.contains(q)) {
                    builder.append(q);
                    // Keys and values are percent-encoded with Uri.encode so that reserved
                    // characters inside them cannot split the pair.
                    builder.append(Uri.encode(entry.getKey()));
                    builder.append(Base64Decryptor.decodeString(new byte[]{}, 242));
                    builder.append(Uri.encode(entry.getValue()));
                    continue;
                }

            }
            builder.append(StringDecoder.decryptString(new byte[]{}, 136));
            builder.append(Uri.encode(entry.getKey()));
            builder.append(Base64Decryptor.decodeString(new byte[]{}, 32));
            builder.append(Uri.encode(entry.getValue()));
        }
        return builder.toString();
    }

    /**
     * Used by postBytes, postJsonString and postText. It writes an info log of the URL and the
     * body's toString, then sends the same body through HttpClient2.postRequest, so the log line
     * appears even if the request fails.
     */
    private HttpResponse executeRequest(String url, RequestBody requestBody) {
        StringBuilder builder = new StringBuilder();
        StringBuilderHelper.appendDecoded(new byte[]{}, 109, builder, url);
        builder.append(StringDecoder.decryptString(new byte[]{}, 172));
        builder.append(requestBody.toString());
        Log.i(StringDecoder.decryptString(new byte[]{}, 199), builder.toString());
        return HttpClient2.getInstance().postRequest(url, requestBody);
    }

    /**
     * 异步发送post请求
     */
    public void postJsonStringAsync(String url, String json, Callback2 callback) {
        AsyncExecutor asyncExecutor = AsyncExecutor.getInstance();
        final Callback2 callback2 = callback;
        asyncExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Runs on the executor thread so the blocking request never occupies the main
                // thread; only the result delivery below switches threads.
                final HttpResponse response = postJsonString(url, json);
                final Callback2 callback3 = callback2;
                MainThreadRunner.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null callback still sends the request, and the response is dropped.
                        if (callback3 != null) {
                            callback3.onResponse(response);
                        }
                    }
                });

            }
        });
    }

    /**
     * 异步发送post请求
     */
    public void postJsonMapAsync(String url, Map<String, String> params, Callback2 callback) {
        AsyncExecutor asyncExecutor = AsyncExecutor.getInstance();
        final Callback2 callback2 = callback;
        asyncExecutor.execute(new Runnable() {
            @Override
            public void run() {
                final HttpResponse response = postJsonMap(url, params);
                final Callback2 callback3 = callback2;
                MainThreadRunner.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (callback3 != null) {
                            callback3.onResponse(response);
                        }
                    }
                });

            }
        });

    }

    /**
     * 异步发送Get请求
     */
    public void getWithParamsAsync(String url, Map<String, String> params, Callback2 callback) {
        // Parameters are added to the URL here, on the calling thread, before the asynchronous GET
        // is queued.
        String newUrl = buildUrl(url, params);
        getAsync(newUrl, callback);
    }

    /**
     * 发送post请求
     */
    public HttpResponse postBytes(String url, String json) {
        // String.getBytes uses the platform default charset, whereas postJsonString lets OkHttp
        // encode the string itself.
        RequestBody body = RequestBody.create(MediaType.parse(StringDecoder.decryptString(new byte[]{}, 158)), json.getBytes());
        return executeRequest(url, body);
    }

    public HttpResponse postJsonString(String url, String json) {
        RequestBody body = RequestBody.create(MediaType.parse(StringDecoder.decryptString(new byte[]{}, 15)), json);
        return executeRequest(url, body);
    }

    /**
     * 发送post请求
     */
    public HttpResponse postJsonMap(String url, Map<String, String> params) {
        // Each map entry becomes a string member of one flat JSON object, which is then posted
        // exactly like a caller-supplied JSON string.
        String json = new JSONObject(params).toString();
        return postJsonString(url, json);
    }

    /**
     * 异步发送表单post请求
     */
    public void postFormAsync(String url, Map<String, String> params, Callback2 callback) {
        AsyncExecutor asyncExecutor = AsyncExecutor.getInstance();
        final Callback2 callback2 = callback;
        asyncExecutor.execute(new Runnable() {
            @Override
            public void run() {
                final HttpResponse response = postForm(url, params);
                final Callback2 callback3 = callback2;
                MainThreadRunner.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (callback3 != null) {
                            callback3.onResponse(response);
                        }
                    }
                });

            }
        });

    }

    /**
     * 发送Post请求
     */
    public HttpResponse postForm(String url, Map<String, String> params) {
        // A null map is treated as empty, which produces a form body with no fields.
        if (params == null) {
            params = new HashMap<>();
        }
        FormBody.Builder  formBody = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            // Pairs with a null or empty key or value are skipped; for example, {a=1, b=""} sends
            // only a=1.
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                formBody.add(key, value);
            }
        }
        FormBody body = formBody.build();
        // Form posts bypass executeRequest, so they are not logged.
        return HttpClient2.getInstance().postRequest(url, body);
    }

    public Headers buildHeaders() {
        Headers.Builder  builder = new Headers.Builder();
        Set<String> keys = this.headers.getHeaders().keySet();

        for (String key : keys) {
            // Headers.Builder.add appends rather than replaces, so a name that appears both here
            // and in the fixed pair below is sent twice.
            builder.add(key, this.headers.getHeaders().get(key));
        }
        builder.add(Base64Decryptor.decodeString(new byte[]{}, 19),
                Base64Decryptor.decodeString(new byte[]{}, 197));

        return builder.build();
    }

    public void getAsync(String url, final Callback2 callback) {
        // Delegates to HttpClient2's asynchronous GET; the anonymous wrapper only adds the null
        // check, so callers may pass no callback.
        HttpClient2.getInstance().getAsync(url, null, new Callback2() {
            @Override
            public void onResponse(HttpResponse response) {
                if (callback != null) {
                    callback.onResponse(response);
                }
            }
        }, "");
    }

    public RequestConfig getHeaders() {
        return headers;
    }

    public void postAsync(String url, String json, final Callback2 callback) {
        HttpClient2.getInstance().postJsonAsync(url, json, new Callback2() {
            @Override
            public void onResponse(HttpResponse response) {
                if (callback != null) {
                    callback.onResponse(response);
                }
            }
        }, "");
    }

    public HttpResponse get(String url) {
        return getWithParams(url, null);
    }

    public HttpResponse getWithParams(String url, Map<String, String> parameters) {
        try {
            // Any exception is caught and replaced by a fresh HttpResponse, so callers see code
            // 500, an empty message and a null body instead of an error.
            return HttpClient2.getInstance().getString(url, parameters);
        } catch (Exception e) {
            return new HttpResponse();
        }
    }

    public HttpResponse postText(String url, String json) {
        RequestBody body = RequestBody.create(MediaType.parse(StringDecoder.decryptString(new byte[]{}, 209)), json);
        return executeRequest(url, body);
    }

    /**
     * Single-method listener used by every async call here; postJsonStringAsync, postJsonMapAsync
     * and postFormAsync invoke it on the main thread.
     */
    public interface Callback2 {
        void onResponse(HttpResponse response);
    }

}
