/*
 * Implements the Java half of a JavaScript message bridge. Incoming text from JavaScript enters
 * through invokeMethod, is parsed on the main thread into a ResourceInfo, and handleResult routes
 * it to a RequestDispatcher picked by its path. The dispatcher's reply, or an error object, goes
 * back through sendError, respond and the subclass's dispatch. init must run before any message
 * arrives, since it sets the context, serializer, default dispatcher and bridge name. The volatile
 * destroyed flag is checked at every stage, so work already queued stops once destroy has run.
 */
package com.bytedance.sdk.component.dispatch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.component.sdk.annotation.AnyThread;
import com.bytedance.component.sdk.annotation.MainThread;
import com.strings.codec.runtime.StringDecoder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.crypto.Base64Decryptor;
import app.crypto.text.concat.StringConcat;

/**
 * Abstract JS bridge
 */
public abstract class JsBridge {
    public String bridgeName;
    public Context context;
    public JsonSerializer serializer;
    public Cache2 session;
    public RequestDispatcher defaultHandler;
    /**
     * Bound to the main looper, so parsing and dispatching always run on the main thread whatever
     * thread JavaScript calls in on.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, RequestDispatcher> handlers = new HashMap<>();
    /**
     * Volatile because it is written by destroy and read from the JavaScript calling thread and
     * the main thread.
     */
    public volatile boolean destroyed = false;

    /**
     * Resolves the android context from the builder
     *
     * @param builder JsBridge Builder
     * @return android context
     */
    public abstract Context getContext(RequestBuilder builder);

    /**
     * Sends a message to the js side
     *
     * @param message js bridge message
     */
    @AnyThread
    public abstract void dispatch(String message);

