/*
 * Downloads a URL's response body as raw bytes, either asynchronously through a DownloadCallback
 * (enqueue) or blocking (execute). Both paths build a GET Request2 from the inherited tag, url and
 * headers, run it on the inherited client, copy the response headers into a map and read the body
 * with readBody, which never reads past the announced content length. A body whose byte count
 * equals that length is attached to an AdRequestInfo; a shorter one yields an AdRequestInfo marked
 * unsuccessful with no bytes.
 */
package com.bytedance.sdk.component.fileCache;

import android.text.TextUtils;

import com.bytedance.sdk.component.network.AdRequestInfo;
import com.bytedance.sdk.component.network.callback.DownloadCallback;
import com.bytedance.sdk.component.net.request.Headers2;
import com.bytedance.sdk.component.net.request.Request2;
import com.bytedance.sdk.component.net.request.RequestConfig;
import com.bytedance.sdk.component.net.request.Response;
import com.bytedance.sdk.component.utils.Logger2;
import com.app.crypto.strings.StringDecryptor;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import app.crypto.Base64Decryptor;

/**
 * Holds no state of its own; url, client, getTag, addHeader and applyHeaders all come from
 * BaseRequest.
 */
public class BytesRequest extends BaseRequest {
    public BytesRequest(RequestConfig requestConfig) {
        super(requestConfig);
    }

    /**
     * Anything thrown while building or enqueuing the request is caught at the end and only
     * logged, so the callback hears nothing of it; only the empty-url case is reported directly.
     */
    public void enqueue(final DownloadCallback callback) {
        try {
            Request2.RequestBuilder builder = new Request2.RequestBuilder();
            builder.setTag(getTag());
            // The fixed header must be added before applyHeaders runs below, or it would not be
            // copied into the builder.
            addHeader(StringDecryptor.decryptString(new byte[]{}, 226), StringDecryptor.decryptString(new byte[]{}, 244));
            if (TextUtils.isEmpty(url)) {
                // A null or empty url is reported on the calling thread and nothing is sent.
                callback.onFailure(BytesRequest.this, new IOException(StringDecryptor.decryptString(new byte[]{}, 125)));
                return;
            }
            builder.setUrl(url);
            applyHeaders(builder);
            // get() selects the GET method before the request is built.
            Request2 request = builder.get().build();


            client.createCall(request).enqueue(new com.bytedance.sdk.component.net.request.Callback() {
                @Override
                public void onFailure(com.bytedance.sdk.component.net.request.Call2 call2, final IOException e) {
                    if (callback != null) {
                        callback.onFailure(BytesRequest.this, e);
                    }
                }

                @Override
                public void onResponse(com.bytedance.sdk.component.net.request.Call2 call2, Response response) throws IOException {
                    if (callback != null) {
                        HashMap<String, String> headers = new HashMap<>();
                        if (response != null) {

                            // The headers map is still empty here and is filled only in the
                            // successful branch, so a non-2xx result reaches the callback without
                            // response headers.
                            AdRequestInfo requestInfo = new AdRequestInfo(response.isSuccessful(), response.code(), response.message(), headers, null, response.sentRequestAtMillis(), response.receivedResponseAtMillis());

                            // Non-2xx responses are passed to onSuccess as well (see the else
                            // branch), carrying no bytes, so callers must check the success flag.
                            if (response.isSuccessful()) {
                                InputStream inputStream = null;
                                try {
                                    Headers2 headers2 = response.headers();
                                    if (headers2 != null) {
                                        for (int i = 0; i < headers2.size(); i++) {
                                            headers.put(headers2.name(i), headers2.value(i));
                                        }
                                    }
                                    // An unknown length (negative) or one beyond int range makes
                                    // readBody throw, which ends in onFailure through the catch
                                    // below.
                                    long length = response.body().contentLength();
                                    inputStream = response.body().byteStream();
                                    // read up to the announced length; the buffer grows with the data received
                                    byte[] bytes = readBody(inputStream, length);
                                    // Example: length 1000 but the stream ends after 600 bytes, so
                                    // 600 != 1000 and an unsuccessful info with the code and
                                    // headers but no bytes is still delivered through onSuccess.
                                    if (bytes.length == length) {
                                        requestInfo.setBytes(bytes);
                                    } else {
                                        requestInfo = new AdRequestInfo(false, response.code(), Base64Decryptor.decodeString(new byte[]{}, 119), headers, null, response.sentRequestAtMillis(), response.receivedResponseAtMillis());
                                    }
                                    callback.onSuccess(BytesRequest.this, requestInfo);
                                } catch (Throwable e) {
                                    Logger2.logThrowable(e);
                                    callback.onFailure(BytesRequest.this, new IOException(e.getMessage()));
                                } finally {
                                    // Closing in finally releases the stream whether reading
                                    // finished or threw; errors from close are ignored.
                                    if (inputStream != null) {
                                        try {
                                            inputStream.close();
                                        } catch (Throwable e) {

                                        }
                                    }
                                }
                            } else {
                                callback.onSuccess(BytesRequest.this, requestInfo);
                            }
                        }
                    }
                }
            });


        } catch (Throwable e) {
            Logger2.logThrowable(e);
        }

    }


