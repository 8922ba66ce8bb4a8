/*
 * An OkHttp interceptor that can only be built through LogInterceptorBuilder, which holds all its
 * settings. Each call first adds the builder's extra headers to the request. If logging is off or
 * no logger is set, the request then goes on as it is. Otherwise it logs the request line, headers
 * and body under the request tag, and times the call. It then reads the whole response body into a
 * string for the response log. Because a body can be read only once, the response is rebuilt
 * around that string.
 */
package app.sdk.core.common.base.network.logging;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * HTTP logging interceptor: adds the configured headers to each request, then logs the request and its response.
 */
public class GroupList implements Interceptor {

    private final LogInterceptorBuilder builder;

    private GroupList(LogInterceptorBuilder builder) {
        this.builder = builder;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Request.Builder.addHeader appends rather than replaces, so a name already on the request
        // ends up sent with both values.
        if (!builder.headers.isEmpty()) {
            Request.Builder requestBuilder = request.newBuilder();
            for (Map.Entry<String, String> header : builder.headers.entrySet()) {
                requestBuilder.addHeader(header.getKey(), header.getValue());
            }
            request = requestBuilder.build();
        }
        // Headers are added before this check, so they reach the server even when nothing is
        // logged.
        if (!builder.loggable || builder.logger == null) {
            return chain.proceed(request);
        }

        StringBuilder requestLog = new StringBuilder()
                .append(request.method()).append(' ').append(request.url()).append('\n')
                .append(request.headers());
        if (request.body() != null) {
            Buffer buffer = new Buffer();
            // The body is written into a separate buffer and decoded as UTF-8 whatever its content
            // type.
            request.body().writeTo(buffer);
            requestLog.append(buffer.readUtf8());
        }
        builder.logger.log(builder.priority, builder.requestTag, requestLog.toString());

        long start = System.nanoTime();
        Response response = chain.proceed(request);
        // Elapsed nanoseconds divided by 1,000,000 give whole milliseconds, truncated: 2,499,999
        // ns logs as 2ms.
        long tookMs = (System.nanoTime() - start) / 1_000_000L;

        ResponseBody body = response.body();
        String content = "";
        MediaType contentType = null;
        if (body != null) {
            contentType = body.contentType();
            // string() consumes and closes the body, loading all of it into memory. After this the
            // original body cannot be read again.
            content = body.string();
        }
        StringBuilder responseLog = new StringBuilder()
                .append(response.code()).append(' ').append(response.message())
                .append(" (").append(tookMs).append("ms) ").append(response.request().url()).append('\n')
                .append(response.headers())
                .append(content);
        builder.logger.log(builder.priority, builder.responseTag, responseLog.toString());

        if (body == null) {
            return response;
        }
        // The body was read for the log: hand on a fresh copy of it.
        return response.newBuilder().body(ResponseBody.create(content, contentType)).build();
    }

    public static class LogInterceptorBuilder {
        private boolean loggable;
        private AppContextHolder level = AppContextHolder.lastUpdateTime;
        /**
         * The default 4 equals android.util.Log.INFO, the priority scale AppLog2 passes to
         * Log.println.
         */
        private int priority = 4;
        private AppLog2 logger;
        private String requestTag = "";
        private String responseTag = "";
        private final Map<String, String> headers = new LinkedHashMap<>();

        public LogInterceptorBuilder setLoggable(boolean loggable) {
            this.loggable = loggable;
            return this;
        }

        public LogInterceptorBuilder setLevel(AppContextHolder level) {
            this.level = level;
            return this;
        }

        public LogInterceptorBuilder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public LogInterceptorBuilder setLogger(AppLog2 logger) {
            this.logger = logger;
            return this;
        }

        public LogInterceptorBuilder setRequestTag(String tag) {
            this.requestTag = tag;
            return this;
        }

        public LogInterceptorBuilder setResponseTag(String tag) {
            this.responseTag = tag;
            return this;
        }

        public LogInterceptorBuilder addHeader(String name, String value) {
            headers.put(name, value);
            return this;
        }

        public GroupList build() {
            return new GroupList(this);
        }
    }
}
