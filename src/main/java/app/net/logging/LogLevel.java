package app.net.logging;

/**
 * How much of each call {@link LoggingInterceptor} prints: nothing, the first lines, the headers
 * too, or the body too.
 */
public enum LogLevel {
    NONE,
    BASIC,
    HEADERS,
    BODY
}
