/*
 * Runs one HTTP exchange over HttpURLConnection, either on the caller's thread through execute or
 * on the dispatcher's pool through enqueue, which wraps the call in AsyncCall. Both paths use
 * getResponse, which runs the request's interceptors with a final one that calls doRequest, or
 * calls doRequest directly when there are none. doRequest builds the connection from the URL,
 * headers, timeouts, method and body, marks timing points in the call's RequestTimings, and wraps
 * the live connection in an HttpResponse. Cancellation is a flag checked before starting and again
 * after the status arrives. The executed flag allows one run per instance.
 */
package com.bytedance.sdk.component.net.call;

import android.text.TextUtils;

import app.crypto.Base64Decryptor;
import FormatPackage.ParamBuilder.StringBuilderHelper;
import com.bytedance.sdk.component.net.request.Call2;
import com.bytedance.sdk.component.net.request.Interceptor2;
import com.bytedance.sdk.component.net.request.Request2;
import com.bytedance.sdk.component.net.request.RequestBody2;
import com.bytedance.sdk.component.net.request.RequestConfig;
import com.bytedance.sdk.component.net.request.Response2;
import com.bytedance.sdk.component.net.request.ResponseCallback;
import com.bytedance.sdk.component.net.request.internal.ByteString2;
import com.bytedance.sdk.component.net.request.internal.NamedRunnable;
import com.bytedance.sdk.component.transport.core.RequestTimings;
import com.bytedance.sdk.component.utils.Logger2;
import com.strings.codec.runtime.StringDecoder;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

public class HttpCall implements Call2 {
    /**
     * Written by cancel from any thread and read by the worker thread, so it is atomic.
     */
    private AtomicBoolean canceled;
    /**
     * Fixed per instance, so the content-type header set in configureConnection and the part
     * markers in writeFormPart use the same value.
     */
    public final String boundary;
    public CallDispatcher dispatcher;
    /**
     * Set under the instance lock; volatile so other threads see it.
     */
    private volatile boolean executed;
    public Request2 request;
    /**
     * One timing object per call. AsyncCall and doRequest mark it, and it is then attached to the
     * HttpResponse, so stats() reads the same marks.
     */
    public RequestTimings metrics;

    /**
     * The task submitted to the dispatcher's pool. enqueue passes the enclosing call as httpCall,
     * so call and HttpCall.this are the same object.
     */
    public final class AsyncCall extends NamedRunnable {
        private final HttpCall call;
        private final ResponseCallback responseCallback;

        public AsyncCall(ResponseCallback responseCallback, HttpCall httpCall) {
            super(StringDecoder.decryptString(new byte[]{}, 199));
            this.responseCallback = responseCallback;
            this.call = httpCall;
        }

        @Override
        public void execute() {
            try {
                RequestTimings timings;
                HttpCall httpCall = this.call;
                if (httpCall != null && (timings = httpCall.metrics) != null) {
                    timings.markExecuteStart();
                }
                Response2 response = HttpCall.this.getResponse();
                // Null covers both cancellation and any Throwable swallowed inside getResponse;
                // either is reported as a failure instead of onResponse.
                if (response == null) {
                    this.responseCallback.onFailure(HttpCall.this, new IOException(StringDecoder.decryptString(new byte[]{}, 157)));
                } else {
                    this.responseCallback.onResponse(HttpCall.this, response);
                }
            } catch (Throwable th) {
                // Errors thrown by onResponse also land here, so a callback that throws is then
                // handed onFailure too. Anything that is not an IOException is wrapped in one.
                if (th instanceof IOException) {
                    this.responseCallback.onFailure(HttpCall.this, (IOException) th);
                } else {
                    this.responseCallback.onFailure(HttpCall.this, new IOException(th));
                }
            } finally {
                try {
                    // Runs on every path so the dispatcher frees the slot and can promote the next
                    // waiting call. A failure here is logged, because nothing above a pool thread
                    // would receive it.
                    this.call.dispatcher.finishedAsync(this);
                } catch (Throwable th2) {
                    Logger2.logError(th2);
                }
            }
        }

