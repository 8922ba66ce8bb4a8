// String and log helper used by the Kuaishou SDK parts: builds the message from its parts and logs it
// under the given tag; hidden strings stay as their bytes stand.
package support.runtime.common.text.error.format;

public class ThrowableUtils {
    public ThrowableUtils() {}
    public static java.lang.String stackTraceToString(java.lang.Exception p0) { return app.logging2.Logger2.stackTraceToString(p0); }
}
