/*
 * Performs blocking HTTP calls over HttpURLConnection: a request with an optional body read, form
 * or JSON posts, and a streamed download with progress callbacks. requestUrl and sendPost open a
 * connection, pass it through ConnectionWrapper, set headers, read the response code and then the
 * body. Both route any Exception through handleError, so a failure comes back as a filled-in
 * HttpResponse instead of being thrown. downloadUrlToStream lets IOException escape and reports
 * progress through the listener. Every path disconnects the connection and closes its streams in a
 * finally block.
 */
package com.kwad.sdk.core.network.http;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.framework.env.EnvFlags;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.ConnectionUtils;
import com.kwad.sdk.core.network.ConnectionWrapper;
import com.kwad.sdk.core.network.ErrorCode;
import com.kwad.sdk.core.network.HttpResponse;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.crash.utils.ReaderUtils;
import com.kwad.sdk.export.proxy.AdHttpResponseHelper;
import com.kwad.sdk.export.proxy.AdHttpResponseListener;
import com.kwad.sdk.utils.ThrowableUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import FormatPackage.ParamBuilder.StringBuilderHelper;
import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class HttpRequester {

    /**
     * Copies every header onto the connection and ignores a null map or connection.
     * setRequestProperty replaces any earlier value for the same key, so the order of calls
     * decides which value wins.
     */
    private static void applyHeaders(HttpURLConnection httpURLConnection, Map<String, String> headers) {
        if (headers != null && httpURLConnection != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                httpURLConnection.setRequestProperty(header.getKey(), header.getValue());
            }
        }
    }

    /**
     * Scans the response headers for one whose lowercased name equals a decoded string and parses
     * that header's first value as a long. Returns -1 when no header matches or every matching
     * value fails to parse.
     */
    private static long getContentLength(HttpURLConnection httpURLConnection) {
        String str = StringDecoder.decryptString(new byte[]{}, 11);
        for (Map.Entry<String, List<String>> entry : httpURLConnection.getHeaderFields().entrySet()) {
            String key = entry.getKey();
            // The null check is needed because HttpURLConnection reports the status line under a
            // null key.
            if (key != null && str.equals(key.toLowerCase())) {
                try {
                    return Long.parseLong(entry.getValue().get(0));
                } catch (Throwable th) {
                    // unusable header value, keep looking
                }
            }
        }
        return -1L;
    }

    /**
     * Turns a failure into an error response. statusCode keeps the HTTP code already read, or
     * becomes -1 when none was read and code is still 0. code and body are then replaced by an
     * ErrorCode value. For example, a read timeout after a 200 leaves statusCode 200 but sets code
     * and body from TIMEOUT.
     */
    private static void handleError(@NonNull HttpResponse httpResponse, Exception exc) {
        int code = httpResponse.code;
        if (code == 0) {
            code = -1;
        }
        httpResponse.statusCode = code;
        httpResponse.exception = exc;
        if (exc instanceof SocketTimeoutException) {
            ErrorCode errorCode = ErrorCode.TIMEOUT;
            httpResponse.code = errorCode.errorCode;
            httpResponse.body = errorCode.msg;
        } else {
            httpResponse.code = ErrorCode.UNKNOWN.errorCode;
            // Any other exception gets the UNKNOWN message, then a decoded separator, then the
            // full stack trace.
            httpResponse.body = ErrorCode.UNKNOWN.msg + Base64Decryptor.decodeString(new byte[]{}, 28) + ThrowableUtils.getStackTrace(exc);
        }
        if (EnvFlags.isDebug) {
            Logger2.printStackTraceOnly(exc);
        }
    }

    /**
     * Sends a request with no body and returns its status, plus the body when readBody is true.
     * withConnectionSettings decides whether ConnectionUtils may change the connection after the
     * fixed property is set.
     */
    public static HttpResponse requestUrl(String url, Map<String, String> headers, boolean readBody, boolean withConnectionSettings) {
        HttpResponse httpResponse = new HttpResponse();
        HttpURLConnection httpURLConnection = null;
        InputStream inputStream = null;
        try {
            httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
            ConnectionWrapper.wrapHttpURLConnection(httpURLConnection);
            // Caller headers go in before the fixed property below, so a caller header with the
            // same name is overwritten.
            applyHeaders(httpURLConnection, headers);
            httpURLConnection.setRequestMethod(Base64Decryptor.decodeString(new byte[]{}, 163));
            httpURLConnection.setRequestProperty(Base64Decryptor.decodeString(new byte[]{}, 173), Base64Decryptor.decodeString(new byte[]{}, 112));
            if (withConnectionSettings) {
                ConnectionUtils.applyConnectionSettings(httpURLConnection);
            }
            // getResponseCode sends the request, so everything that configures the connection must
            // come before it.
            int responseCode = httpURLConnection.getResponseCode();
            httpResponse.code = responseCode;
            httpResponse.statusCode = responseCode;
            StringBuilder sb = new StringBuilder();
            if (readBody) {
                // For error statuses getInputStream throws, which sends control to handleError;
                // the code already stored stays in statusCode.
                inputStream = httpURLConnection.getInputStream();
                ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
                byte[] bArr = new byte[1024];
                while (true) {
                    int read = inputStream.read(bArr);
                    if (read == -1) {
                        break;
                    }
                    byteStream.write(bArr, 0, read);
                }
                // decode the whole body at once so multi-byte characters stay intact
                sb.append(new String(byteStream.toByteArray()));
            }
            // Without readBody the body is an empty string rather than null. With readBody, the
            // bytes were decoded with the platform default charset.
            httpResponse.body = sb.toString();
        } catch (Exception e) {
            handleError(httpResponse, e);
        } finally {
            // Both helpers run on success and on failure, with the connection dropped before the
            // stream is closed.
            IoUtils.disconnect(httpURLConnection);
            IoUtils.closeQuietly(inputStream);
        }
        return httpResponse;
    }

    /**
     * Always reads the body and applies the ConnectionUtils settings.
     */
    public static HttpResponse doGet(String url, Map<String, String> headers) {
        return requestUrl(url, headers, true, true);
    }

    /**
     * Returns an empty string for null or empty input and also when the named charset isn't
     * supported. In those cases a pair still produces its key and separator.
     */
    private static String encode(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        try {
            return URLEncoder.encode(str, Base64Decryptor.decodeString(new byte[]{}, 34));
        } catch (UnsupportedEncodingException e) {
            Logger2.printStackTrace(e);
            return "";
        }
    }

    /**
     * Builds a form-style body: for each entry, the unencoded key, a decoded joining string, the
     * URL-encoded value, then a decoded separator. A null map sends no body. An empty map yields
     * an empty string, which sendPost also treats as no body.
     */
    public static HttpResponse doPost(String url, Map<String, String> headers, Map<String, String> params) {
        String sb;
        if (params != null) {
            StringBuilder sb2 = new StringBuilder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                String value = entry.getValue();
                String key = entry.getKey();
                String encode = encode(value);
                sb2.append(key);
                StringBuilderHelper.appendDecoded(new byte[]{}, 90, sb2, encode);
                sb2.append(Base64Decryptor.decodeString(new byte[]{}, 238));
            }
            // drop the trailing separator
            sb = sb2.length() > 0 ? sb2.substring(0, sb2.length() - 1) : sb2.toString();
        } else {
            sb = null;
        }
        return sendPost(url, headers, sb, false);
    }

    /**
     * Sends the JSON text through the isJson branch of sendPost; a null object sends no body.
     */
    public static HttpResponse doPost(String url, Map<String, String> headers, JSONObject jSONObject) {
        return sendPost(url, headers, jSONObject != null ? jSONObject.toString() : null, true);
    }

    /**
     * Streams a download and reports start, progress and end to the listener. Unlike the other
     * requests it catches nothing, so an IOException reaches the caller after cleanup. The
     * contentLength argument only picks the reading mode: positive reads past that many bytes
     * without storing them, negative copies everything, and zero reads nothing but still reports
     * start and end.
     */
    public static boolean downloadUrlToStream(String requestUrl, OutputStream fileStream, long contentLength, boolean isMultiConnEnabled, AdHttpResponseListener adHttpResponseListener) throws IOException {
        BufferedOutputStream bufferedOutputStream = null;
        BufferedInputStream inputStream = null;
        HttpURLConnection httpURLConnection = null;
        try {
            httpURLConnection = (HttpURLConnection) new URL(requestUrl).openConnection();
            ConnectionWrapper.wrapHttpURLConnection(httpURLConnection);
            AdHttpResponseHelper.notifyResponseStart(adHttpResponseListener);
            httpURLConnection.setRequestProperty(Base64Decryptor.decodeString(new byte[]{}, 123), Base64Decryptor.decodeString(new byte[]{}, 71));
            // Connect timeout is 10 seconds and read timeout is 120 seconds.
            httpURLConnection.setConnectTimeout(10000);
            httpURLConnection.setReadTimeout(120000);
            httpURLConnection.setUseCaches(false);
            httpURLConnection.setDoInput(true);
            if (isMultiConnEnabled) {
                httpURLConnection.setRequestProperty(StringDecoder.decryptString(new byte[]{}, 123), StringDecoder.decryptString(new byte[]{}, 207));
            } else {
                httpURLConnection.setRequestProperty(Base64Decryptor.decodeString(new byte[]{}, 64), StringDecoder.decryptString(new byte[]{}, 112));
            }
            httpURLConnection.setRequestProperty(Base64Decryptor.decodeString(new byte[]{}, 100), StringDecoder.decryptString(new byte[]{}, 59));
            ConnectionUtils.applyConnectionSettings(httpURLConnection);
            // This header lookup sends the request, so every property must be set before it. Its
            // result, -1 when no header matches, is the total passed to each progress call.
            long contentLength2 = getContentLength(httpURLConnection);
            inputStream = new BufferedInputStream(httpURLConnection.getInputStream());
            byte[] bArr = new byte[1024];
            if (contentLength > 0) {
                // only read and report progress until the given length is passed
                long j = 0;
                while (true) {
                    int read = inputStream.read(bArr);
                    if (read == -1) {
                        break;
                    }
                    j += read;
                    AdHttpResponseHelper.notifyResponseProgress(adHttpResponseListener, j, contentLength2);
                    // With contentLength 2000 and full 1024-byte reads, the first read brings the
                    // count to 1024 and the second to 2048. That is over 2000, so the loop stops
                    // on passing the length, not on reaching it.
                    if (j > contentLength) {
                        break;
                    }
                }
            } else if (contentLength < 0) {
                // copy the body until it ends or the listener asks to stop
                bufferedOutputStream = fileStream != null ? new BufferedOutputStream(fileStream) : null;
                long j2 = 0;
                while (true) {
                    int read = inputStream.read(bArr);
                    if (read == -1) {
                        break;
                    }
                    // A null fileStream still drains the body so progress is reported, but nothing
                    // is written.
                    if (bufferedOutputStream != null) {
                        bufferedOutputStream.write(bArr, 0, read);
                    }
                    j2 += read;
                    // A true return from the progress helper ends the copy early;
                    // notifyResponseEnd is still called afterwards.
                    if (AdHttpResponseHelper.notifyResponseProgress(adHttpResponseListener, j2, contentLength2)) {
                        break;
                    }
                }
                if (bufferedOutputStream != null) {
                    // Pushes any buffered bytes out to fileStream before the finally block closes
                    // the streams.
                    bufferedOutputStream.flush();
                }
            }
            AdHttpResponseHelper.notifyResponseEnd(adHttpResponseListener);
            return true;
        } finally {
            IoUtils.closeQuietly(bufferedOutputStream);
            IoUtils.closeQuietly(inputStream);
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
        }
    }

    /**
     * Posts body and returns the status, plus the body on 200. Caller headers are applied after
     * the isJson property and after ConnectionUtils, so they override both. Connect and read
     * timeouts are 5 seconds each.
     */
    private static HttpResponse sendPost(String url, Map<String, String> headers, String body, boolean isJson) {
        HttpResponse httpResponse = new HttpResponse();
        OutputStream outputStream = null;
        HttpURLConnection httpURLConnection = null;
        try {
            httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
            ConnectionWrapper.wrapHttpURLConnection(httpURLConnection);
            httpURLConnection.setDoInput(true);
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setRequestMethod(StringDecoder.decryptString(new byte[]{}, 112));
            if (isJson) {
                httpURLConnection.setRequestProperty(StringDecoder.decryptString(new byte[]{}, 167), StringDecoder.decryptString(new byte[]{}, 217));
            } else {
                httpURLConnection.setRequestProperty(Base64Decryptor.decodeString(new byte[]{}, 150), Base64Decryptor.decodeString(new byte[]{}, 140));
            }
            ConnectionUtils.applyConnectionSettings(httpURLConnection);
            applyHeaders(httpURLConnection, headers);
            httpURLConnection.setConnectTimeout(5000);
            httpURLConnection.setReadTimeout(5000);
            httpURLConnection.setUseCaches(false);
            httpURLConnection.connect();
            // A null or empty body skips the output stream entirely. Otherwise the text is encoded
            // with the platform default charset.
            if (!TextUtils.isEmpty(body)) {
                outputStream = httpURLConnection.getOutputStream();
                outputStream.write(body.getBytes());
                outputStream.flush();
            }
            int responseCode = httpURLConnection.getResponseCode();
            httpResponse.code = responseCode;
            httpResponse.statusCode = responseCode;
            // Only a 200 reads the body; other codes leave body unset here, and readStream itself
            // may return null.
            if (responseCode == 200) {
                httpResponse.body = readStream(httpURLConnection.getInputStream());
            }
        } catch (Exception e) {
            handleError(httpResponse, e);
        } finally {
            IoUtils.disconnect(httpURLConnection);
            IoUtils.closeQuietly(outputStream);
        }
        return httpResponse;
    }

    /**
     * Reads the whole stream as text, returns null on IOException, and closes the stream in every
     * case.
     */
    private static String readStream(InputStream inputStream) {
        try {
            return ReaderUtils.readToString(inputStream);
        } catch (IOException e) {
            Logger2.printStackTraceOnly(e);
            return null;
        } finally {
            IoUtils.closeQuietly(inputStream);
        }
    }
}