        /**
         * Called by the dispatcher just before the task is submitted, so the queued mark comes
         * before the execute-start mark.
         */
        public void markEnqueued() {
            RequestTimings timings;
            HttpCall httpCall = this.call;
            if (httpCall != null && (timings = httpCall.metrics) != null) {
                timings.markEnqueued();
            }
        }
    }

    public HttpCall(Request2 request2, CallDispatcher callDispatcher) {
        this.canceled = new AtomicBoolean(false);
        this.boundary = ByteString2.encodeUtf8(UUID.randomUUID().toString()).utf8();
        this.request = request2;
        this.dispatcher = callDispatcher;
        this.metrics = new RequestTimings();
    }

    private boolean hasByteArrayBody(RequestBody2 requestBody2) {
        byte[] bArr;
        // True only when the request method matches a fixed name, the body type is BYTES and the
        // array is non-empty; an empty array means nothing is written.
        return (requestBody2 == null || this.request == null || !Base64Decryptor.decodeString(new byte[]{}, 93).equalsIgnoreCase(this.request.getMethod()) || requestBody2.type != RequestBody2.BodyType.BYTES || (bArr = requestBody2.bytes) == null || bArr.length <= 0) ? false : true;
    }

    /**
     * Reads this.request rather than the request passed to doRequest, so headers changed by an
     * interceptor are not seen here. Only the presence of the key matters, not its value.
     */
    private boolean hasExpectHeader() {
        if (this.request.getHeaders() == null) {
            return false;
        }
        return this.request.getHeaders().containsKey(Base64Decryptor.decodeString(new byte[]{}, 45));
    }

    private boolean hasFileBody(RequestBody2 requestBody2) {
        byte[] bArr;
        // A FILE body is written from its in-memory bytes, and the same method and non-empty
        // checks apply.
        return (requestBody2 == null || this.request == null || !StringDecoder.decryptString(new byte[]{}, 163).equalsIgnoreCase(this.request.getMethod()) || requestBody2.type != RequestBody2.BodyType.FILE || (bArr = requestBody2.bytes) == null || bArr.length <= 0) ? false : true;
    }

    private boolean hasStringBody(RequestBody2 requestBody2) {
        // Needs a STRING body with non-empty content; a null or empty string counts as no body.
        return (requestBody2 == null || this.request == null || !StringDecoder.decryptString(new byte[]{}, 208).equalsIgnoreCase(this.request.getMethod()) || requestBody2.type != RequestBody2.BodyType.STRING || TextUtils.isEmpty(requestBody2.content)) ? false : true;
    }