    /**
     * Blocks the calling thread until the call completes and returns null for an empty url, a null
     * or non-2xx response, or any thrown error; unlike enqueue, a non-2xx response never yields an
     * AdRequestInfo.
     */
    @Override
    public AdRequestInfo execute() {
        InputStream inputStream = null;
        try {
            Request2.RequestBuilder builder = new Request2.RequestBuilder();
            builder.setTag(getTag());
            // Added before applyHeaders so the header is copied into the builder.
            addHeader(StringDecryptor.decryptString(new byte[]{}, 60), Base64Decryptor.decodeString(new byte[]{}, 105));

            if (TextUtils.isEmpty(url)) {
                Logger2.log(StringDecryptor.decryptString(new byte[]{}, 125), StringDecryptor.decryptString(new byte[]{}, 47));
                return null;
            }
            builder.setUrl(url);
            applyHeaders(builder);
            Request2 request = builder.get().build();
            Response response = client.createCall(request).execute();
            if (response == null || !response.isSuccessful()) {
                return null;
            }
            HashMap<String, String> headers = new HashMap<>();
            Headers2 headers2 = response.headers();
            if (headers2 != null) {
                for (int i = 0; i < headers2.size(); i++) {
                    headers.put(headers2.name(i), headers2.value(i));
                }
            }
            long length = response.body().contentLength();
            inputStream = response.body().byteStream();
            // read up to the announced length; the buffer grows with the data received
            byte[] bytes = readBody(inputStream, length);
            // Same rule as in enqueue: only a body whose length equals the announced length is
            // attached; a short one falls through to the unsuccessful result below.
            if (bytes.length == length) {
                AdRequestInfo requestInfo = new AdRequestInfo(response.isSuccessful(), response.code(), response.message(), headers, null, response.sentRequestAtMillis(), response.receivedResponseAtMillis());
                requestInfo.setBytes(bytes);
                return requestInfo;
            }
            AdRequestInfo requestInfo = new AdRequestInfo(false, response.code(), Base64Decryptor.decodeString(new byte[]{}, 86), headers, null, response.sentRequestAtMillis(), response.receivedResponseAtMillis());
            return requestInfo;
        } catch (Throwable e) {
            Logger2.logThrowable(e);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Throwable e) {

                }
            }
        }
        // Reached only after the catch above has logged an error.
        return null;
    }

    /**
     * Reads at most length bytes in chunks of up to 8192 and stops early at end of stream, so the
     * result can be shorter than length but never longer; length 0 skips the loop and returns an
     * empty array, which then counts as a complete body. Lengths above Integer.MAX_VALUE are
     * rejected because a byte array is indexed by int.
     */
    private static byte[] readBody(InputStream in, long length) throws IOException {
        if (length < 0 || length > Integer.MAX_VALUE) {
            throw new IOException("content length " + length);
        }
        // The initial capacity is capped at 8192 so a large announced length is not preallocated;
        // length 100 starts at 100, length 50000 starts at 8192 and grows as data arrives.
        ByteArrayOutputStream out = new ByteArrayOutputStream((int) Math.min(length, 8192));
        byte[] buf = new byte[8192];
        long remaining = length;
        int count;
        // Capping each read at remaining keeps bytes past the announced length unread: for length
        // 10000 the first read asks for up to 8192 and the next for up to 1808.
        while (remaining > 0 && (count = in.read(buf, 0, (int) Math.min(buf.length, remaining))) != -1) {
            out.write(buf, 0, count);
            remaining -= count;
        }
        return out.toByteArray();
    }

}
