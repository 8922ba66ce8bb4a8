/*
 * A Response2 over an already connected HttpURLConnection. Each accessor queries the connection
 * when called instead of caching. HttpCall.doRequest fills sentAt, receivedAt and metrics after
 * construction. A status that cannot be read becomes -1, and body() builds a new UrlConnectionBody
 * on every call.
 */
package com.bytedance.sdk.component.net.call;

import android.text.TextUtils;

import com.bytedance.sdk.component.net.request.Headers2;
import com.bytedance.sdk.component.net.request.Protocol;
import com.bytedance.sdk.component.net.request.Request2;
import com.bytedance.sdk.component.net.request.Response2;
import com.bytedance.sdk.component.net.request.ResponseBody2;
import com.bytedance.sdk.component.net.request.ResponseStats;
import com.bytedance.sdk.component.transport.core.RequestTimings;
import com.strings.codec.runtime.StringDecoder;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class HttpResponse extends Response2 {
    public HttpURLConnection connection;
    public RequestTimings metrics = null;
    public Request2 request;
    /**
     * Epoch milliseconds, taken right after connect; receivedAt is taken right after the status
     * line is read.
     */
    public long sentAt;
    public long receivedAt;

    public HttpResponse(HttpURLConnection httpURLConnection, Request2 request2) {
        this.connection = httpURLConnection;
        this.request = request2;
    }

    @Override
    public int code() {
        try {
            return this.connection.getResponseCode();
        } catch (Exception unused) {
            // -1 keeps isSuccessful false when the status cannot be read.
            return -1;
        }
    }

    @Override
    public boolean isSuccessful() {
        // Covers 200 through 299: 204 passes, while 199 and 304 fail.
        return code() >= 200 && code() < 300;
    }

    @Override
    public long sentRequestAtMillis() {
        return this.sentAt;
    }

    @Override
    public Headers2 headers() {
        // Builds a flat array of alternating names and values; a header with three values adds
        // three pairs. getHeaderFields lists the status line under a null key, so a null name can
        // enter the array.
        ArrayList arrayList = new ArrayList();
        for (Map.Entry<String, List<String>> entry : this.connection.getHeaderFields().entrySet()) {
            Iterator it = entry.getValue().iterator();
            while (it.hasNext()) {
                String str = (String) it.next();
                // one header is left out of partial content (206) responses
                if (!StringDecoder.decryptString(new byte[]{}, 148).equalsIgnoreCase(entry.getKey()) || code() != 206) {
                    arrayList.add(entry.getKey());
                    arrayList.add(str);
                }
            }
        }
        return new Headers2((String[]) arrayList.toArray(new String[arrayList.size()]));
    }

    @Override
    public long receivedResponseAtMillis() {
        return this.receivedAt;
    }

    @Override
    public String toString() {
        return "";
    }

    @Override
    public void close() {
        try {
            // body() opens a new wrapper just so it can be closed, which also disconnects the
            // connection. Errors, including a null body, are ignored.
            body().close();
        } catch (Exception unused) {
        }
    }

    @Override
    public ResponseBody2 body() {
        try {
            // getInputStream throws for error statuses, which yields null here, so callers must
            // check for null before reading.
            return new UrlConnectionBody(this.connection);
        } catch (Exception unused) {
            return null;
        }
    }

    @Override
    public String header(String str) {
        return this.connection.getHeaderField(str);
    }

    @Override
    public String headerOrDefault(String str, String str2) {
        // A null header and an empty one both count as missing and give the default.
        return !TextUtils.isEmpty(header(str)) ? header(str) : str2;
    }

    @Override
    public String message() throws IOException {
        return this.connection.getResponseMessage();
    }

    @Override
    public ResponseStats stats() {
        return new ResponseStats(this.metrics);
    }

    @Override
    public Protocol protocol() {
        // Always reports HTTP/1.1, whatever the connection actually used.
        return Protocol.HTTP_1_1;
    }
}
