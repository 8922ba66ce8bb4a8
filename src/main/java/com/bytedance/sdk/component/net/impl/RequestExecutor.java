/*
 * Adapts the SDK's request model to the underlying HTTP client. The constructor builds one
 * NetClient from the builder and wraps it in a ClientCallFactory. createCall translates a Request2
 * into a ContextProvider built through its Builder, then wraps the client's new call in a
 * ClientCall. The translation copies the tag, the URL, at most one body, an optional no-cache
 * policy and every header value. Three private checks choose the body form, tried in the order
 * text, stream, bytes.
 */
package com.bytedance.sdk.component.net.impl;

import android.text.TextUtils;

import com.bytedance.sdk.component.http.core.BodyContent;
import com.bytedance.sdk.component.http.core.ContentType;
import com.bytedance.sdk.component.http.core.ContextProvider;
import com.bytedance.sdk.component.http.client.NetClient;
import com.bytedance.sdk.component.http.core.MultipartContent;
import com.bytedance.sdk.component.net.request.Call2;
import com.bytedance.sdk.component.net.request.CallFactory;
import com.bytedance.sdk.component.net.request.Request2;
import com.bytedance.sdk.component.net.request.RequestBody2;
import com.bytedance.sdk.component.net.request.RequestConfig;
import com.strings.codec.runtime.StringDecoder;

import java.util.List;
import java.util.Map;

public class RequestExecutor extends RequestConfig {
    public NetClient client;
    public CallFactory call;

    /**
     * The client is built once here, and the same NetClient backs both the call factory and every
     * call that createCall returns.
     */
    public RequestExecutor(NetClient.Builder builder) {
        super(builder);
        this.client = builder.build();
        this.call = new ClientCallFactory(client);
    }

    @Override
    public CallFactory getCallFactory() {
        return call;
    }

    @Override
    public Call2 createCall(Request2 request) {
        // A null request yields a null call rather than an exception, so callers must check the
        // result.
        if (request == null) {
            return null;
        }
        ContextProvider.Builder requestBuilder = new ContextProvider.Builder();
        requestBuilder.tag(request.getTag());
        // The URL is set only when present, converted to the client's URL type with toHttpUrl.
        if (request.getUrl() != null) {
            requestBuilder.url(request.getUrl().toHttpUrl());
        }

        // A body is attached only if it passes one of the checks below; one whose type matches but
        // whose content is null or empty is dropped, and method is then never set from the
        // request.
        if (request.getBody() != null) {
            // The branches are exclusive, and each check also tests the body type, so at most one
            // body form is used.
            if (hasTextBody(request.getBody())) {
                requestBuilder.method(request.getMethod(), com.bytedance.sdk.component.http.core.BodyContent
                        .ofText(ContentType.parse(request.getBody().mediaType.toString()), request.getBody().text));

            } else if (hasStreamBody(request.getBody())) {
                // Stream content is sent as a form-data part with its name and file name
                BodyContent streamBody = com.bytedance.sdk.component.http.core.BodyContent.ofBytes(ContentType.parse(StringDecoder.decryptString(new byte[]{}, 77)), request.getBody().bytes);
                // The part's content type comes from a decoded constant rather than the body's
                // mediaType, unlike the text and bytes branches.
                MultipartContent requestBody = new MultipartContent.Builder().setType(MultipartContent.FORM_DATA)
                        .addPart(request.getBody().getName(), request.getBody().getFileName(), streamBody)
                        .build();
                requestBuilder.method(request.getMethod(), requestBody);

            } else if (hasBytesBody(request.getBody())) {
                requestBuilder.method(request.getMethod(), com.bytedance.sdk.component.http.core.BodyContent
                        .ofBytes(ContentType.parse(request.getBody().mediaType.toString()), request.getBody().bytes));
            }
        }
        // Only a handler with noCache set adds a no-cache policy; otherwise the builder's cache
        // setting is left as it is.
        if (request.getHandler() != null && request.getHandler().noCache) {
            requestBuilder.cacheControl(new com.bytedance.sdk.component.http.core.CachePolicy.Builder().noCache().build());
        }

        // A header name can carry several values, and each is added separately, so a key with
        // values [a, b] produces two headers of that name.
        if (request.getHeaders() != null && request.getHeaders().size() > 0) {
            for (Map.Entry<String, List<String>> entry : request.getHeaders().entrySet()) {
                List<String> headerValues = entry.getValue();
                for (String value : headerValues) {
                    requestBuilder.addHeader(entry.getKey(), value);
                }
            }
        }
        return new ClientCall(client.newCall(requestBuilder.build()));
    }

    /**
     * True only for a TEXT body with non-empty text; TextUtils.isEmpty treats null and "" alike.
     */
    private boolean hasTextBody(RequestBody2 body) {
        if (body == null) {
            return false;
        }
        if (body.type != RequestBody2.BodyType.TEXT) {
            return false;
        }
        return !TextUtils.isEmpty(body.text);
    }

    /**
     * A zero-length array fails this check, so an empty stream body is not sent.
     */
    private boolean hasStreamBody(RequestBody2 body) {
        if (body == null) {
            return false;
        }
        if (body.type != RequestBody2.BodyType.STREAM) {
            return false;
        }
        return body.bytes != null && body.bytes.length > 0;
    }

    /**
     * Same rule as the stream check, but for the BYTES type, which is sent as a plain byte body
     * with the body's own media type.
     */
    private boolean hasBytesBody(RequestBody2 body) {
        if (body == null) {
            return false;
        }
        if (body.type != RequestBody2.BodyType.BYTES) {
            return false;
        }
        return body.bytes != null && body.bytes.length > 0;
    }
}