    /**
     * Call back from js
     *
     * @param body js method
     */
    public void invokeMethod(final String body) {
        // Checked here to avoid posting work after destruction, and again inside the runnable,
        // because destroy can run between the post and its execution.
        if (destroyed) {
            return;
        }
        Logger2.info(StringDecoder.decode(new byte[]{}, 63) + body);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                ResourceInfo resourceInfo = null;
                try {
                    // A malformed body throws here; resourceInfo stays null and takes the invalid
                    // branch below.
                    JSONObject jsonObject = new JSONObject(body);
                    resourceInfo = parseResult(JsBridge.this, jsonObject);
                } catch (Exception e) {
                    Logger2.error(Base64Decryptor.decrypt(new byte[]{}, 82), e);
                }
                if (ResourceInfo.isInvalid(resourceInfo)) {
                    Logger2.info(Base64Decryptor.decrypt(new byte[]{}, 58) + resourceInfo);
                    // A null result, from a parse failure, a destroyed bridge or a missing url, is
                    // logged and dropped without a reply, since there is nothing to address one
                    // to.
                    if (resourceInfo != null) {
                        String error = DebugUtils.formatError(new ErrorResult(resourceInfo.state, StringDecoder.decode(new byte[]{}, 34)));
                        sendError(error, resourceInfo);
                    }
                    return;
                }
                handleResult(resourceInfo);
            }
        });
    }

    public void destroy() {
        defaultHandler.shutdown();
        for (RequestDispatcher requestDispatcher : handlers.values()) {
            requestDispatcher.shutdown();
        }
        handler.removeCallbacksAndMessages(null);
        destroyed = true;
    }

    /**
     * Call back which data is dispatch directly
     *
     * @param message message
     * @param resourceInfo resourceInfo
     */
    public void respond(String message, ResourceInfo resourceInfo) {
        dispatch(message);
    }

    /**
     * After resource info parsed
     *
     * @param resourceInfo resourceInfo
     */
    @MainThread
    public final void handleResult(ResourceInfo resourceInfo) {
        if (destroyed) {
            return;
        }
        String url = getUrl();
        if (url == null) {
            return;
        }
        // A path equal to bridgeName or empty selects defaultHandler; anything else is looked up
        // in the handlers map, and a miss yields the -4 error below.
        RequestDispatcher requestDispatcher = findHandler(resourceInfo.path);
        if (requestDispatcher == null) {
            Logger2.debug(Base64Decryptor.decrypt(new byte[]{}, 6) + resourceInfo);
            if (session != null) {
                // re-reads the url; the result is unused
                getUrl();
            }
            StringBuilder msg = new StringBuilder(Base64Decryptor.decrypt(new byte[]{}, 244)).append(resourceInfo.path);
            String error = DebugUtils.formatError(new ErrorResult(-4, StringConcat.appendAndBuild(new byte[]{}, 5, msg)));
            sendError(error, resourceInfo);
            return;
        }
        // The dispatcher receives the current url as the session, plus the context and itself,
        // through this InvokeContext.
        InvokeContext invokeContext = new InvokeContext();
        invokeContext.session = url;
        invokeContext.context = context;
        invokeContext.handler = requestDispatcher;
        try {
            RequestDispatcher.DispatchResult result = requestDispatcher.dispatch(resourceInfo, invokeContext);
            // A null result means the dispatcher produced nothing for this call, so the caller
            // gets a -2 error carrying the message id.
            if (result == null) {
                Logger2.debug(StringDecoder.decode(new byte[]{}, 198) + resourceInfo);
                if (session != null) {
                    getUrl();
                }
                String msg = StringDecoder.decode(new byte[]{}, 162) + resourceInfo.id + StringDecoder.decode(new byte[]{}, 211);
                String error = DebugUtils.formatError(new ErrorResult(-2, msg));
                sendError(error, resourceInfo);
                return;
            }
            // A successful result's data is sent back through the same reply path as errors; an
            // unsuccessful result sends nothing here.
            if (result.success) {
                sendError(result.data, resourceInfo);
            }
            if (session != null) {
                getUrl();
            }
        } catch (Exception e) {
            Logger2.warn(StringDecoder.decode(new byte[]{}, 21) + resourceInfo, e);
            sendError(DebugUtils.formatError(e), resourceInfo);
        }
    }

    public final void sendError(String error, ResourceInfo resourceInfo) {
        if (destroyed) {
            return;
        }
        // Without a version there is no reply target: the payload is only logged, and nothing is
        // sent.
        if (TextUtils.isEmpty(resourceInfo.version)) {
            Logger2.info(Base64Decryptor.decrypt(new byte[]{}, 149) + error);
            return;
        }
        // The payload must begin and end with fixed markers; a mismatch goes to
        // Logger2.throwIfEnabled, and the reply still continues when that call returns.
        if (!error.startsWith(Base64Decryptor.decrypt(new byte[]{}, 235)) || !error.endsWith(Base64Decryptor.decrypt(new byte[]{}, 216))) {
            Logger2.throwIfEnabled(new IllegalArgumentException(Base64Decryptor.decrypt(new byte[]{}, 141) + error));
        }

        Logger2.info(StringDecoder.decode(new byte[]{}, 185) + resourceInfo.version);
        JSONObject dataObject;
        try {
            // Unparseable text falls back to an empty JSONObject, so the caller still gets a
            // reply, with empty data.
            dataObject = new JSONObject(error);
        } catch (Exception e) {
            dataObject = new JSONObject();
        }
        // The reply holds a fixed value, the request's version and the parsed payload under three
        // keys, then goes out through respond.
        String data = ParamsBuilder.create()
                .add(StringDecoder.decode(new byte[]{}, 74), Base64Decryptor.decrypt(new byte[]{}, 105))
                .add(StringDecoder.decode(new byte[]{}, 255), resourceInfo.version)
                .add(StringDecoder.decode(new byte[]{}, 210), dataObject).build();
        respond(data, resourceInfo);
    }

    public abstract String getUrl();

    private RequestDispatcher findHandler(String path) {
        if (TextUtils.equals(path, bridgeName) || TextUtils.isEmpty(path)) {
            return defaultHandler;
        }
        return handlers.get(path);
    }

    public abstract void configure(RequestBuilder builder);

    /**
     * Order matters: fields are filled before configure, so subclasses can rely on them, and
     * getContext runs first because subclasses may throw there.
     */
    public final void init(RequestBuilder builder, UrlMatcher urlMatcher) {
        context = getContext(builder);
        serializer = builder.jsonSerializer;
        session = builder.logger;
        defaultHandler = new RequestDispatcher(builder, this, urlMatcher);
        bridgeName = builder.cacheKey;
        configure(builder);
    }

    /**
     * Dispatches an event to the js side
     *
     * @param method method name
     * @param data data obj
     * @param <T> data type
     */
    public final <T> void dispatchEvent(String method, T data) {
        if (destroyed) {
            return;
        }
        // Data is serialized with the builder's serializer, then the method name and JSON are
        // wrapped into one message for dispatch.
        String value = serializer.toJson(data);
        Logger2.info(StringDecoder.decode(new byte[]{}, 96) + method);
        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, 161));
        sb.append(method);
        StringConcat.appendSegment(new byte[]{}, 172, sb, value);
        dispatch(sb.append(StringDecoder.decode(new byte[]{}, 19)).toString());
    }

    private ResourceInfo parseRequest(JSONObject jsonObject) {
        if (destroyed) {
            return null;
        }
        String version = jsonObject.optString(Base64Decryptor.decrypt(new byte[]{}, 18));
        String messageId = jsonObject.optString(Base64Decryptor.decrypt(new byte[]{}, 187));
        // A null url means no page is loaded, so the message is dropped as invalid.
        if (getUrl() == null) {
            return null;
        }
        String messageArgument = "";
        try {
            // getString throws JSONException when this key or the url key below is missing, which
            // yields an error ResourceInfo with state -1.
            String name = jsonObject.getString(StringDecoder.decode(new byte[]{}, 121));
            try {
                // A JSONObject argument becomes its JSON text, a String is used as is, and any
                // other value goes through String.valueOf; a missing one leaves the empty string.
                Object object = jsonObject.opt(StringDecoder.decode(new byte[]{}, 62));
                if (object != null) {
                    if (object instanceof JSONObject) {
                        messageArgument = String.valueOf((JSONObject) object);
                    } else if (object instanceof String) {
                        messageArgument = (String) object;
                    } else {
                        messageArgument = String.valueOf(object);
                    }
                }
            } catch (Throwable e) {
                // If reading the argument fails in any way, a second key is read with optString
                // instead.
                messageArgument = jsonObject.optString(StringDecoder.decode(new byte[]{}, 150));
            }
            String messagePath = jsonObject.getString(StringDecoder.decode(new byte[]{}, 251));
            String path = jsonObject.optString(StringDecoder.decode(new byte[]{}, 204));
            String md5;
            md5 = jsonObject.optString(Base64Decryptor.decrypt(new byte[]{}, 253));
            return ResourceInfo.newBuilder()
                    .setUrl(messagePath)
                    .setName(name)
                    .setId(messageId)
                    .setType(messageArgument)
                    .setVersion(version)
                    .setPath(path)
                    .setMd5(md5)
                    .build();
        } catch (JSONException e) {
            Logger2.error(Base64Decryptor.decrypt(new byte[]{}, 86), e);
            return ResourceInfo.create(version, -1);
        }
    }

    public static ResourceInfo parseResult(JsBridge jsBridge, JSONObject jsonObject) {
        return jsBridge.parseRequest(jsonObject);
    }
}
