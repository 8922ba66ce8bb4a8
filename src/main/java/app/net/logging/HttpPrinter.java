/*
 * Turns what the logging interceptor hands over into text and prints it one line at a time, under
 * the builder's request or response tag. The four entry points only choose flags: whether the
 * request body is read, and whether a response body and URL are passed. Both printers build one
 * string whose extra parts depend on the builder's level and body switch, and print splits it on
 * newlines.
 */
package app.net.logging;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.List;

import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;

/**
 * Prints the requests and responses {@link LoggingInterceptor} sees, line by line, through the
 * builder's printer (or {@link LogUtils} when it has none), as much as the builder's level asks for.
 */
final class HttpPrinter {
    /**
     * Spaces per nesting level when formatBody re-indents JSON.
     */
    private static final int JSON_INDENT = 3;
    private static final String LINE_SEPARATOR = "\n";

    private HttpPrinter() {
    }

    static void logRequest(LoggingInterceptor.Builder builder, Request request) {
        printRequest(builder, request, false);
    }

    static void logRequestBody(LoggingInterceptor.Builder builder, Request request) {
        printRequest(builder, request, true);
    }

    static void logResponse(LoggingInterceptor.Builder builder, long tookMs, boolean isSuccessful, int code,
                            String headers, List<String> segments, String message) {
        // Null body and url leave out both the URL line and the body line in printResponse.
        printResponse(builder, tookMs, isSuccessful, code, headers, segments, message, null, null);
    }

    static void logResponseWithBody(LoggingInterceptor.Builder builder, long tookMs, boolean isSuccessful, int code,
                                    String headers, String body, List<String> segments, String message, String url) {
        printResponse(builder, tookMs, isSuccessful, code, headers, segments, message, body, url);
    }

    /** The body as indented JSON when it is a JSON object or array, else as it stands. */
    static String formatBody(String body) {
        // Trimming lets a body with leading blanks still be recognised as JSON; malformed JSON or
        // any other text comes back as given, untrimmed.
        String trimmed = body.trim();
        try {
            if (trimmed.startsWith("{")) {
                return new JSONObject(trimmed).toString(JSON_INDENT);
            }
            if (trimmed.startsWith("[")) {
                return new JSONArray(trimmed).toString(JSON_INDENT);
            }
        } catch (JSONException e) {
            return body;
        }
        return body;
    }

    private static void printRequest(LoggingInterceptor.Builder builder, Request request, boolean withBody) {
        LogLevel level = builder.getLevel();
        StringBuilder text = new StringBuilder();
        text.append(request.method()).append(' ').append(request.url());
        if (level == LogLevel.HEADERS || level == LogLevel.BODY) {
            text.append(LINE_SEPARATOR).append(request.headers());
        }
        // The body is read only when all three hold, so logRequest never reads it and
        // logRequestBody skips it below BODY level.
        if (withBody && level == LogLevel.BODY && builder.isLogBodyEnabled()) {
            text.append(LINE_SEPARATOR).append(formatBody(bodyToString(request.body())));
        }
        print(builder, false, text.toString());
    }

    private static void printResponse(LoggingInterceptor.Builder builder, long tookMs, boolean isSuccessful, int code,
                                      String headers, List<String> segments, String message, String body, String url) {
        LogLevel level = builder.getLevel();
        StringBuilder text = new StringBuilder();
        if (url != null) {
            text.append(url).append(LINE_SEPARATOR);
        }
        // The segments list prints through its toString, so segments user and info, code 200,
        // message OK, success and 35 ms give "[user, info] 200 OK true 35ms".
        text.append(segments).append(' ').append(code).append(' ').append(message)
                .append(' ').append(isSuccessful).append(' ').append(tookMs).append("ms");
        if (level == LogLevel.HEADERS || level == LogLevel.BODY) {
            text.append(LINE_SEPARATOR).append(headers);
        }
        // Unlike the request body, this body is printed as given, without formatBody.
        if (body != null && level == LogLevel.BODY && builder.isLogBodyEnabled()) {
            text.append(LINE_SEPARATOR).append(body);
        }
        print(builder, true, text.toString());
    }

    private static String bodyToString(RequestBody body) {
        // A missing body or a failed write yields an empty string, which adds nothing visible.
        if (body == null) {
            return "";
        }
        try {
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            return buffer.readUtf8();
        } catch (IOException e) {
            return "";
        }
    }

    private static void print(LoggingInterceptor.Builder builder, boolean isResponse, String text) {
        String tag = builder.getTag(isResponse);
        // Split drops trailing empty strings, so a trailing newline adds no blank line; with no
        // logger set, LogUtils prints each line.
        for (String line : text.split(LINE_SEPARATOR)) {
            if (builder.getLogger() == null) {
                LogUtils.log(builder.getType(), tag, line, false);
            } else {
                builder.getLogger().print(builder.getType(), tag, line);
            }
        }
    }
}