    // writes the bytes as one part enclosed by boundary lines
    private void writeFormPart(byte[] bArr, OutputStream outputStream, String str, String str2) throws IOException {
        if (bArr != null && outputStream != null) {
            // autoFlush affects only println, printf and format, not append, so the explicit flush
            // before the raw bytes is needed to put the header text ahead of the payload. Closing
            // the writer also closes outputStream.
            PrintWriter printWriter = new PrintWriter(new OutputStreamWriter(outputStream, Base64Decryptor.decodeString(new byte[]{}, 199)), true);
            StringBuilder sb = new StringBuilder(StringDecoder.decryptString(new byte[]{}, 224));
            sb.append(this.boundary);
            printWriter.append(sb.toString()).append(Base64Decryptor.decodeString(new byte[]{}, 124));
            StringBuilder sb2 = new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 39));
            sb2.append(str);
            StringBuilderHelper.appendDecoded(new byte[]{}, 181, sb2, str2);
            printWriter.append(sb2.append(StringDecoder.decryptString(new byte[]{}, 185)).toString()).append(StringDecoder.decryptString(new byte[]{}, 182));
            printWriter.append(Base64Decryptor.decodeString(new byte[]{}, 254)).append(Base64Decryptor.decodeString(new byte[]{}, 203));
            // The part header carries the payload size; for example, a 2048-byte array appends
            // 2048.
            printWriter.append(new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 18)).append(bArr.length).toString()).append(StringDecoder.decryptString(new byte[]{}, 237));
            printWriter.append(StringDecoder.decryptString(new byte[]{}, 200));
            printWriter.flush();
            // The bytes go straight to the stream, so they are not re-encoded by the writer's
            // charset.
            outputStream.write(bArr);
            printWriter.append(StringDecoder.decryptString(new byte[]{}, 245));
            StringBuilder sb3 = new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 78));
            sb3.append(this.boundary);
            sb3.append(StringDecoder.decryptString(new byte[]{}, 21));
            printWriter.append(sb3.toString()).append(Base64Decryptor.decodeString(new byte[]{}, 246));
            printWriter.flush();
            printWriter.close();
        }
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    /**
     * The copy shares request and dispatcher but gets new cancel and run flags, new timings and a
     * new boundary, so it can be run even after this one has run.
     */
    public Call2 copy() {
        return new HttpCall(this.request, this.dispatcher);
    }

    /**
     * Returns null when cancelled or when anything throws, and callers treat null as failure. The
     * exception itself is lost.
     */
    public Response2 getResponse() {
        if (this.canceled.get()) {
            return null;
        }
        try {
            RequestConfig requestConfig = this.request.config;
            if (requestConfig != null && requestConfig.interceptors != null && this.request.config.interceptors.size() > 0) {
                // The list is copied so that adding the final interceptor does not change the
                // config's own list. Example: configured [A, B] becomes [A, B, final], A is called
                // first with a chain over all three, and the final step runs doRequest on whatever
                // request the chain carries.
                ArrayList arrayList = new ArrayList(this.request.config.interceptors);
                // the last interceptor performs the network request itself
                arrayList.add(new Interceptor2() {
                    @Override
                    public Response2 intercept(Interceptor2.Chain chain) throws IOException {
                        return HttpCall.this.doRequest(chain.request());
                    }
                });
                return ((Interceptor2) arrayList.get(0)).intercept(new InterceptorChain(arrayList, this.request));
            }
            return doRequest(this.request);
        } catch (Throwable unused) {
            return null;
        }
    }

    @Override
    public void enqueue(ResponseCallback responseCallback) {
        try {
            synchronized (this) {
                if (this.executed) {
                    throw new IllegalStateException(Base64Decryptor.decodeString(new byte[]{}, 37));
                }
                this.executed = true;
            }
            this.dispatcher.enqueue(new AsyncCall(responseCallback, this));
        } catch (Throwable th) {
            if (responseCallback != null) {
                responseCallback.onFailure(this, new IOException(th.getMessage()));
            }
        }
    }

    @Override
    public boolean isCanceled() {
        return this.canceled.get();
    }

    @Override
    public void cancel() {
        this.canceled.set(true);
    }

    @Override
    public Response2 execute() throws IOException {
        synchronized (this) {
            if (this.executed) {
                throw new IllegalStateException(Base64Decryptor.decodeString(new byte[]{}, 201));
            }
            this.executed = true;
        }
        try {
            this.dispatcher.executed(this);
            return getResponse();
        } finally {
            this.dispatcher.finishedSync(this);
        }
    }

    /**
     * Any Exception, IOException included, is wrapped in a new IOException, so callers see the
     * real cause one level down.
     */
    public Response2 doRequest(Request2 request2) throws IOException {
        try {
            RequestTimings timings = this.metrics;
            if (timings != null) {
                timings.markRequestStart();
            }
            URL url = new URL(request2.getUrl().toUrl().toString());
            HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
            if (request2.getHeaders() != null && request2.getHeaders().size() > 0) {
                for (Map.Entry<String, List<String>> entry : request2.getHeaders().entrySet()) {
                    // Each value of a repeated header is added separately, so multi-valued headers
                    // reach the connection intact.
                    Iterator<String> it = entry.getValue().iterator();
                    while (it.hasNext()) {
                        httpURLConnection.addRequestProperty(entry.getKey(), it.next());
                    }
                }
            }
            RequestConfig requestConfig = request2.config;
            if (requestConfig != null) {
                if (requestConfig.connectTimeUnit != null) {
                    // Example: a timeout of 10 with TimeUnit.SECONDS becomes 10000 ms. A timeout
                    // is set only when its unit is non-null; otherwise the connection's default
                    // stays.
                    httpURLConnection.setConnectTimeout((int) requestConfig.connectTimeUnit.toMillis(requestConfig.connectTimeout));
                }
                RequestConfig requestConfig2 = request2.config;
                if (requestConfig2.readTimeUnit != null) {
                    httpURLConnection.setReadTimeout((int) requestConfig2.readTimeUnit.toMillis(requestConfig2.readTimeout));
                }
            }
            // With no body, a fixed method is used no matter what the request's method is.
            if (request2.getBody() == null) {
                httpURLConnection.setRequestMethod(StringDecoder.decryptString(new byte[]{}, 196));
            } else {
                // The body's content type is added only when the request lacks the header that
                // hasExpectHeader looks for.
                if (!hasExpectHeader() && request2.getBody().contentType != null) {
                    httpURLConnection.addRequestProperty(StringDecoder.decryptString(new byte[]{}, 33), request2.getBody().contentType.toString());
                }
                httpURLConnection.setRequestMethod(request2.getMethod());
                // This must come before getOutputStream: it turns on output and sets the multipart
                // header built from this call's boundary.
                if (hasFileBody(request2.getBody())) {
                    configureConnection(httpURLConnection);
                }
                // The body is written only for one method. Of string, file and byte-array bodies,
                // the first that matches is written; any other body is attached but not sent.
                if (Base64Decryptor.decodeString(new byte[]{}, 221).equalsIgnoreCase(request2.getMethod())) {
                    OutputStream outputStream = httpURLConnection.getOutputStream();
                    if (hasStringBody(request2.getBody())) {
                        outputStream.write(request2.getBody().content.getBytes());
                    } else if (hasFileBody(request2.getBody())) {
                        writeFormPart(request2.getBody().bytes, outputStream, request2.getBody().formName(), request2.getBody().fileName());
                    } else if (hasByteArrayBody(request2.getBody())) {
                        outputStream.write(request2.getBody().bytes);
                    }
                    outputStream.flush();
                    outputStream.close();
                }
            }
            httpURLConnection.connect();
            // This time, taken just after connect, becomes sentAt on the response.
            long currentTimeMillis = System.currentTimeMillis();
            RequestTimings timings2 = this.metrics;
            if (timings2 != null) {
                timings2.markConnected();
                this.metrics.setConnectedAt(currentTimeMillis);
            }
            // Blocks until the status line arrives; the value is thrown away here because
            // HttpResponse.code asks the connection again.
            httpURLConnection.getResponseCode();
            long currentTimeMillis2 = System.currentTimeMillis();
            // A cancel during the exchange is noticed only at this point, so a response that has
            // already arrived is discarded and the connection is dropped.
            if (this.canceled.get()) {
                httpURLConnection.disconnect();
                return null;
            }
            // The connection stays open; its body is read later through HttpResponse.body, and
            // HttpResponse.close releases it.
            HttpResponse httpResponse = new HttpResponse(httpURLConnection, request2);
            httpResponse.sentAt = currentTimeMillis;
            httpResponse.receivedAt = currentTimeMillis2;
            RequestTimings timings3 = this.metrics;
            if (timings3 != null) {
                timings3.setResponseAt(httpResponse.receivedAt);
            }
            httpResponse.metrics = this.metrics;
            return httpResponse;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    private void configureConnection(HttpURLConnection httpURLConnection) {
        if (httpURLConnection == null) {
            return;
        }
        // setDoOutput(true) is what lets getOutputStream be used for the body.
        httpURLConnection.setDoOutput(true);
        httpURLConnection.setDoInput(true);
        StringBuilder sb = new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 198));
        sb.append(this.boundary);
        httpURLConnection.setRequestProperty(StringDecoder.decryptString(new byte[]{}, 206), sb.toString());
    }
}
