/*
 * OkHttp interceptor that logs each request before sending it and each response after it returns,
 * configured through its nested Builder. intercept picks a body or no-body variant for both sides
 * from the content subtype, then either runs the HttpPrinter call inline or wraps it in a Runnable
 * for the builder's executor. Responses in the body variant are read fully and rebuilt with the
 * formatted text, so the caller receives a new body. The enabled flag is fixed at construction,
 * while level and executor are read from the builder on each call.
 */
package app.net.logging;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.strings.codec.runtime.StringDecoder;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class LoggingInterceptor implements Interceptor {
    /**
     * The builder itself is kept, so later setter calls on it change level and executor for this
     * interceptor.
     */
    private final Builder config;
    /**
     * Copied once from the builder; calling setLoggingEnabled after build has no effect on this
     * instance.
     */
    private final boolean enabled;

    public static class Builder {
        private String requestTag;
        private String responseTag;
        private LogPrinter logger;
        /**
         * A null executor means every log call runs on the thread executing intercept.
         */
        private Executor executor = null;
        private boolean loggingEnabled = false;
        /**
         * Stored and exposed through getType; intercept itself does not read it.
         */
        private int type = 4;
        private boolean logBodyEnabled = false;
        private LogLevel level = LogLevel.BASIC;
        /**
         * Static, so it is shared by every Builder; setDefaultTag on one builder changes the
         * fallback tag for all of them.
         */
        private static String defaultTag = StringDecoder.decryptString(new byte[0], 119);

        public static boolean isLoggingEnabled(Builder builder) {
            return builder.loggingEnabled;
        }

        public Builder setLevel(LogLevel level) {
            this.level = level;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setLogBodyEnabled(boolean logBodyEnabled) {
            this.logBodyEnabled = logBodyEnabled;
            return this;
        }

        public static Executor executorOf(Builder builder) {
            return builder.executor;
        }

        public Builder setDefaultTag(String tag) {
            defaultTag = tag;
            return this;
        }

        public Builder setExecutor(Executor executor) {
            this.executor = executor;
            return this;
        }

        public Builder setResponseTag(String tag) {
            this.responseTag = tag;
            return this;
        }

        public Builder setRequestTag(String tag) {
            this.requestTag = tag;
            return this;
        }

        public Builder setLogger(LogPrinter logger) {
            this.logger = logger;
            return this;
        }

        public Builder setLoggingEnabled(boolean enabled) {
            this.loggingEnabled = enabled;
            return this;
        }

        public Executor getExecutor() {
            return this.executor;
        }

        public int getType() {
            return this.type;
        }

        public LogPrinter getLogger() {
            return this.logger;
        }

        public LoggingInterceptor build() {
            return new LoggingInterceptor(this);
        }

        public boolean isLogBodyEnabled() {
            return this.logBodyEnabled;
        }

        public LogLevel getLevel() {
            return this.level;
        }

        /**
         * A null or empty side-specific tag falls back to the shared default, for example a null
         * requestTag yields defaultTag for requests.
         */
        public String getTag(boolean isResponse) {
            if (isResponse) {
                return TextUtils.isEmpty(this.responseTag) ? defaultTag : this.responseTag;
            }
            return TextUtils.isEmpty(this.requestTag) ? defaultTag : this.requestTag;
        }
    }

    private LoggingInterceptor(Builder builder) {
        this.config = builder;
        this.enabled = Builder.isLoggingEnabled(builder);
    }

    @Override // okhttp3.Interceptor
    public Response intercept(@NonNull Interceptor.Chain chain) throws IOException {
        Response response;
        Request request = chain.request();
        // With logging disabled or level NONE the request passes through untouched and nothing is
        // read or logged.
        if (!this.enabled || this.config.getLevel() == LogLevel.NONE) {
            return chain.proceed(request);
        }
        String subtype = null;
        // A request with no body, or a body without a content type, leaves subtype null, which
        // isMediaType treats as printable, so it takes the body-logging path.
        MediaType mediaTypeContentType = (request.body() == null || request.body().contentType() == null) ? null : request.body().contentType();
        if (mediaTypeContentType != null) {
            subtype = mediaTypeContentType.subtype();
        }
        Executor executor = Builder.executorOf(this.config);
        // Request logging is issued before proceed; when run inline it finishes before the network
        // call starts.
        if (isMediaType(subtype)) {
            if (executor != null) {
                executor.execute(requestBodyTask(this.config, request));
            } else {
                HttpPrinter.logRequestBody(this.config, request);
            }
        } else if (executor != null) {
            executor.execute(requestTask(this.config, request));
        } else {
            HttpPrinter.logRequest(this.config, request);
        }
        // Timing starts after the request logging, so inline logging is not counted in the elapsed
        // time.
        long nanoTime = System.nanoTime();
        Response responseProceed = chain.proceed(request);
        // toMillis truncates, so 2,900,000 ns elapsed reports 2 ms.
        long millis = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - nanoTime);
        // Response fields are captured into locals so the Runnables below get fixed values rather
        // than the live response.
        List<String> listEncodedPathSegments = request.url().encodedPathSegments();
        String string = responseProceed.headers().toString();
        int iCode = responseProceed.code();
        boolean zIsSuccessful = responseProceed.isSuccessful();
        String message = responseProceed.message();
        ResponseBody responseBodyBody = responseProceed.body();
        MediaType mediaTypeContentType2 = responseBodyBody != null ? responseBodyBody.contentType() : null;
        if (isMediaType(mediaTypeContentType2 != null ? mediaTypeContentType2.subtype() : null)) {
            // ResponseBody.string reads and closes the body, so the original response can no
            // longer be read and is replaced below; a null body formats an empty string.
            String strString = HttpPrinter.formatBody(responseBodyBody != null ? responseBodyBody.string() : "");
            String string2 = responseProceed.request().url().toString();
            if (executor != null) {
                executor.execute(responseWithBodyTask(this.config, millis, zIsSuccessful, iCode, string, strString, listEncodedPathSegments, message, string2));
            } else {
                HttpPrinter.logResponseWithBody(this.config, millis, zIsSuccessful, iCode, string, strString, listEncodedPathSegments, message, string2);
            }
            // The rebuilt body keeps the original content type but holds the formatted text, which
            // is what later interceptors and the caller will read.
            ResponseBody responseBodyCreate = ResponseBody.create(mediaTypeContentType2, strString);
            response = responseProceed.newBuilder().body(responseBodyCreate).build();
        } else {
            if (executor != null) {
                executor.execute(responseTask(this.config, millis, zIsSuccessful, iCode, string, listEncodedPathSegments, message));
            } else {
                HttpPrinter.logResponse(this.config, millis, zIsSuccessful, iCode, string, listEncodedPathSegments, message);
            }
            // Non-printable bodies are left unread and the original response is returned as is.
            response = responseProceed;
        }
        return response;
    }

    // True when the subtype is missing or contains one of the printable subtypes.
    private boolean isMediaType(String subtype) {
        if (subtype == null) {
            return true;
        }
        return subtype.contains(StringDecoder.decryptString(new byte[0], 15)) || subtype.contains(StringDecoder.decryptString(new byte[0], 184)) || subtype.contains(StringDecoder.decryptString(new byte[0], 218)) || subtype.contains(StringDecoder.decryptString(new byte[0], 177)) || subtype.contains(StringDecoder.decryptString(new byte[0], 106));
    }

    /**
     * Each task factory captures only final values, so the logging can run later on the executor's
     * thread without touching the chain.
     */
    private static Runnable requestTask(final Builder config, final Request request) {
        return new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                HttpPrinter.logRequest(config, request);
            }
        };
    }

    private static Runnable requestBodyTask(final Builder config, final Request request) {
        return new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                HttpPrinter.logRequestBody(config, request);
            }
        };
    }

    private static Runnable responseTask(final Builder config, final long tookMs, final boolean isSuccessful, final int code, final String headers, final List<String> segmentList, final String message) {
        return new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                HttpPrinter.logResponse(config, tookMs, isSuccessful, code, headers, segmentList, message);
            }
        };
    }

    private static Runnable responseWithBodyTask(final Builder config, final long tookMs, final boolean isSuccessful, final int code, final String headers, final String body, final List<String> segmentList, final String message, final String url) {
        return new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                HttpPrinter.logResponseWithBody(config, tookMs, isSuccessful, code, headers, body, segmentList, message, url);
            }
        };
    }
}
