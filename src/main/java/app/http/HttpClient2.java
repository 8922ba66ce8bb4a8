/*
 * A singleton wrapper around one OkHttpClient that sends GET and POST requests, either blocking on
 * the caller's thread or queued with results delivered to a Callback2. Every method builds a
 * Request, runs it on the shared client and copies the status code, the message and either the
 * body text (through setUrl) or the body bytes (through setBody) into a new HttpResponse. GET
 * methods first join their query pairs onto the base URL through buildUrl. The async methods
 * attach a per-request tag so that cancelByTag can later find and cancel those calls in the
 * client's dispatcher.
 */
package app.http;

import android.net.Uri;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;

import java.io.IOException;
import java.net.Proxy;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import app.bitmap.AppLog2;
import app.crypto.Base64Decryptor;
import FormatPackage.ParamBuilder;

public class HttpClient2 {

    /**
     * The status code placed in the HttpResponse when an async call fails at the transport level,
     * so callbacks can tell a failure from a real HTTP status. It starts at -1 and is public and
     * mutable.
     */
    public static int limit = -1;
    /**
     * Created lazily by getInstance and then shared by all callers, together with its client and
     * connection pool.
     */
    private static  HttpClient2 instance;
    /**
     * Guards the first creation of instance in getInstance.
     */
    private static ReentrantLock LOCK = new ReentrantLock();
    private static String TAG = "HttpClientManager";
    /**
     * A single client shared by all requests, so they reuse its dispatcher and connections, and
     * cancelByTag can see every queued or running call.
     */
    private OkHttpClient client;
    /**
     * Supplies the connect, read and write timeouts, which are read only once, when the client is
     * built.
     */
    private AdError2 adError;


    /**
     * Any exception during setup is ignored, which leaves any field not yet assigned as null.
     */
    private HttpClient2() {
        try{
            adError = new AdError2();
            // All three timeouts are in seconds. Proxy.NO_PROXY makes the client connect directly
            // and ignore any system proxy settings.
            client = new OkHttpClient.Builder()
                    .connectTimeout(adError.connectTimeout, TimeUnit.SECONDS)
                    .readTimeout(adError.readTimeout, TimeUnit.SECONDS)
                    .writeTimeout(adError.writeTimeout, TimeUnit.SECONDS)
                    .proxy(Proxy.NO_PROXY)
                    .build();
        }catch (Exception ignored){}
    }



    /**
     * Appends each params entry as a URI-encoded key and value joined by a decoded separator. A
     * null map returns baseUrl unchanged, and an empty map returns it with nothing added. The
     * order of pairs follows the map's iteration order.
     */
    private String buildUrl(String baseUrl, Map<String, String> params) {
        if (params == null) return baseUrl;

        StringBuilder urlBuilder = new StringBuilder(baseUrl);
        boolean isFirst = true;

        for (Map.Entry<String, String> entry : params.entrySet()) {
            // The first pair gets its own leading separator, but only when baseUrl does not
            // already contain the decoded marker. Otherwise the first pair falls through and is
            // joined like every later pair.
            if (isFirst && !baseUrl.contains(StringDecoder.decryptString(new byte[]{}, 75))) {
                urlBuilder.append(Base64Decryptor.decodeString(new byte[]{}, 89));
                urlBuilder.append(Uri.encode(entry.getKey())).append(Base64Decryptor.decodeString(new byte[]{}, 46)).append(Uri.encode(entry.getValue()));
                isFirst = false;
                continue;
            }
            // Every pair after the first, and the first one too when the marker is already in
            // baseUrl, is prefixed with this joining separator.
            urlBuilder.append(StringDecoder.decryptString(new byte[]{}, 242));
            urlBuilder.append(Uri.encode(entry.getKey())).append(Base64Decryptor.decodeString(new byte[]{}, 22)).append(Uri.encode(entry.getValue()));
        }

        return urlBuilder.toString();
    }   // buildUrl

    /**
     * The shared async POST path for the text and JSON variants. It logs the URL and body, tags
     * the request with unicalTag so cancelByTag can match it, and queues it on the client's
     * dispatcher. The callback therefore runs on an OkHttp worker thread, not on the caller's
     * thread.
     */
    private void enqueuePost(String url,
                             RequestBody body,
                             final HttpClient.Callback2 callback,
                             String unicalTag) {

        StringBuilder logBuilder = new StringBuilder();
        ParamBuilder.appendParam(new byte[]{}, 140, logBuilder, url);
        AppLog2.logDebug2(TAG, logBuilder.append(StringDecoder.decryptString(new byte[]{}, 188)).append(body.toString()).toString());

        // An exception while building or queuing the request, such as a malformed URL, is
        // swallowed, and in that case callback is never invoked.
        try {
            final Request request = new Request.Builder()
                    .url(url)
                    .post(body)
                    .tag(unicalTag)
                    .build();


            // One result object is created per call. OkHttp invokes either onFailure or onResponse
            // for a call, never both, so it is filled only once.
            final HttpResponse result = new HttpResponse();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    AppLog2.logDebug2(HttpClient2.getTag(), StringDecoder.decryptString(new byte[]{}, 80) + e.toString());
                    if (callback != null) {
                        // Transport errors such as a timeout or refused connection carry no HTTP
                        // status, so the code is set to limit and the exception message is kept.
                        result.setCode(limit);
                        result.setMessage(e.getMessage());
                        callback.onResponse(result);
                    }
                }


                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    AppLog2.logDebug2(HttpClient2.getTag(), StringDecoder.decryptString(new byte[]{}, 127) + response.toString());
                    if (callback != null) {
                        result.setCode(response.code());
                        result.setMessage(response.message());
                        // string() reads and consumes the whole body, and the text is stored
                        // through setUrl. Non-2xx statuses also arrive here, not in onFailure.
                        result.setUrl(response.body().string());
                        callback.onResponse(result);
                    }
                }
            });
        } catch (Exception ignored) {}
    }   // enqueuePost


    public static  String getTag(){return TAG;}

    /**
     * Checks instance once without the lock and then again under it, so that two threads racing on
     * first use still construct only one client.
     */
    public static  HttpClient2 getInstance() {

        if(instance==null){
            LOCK.lock();
            if(instance==null) {
                instance=  new HttpClient2();

            }
            LOCK.unlock();
        }

        return instance;
    }   // getInstance


    /**
     * Wraps the text in a body whose media type comes from a decoded constant and sends it through
     * enqueuePost. The result arrives later in callback.
     */
    public void postTextAsync(String url, String text, HttpClient.Callback2 callback,String unicalTagPerRequest) {
        RequestBody body = RequestBody.create(
                MediaType.parse(Base64Decryptor.decodeString(new byte[]{}, 171)), text
        );

        enqueuePost(url, body, callback,unicalTagPerRequest);
    }


    //POST FORM DATA
    public HttpResponse postForm(String url, Map<String, String> params) {
        // A null map is treated as empty, which posts an empty form.
        if (params == null) {
            params = new HashMap<>();
        }

        FormBody.Builder formBody = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            // Pairs with an empty or null key or value are dropped. For example, {"a":"1","b":""}
            // posts only a=1.
            if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
                continue;
            }
            formBody.add(key, value);
        }
        return postRequest(url, formBody.build());
    }

    /**
     * Runs the POST synchronously on the calling thread, so it must not be called where blocking
     * is disallowed. The body text is stored through setUrl.
     */
    public HttpResponse postRequest(String url, RequestBody body) {

        StringBuilder logBuilder = new StringBuilder();
        ParamBuilder.appendParams(new byte[]{}, 136, logBuilder, url);
        AppLog2.logDebug2(TAG, logBuilder.append(StringDecoder.decryptString(new byte[]{}, 70)).append(body.toString()).toString());

        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();

        HttpResponse result = new HttpResponse();
        try {
            Response response = client.newCall(request).execute();
            result.setCode(response.code());
            result.setMessage(response.message());
            result.setUrl(response.body().string());
        } catch (Exception e) {
            // On any failure, including an exception while reading the body, the error is only
            // logged. The caller still gets a result holding whatever was set before the failure.
            AppLog2.logDebugTraced(TAG,e.getMessage());
        }
        return result;
    }  // post

    /**
     * Same flow as postTextAsync, but the body's media type comes from a different decoded
     * constant.
     */
    public void postJsonAsync(String url, String json, HttpClient.Callback2 callback,String unicalTagPerRequest) {
        RequestBody body = RequestBody.create(
                MediaType.parse(Base64Decryptor.decodeString(new byte[]{}, 12)), json
        );

        enqueuePost(url, body, callback,unicalTagPerRequest);
    }

    /**
     * The synchronous counterpart of postTextAsync. It blocks until postRequest returns.
     */
    public HttpResponse postText(String url, String text) {
        RequestBody body = RequestBody.create(
                MediaType.parse(Base64Decryptor.decodeString(new byte[]{}, 154)), text
        );

        return postRequest(url, body);

    }


    /**
     * Sends the string synchronously through postRequest, with a media type taken from a decoded
     * constant.
     */
    public HttpResponse postJson(String url, String json) {
        RequestBody body = RequestBody.create(
                MediaType.parse(Base64Decryptor.decodeString(new byte[]{}, 11)), json
        );

        return postRequest(url, body);
    }


    /**
     * Posts raw bytes through postRequest, so the reply is read back as text through setUrl, not
     * as bytes.
     */
    public HttpResponse postBytes(String url, byte[] bytes) {

        RequestBody body = RequestBody.create(
                MediaType.parse(StringDecoder.decryptString(new byte[]{}, 18)), bytes
        );
        return postRequest(url, body);

    }

    /**
     * A synchronous GET whose reply is kept as raw bytes through setBody, which suits binary
     * payloads that decoding as text would corrupt.
     */
    public HttpResponse getBytes(final String mainUrl, Map<String, String> params) {
        String url = buildUrl(mainUrl, params);

        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();

        HttpResponse result = new HttpResponse();
        try {
            Response response = client.newCall(request).execute();
            result.setCode(response.code());
            result.setMessage(response.message());
            result.setBody(response.body().bytes());
        } catch (Exception e) {
            // Failures are only printed, so the returned result may lack a code and body.
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Unlike postBytes, this goes through executeRequest, which keeps the reply as bytes instead
     * of text.
     */
    public HttpResponse postBytesRaw(String url, byte[] encryptedData) {
        RequestBody body = RequestBody.create(
                MediaType.parse(StringDecoder.decryptString(new byte[]{}, 71)), encryptedData
        );
        return executeRequest(url, body);
    }

    /**
     * Adds caller-supplied headers on top of a byte body, then runs the POST synchronously.
     */
    public HttpResponse postBytesWithHeaders(String url, byte[] bytes, Map<String, String> headers) {
        RequestBody body = RequestBody.create(
                MediaType.parse(Base64Decryptor.decodeString(new byte[]{}, 102)), bytes
        );
        return executeRequestWithHeaders(url, body, headers);
    }

    /**
     * A synchronous POST with optional extra headers. The reply bytes go into setBody.
     */
    public HttpResponse executeRequestWithHeaders(String url, RequestBody body, Map<String, String> headers) {

        StringBuilder logBuilder = new StringBuilder();
        ParamBuilder.appendParam(new byte[]{}, 254, logBuilder, url);
        AppLog2.logDebug2(TAG, logBuilder.append(StringDecoder.decryptString(new byte[]{}, 236)).append(body.toString()).toString());

        Request.Builder requestBuilder = new Request.Builder()
                .url(url)
                .post(body);
        if (headers != null && !headers.isEmpty()) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                // addHeader appends rather than replaces, so a name already present on the request
                // ends up with several values.
                requestBuilder.addHeader(entry.getKey(), entry.getValue());
            }
        }
        Request request = requestBuilder.build();

        HttpResponse result = new HttpResponse();
        try {
            Response response = client.newCall(request).execute();
            result.setCode(response.code());
            result.setMessage(response.message());
            // The body is read only when present, so a missing body leaves setBody uncalled
            // instead of throwing.
            if (response.body() != null) {
                result.setBody(response.body().bytes());
            }
        } catch (Exception e) {
            AppLog2.logDebugTraced(TAG, StringDecoder.decryptString(new byte[]{}, 171) + e.getMessage());
        }
        return result;
    }

    /**
     * A synchronous POST without extra headers, otherwise the same as executeRequestWithHeaders.
     * It keeps the reply as bytes.
     */
    public HttpResponse executeRequest(String url, RequestBody body) {

        StringBuilder logBuilder = new StringBuilder();
        ParamBuilder.appendParams(new byte[]{}, 200, logBuilder, url);
        AppLog2.logDebug2(TAG, logBuilder.append(StringDecoder.decryptString(new byte[]{}, 39)).append(body.toString()).toString());

        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();

        HttpResponse result = new HttpResponse();
        try {
            Response response = client.newCall(request).execute();
            result.setCode(response.code());
            result.setMessage(response.message());
            result.setBody(response.body().bytes());
        } catch (Exception e) {
            AppLog2.logDebugTraced(TAG,e.getMessage());
        }
        return result;
    }

    //GET REQUEST ASYNC
    public void getAsync(final String mainUrl, Map<String, String> params, final HttpClient.Callback2 callback,String unicalTagPerRequest) {

        // An async GET: the query pairs are built into the URL and the request is tagged for
        // cancelByTag. The body text is delivered through setUrl to callback on an OkHttp worker
        // thread. Exceptions raised before queuing are printed, and callback is not called.
        try{
            String urls = buildUrl(mainUrl, params);
            final Request request = new Request.Builder()
                    .url(urls)
                    .tag(unicalTagPerRequest)
                    .get()
                    .build();

            final HttpResponse result = new HttpResponse();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // decodeString is called as a static method through a null-typed reference,
                    // which Java binds by type, so the null does not throw.
                    AppLog2.logDebug2(HttpClient2.getTag(),((Base64Decryptor) null).decodeString(new byte[]{}, 175) + e.toString());
                    if (callback != null) {
                        result.setCode(limit);
                        result.setMessage(e.getMessage());
                        callback.onResponse(result);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    AppLog2.logDebug2(HttpClient2.getTag(),StringDecoder.decryptString(new byte[]{}, 160) + response.toString());
                    if (callback != null) {
                        result.setCode(response.code());
                        result.setMessage(response.message());
                        result.setUrl(response.body().string());
                        callback.onResponse(result);
                    }
                }
            });
        }catch (Exception e) {
            e.printStackTrace();
        }


    }

    //GET REQUEST
    public HttpResponse getString(String url) {
        // Passing null params makes buildUrl return the URL unchanged.
        return getString(url, null);
    }

    //GET REQUEST
    public HttpResponse getString(final String mainUrl, Map<String, String> params) {

        // A synchronous GET whose body text is stored through setUrl. Errors are printed, and
        // whatever was filled in so far is returned.
        String url = buildUrl(mainUrl, params);
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();
        HttpResponse result = new HttpResponse();
        try {
            Response response = client.newCall(request).execute();
            result.setCode(response.code());
            result.setMessage(response.message());
            result.setUrl(response.body().string());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;

    }

    /**
     * Passing null params fetches mainUrl exactly as given.
     */
    public HttpResponse getBytes(final String mainUrl) {
        return getBytes(mainUrl, null);
    }

    /**
     * Same as getAsync, but each header value is URL-encoded with a charset named by a decoded
     * constant before it is set.
     */
    public void getAsyncWithHeaders(String mainUrl, Map<String, String> params, Map<String, String> headers, final HttpClient.Callback2 callback,String unicalTagPerRequest) {
        try {
            String urls = buildUrl(mainUrl, params);
            Request.Builder requestBuilder = new Request.Builder().url(urls).tag(unicalTagPerRequest).get();

            if (headers != null) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    // header() replaces any earlier value with the same name. URL-encoding also
                    // turns spaces into '+' and escapes other reserved characters in the value.
                    requestBuilder.header(entry.getKey(), URLEncoder.encode(entry.getValue(), ((Base64Decryptor) null).decodeString(new byte[]{}, 115)));
                }
            }

            Request request = requestBuilder.build();

            final HttpResponse result = new HttpResponse();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    AppLog2.logDebug2(HttpClient2.getTag(),((Base64Decryptor) null).decodeString(new byte[]{}, 152) + e.toString());
                    if (callback != null) {
                        result.setCode(limit);
                        result.setMessage(e.getMessage());
                        callback.onResponse(result);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    AppLog2.logDebug2(HttpClient2.getTag(),StringDecoder.decryptString(new byte[]{}, 203) + response.toString());
                    if (callback != null) {
                        result.setCode(response.code());
                        result.setMessage(response.message());
                        result.setUrl(response.body().string());
                        callback.onResponse(result);
                    }
                }
            });

        } catch (Exception e) {e.printStackTrace();}
    }   // getAsyncWithHeaders


    // Cancels running and queued calls whose request carries the given tag
    public void cancelByTag(String tag) {
        // A null or empty tag is ignored, so untagged requests cannot be cancelled in bulk by
        // mistake.
        if (TextUtils.isEmpty(tag)) return;

        // Checks calls already in flight first, then those still waiting in the dispatcher queue.
        // A cancelled async call reports through onFailure, so its callback receives the limit
        // code.
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
                AppLog2.logDebug2(TAG,((Base64Decryptor) null).decodeString(new byte[]{}, 113) + tag);

            }
        }

        // Only the async methods here set a tag, so requests run synchronously by this class do
        // not match.
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
                AppLog2.logDebug2(TAG,((Base64Decryptor) null).decodeString(new byte[]{}, 137) + tag);
            }
        }

    }   // cancelByTag

    // getBytesAsync
    public void getBytesAsync(String mainUrl, Map<String, String> params, final HttpClient.Callback2 callback,String unicalTagPerRequest) {
        // An async GET like getAsync, except that onResponse stores raw bytes through setBody
        // instead of text.
        try {

            String urls = buildUrl(mainUrl, params);
            final Request request = new Request.Builder()
                    .url(urls)
                    .tag(unicalTagPerRequest)
                    .get()
                    .build();

            final HttpResponse result = new HttpResponse();
            // The same failure handling as the other async methods: on a transport error, callback
            // receives the limit code and the exception message.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    AppLog2.logDebug2(HttpClient2.getTag(),StringDecoder.decryptString(new byte[]{}, 227) + e.toString());

                    if (callback != null) {
                        result.setCode(limit);
                        result.setMessage(e.getMessage());
                        callback.onResponse(result);
                    }

                }


                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    AppLog2.logDebug2(HttpClient2.getTag(),((Base64Decryptor) null).decodeString(new byte[]{}, 8) + response.toString());
                    if (callback != null) {
                        result.setCode(response.code());
                        result.setMessage(response.message());
                        result.setBody(response.body().bytes());
                        callback.onResponse(result);
                    }


                }
            });
        }catch (Exception e) {
            e.printStackTrace();

        }}   // getBytesAsync

}   // HttpClient2
