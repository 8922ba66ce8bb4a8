// String and log helper used by the Kuaishou SDK parts: builds the message from its parts and logs it
// under the given tag; hidden strings stay as their bytes stand.
package app.util.error.text.trace.format;

public class StackTraceFormatter {
    public StackTraceFormatter() {}
    public static java.lang.String format(java.lang.Exception p0) { return app.logging2.Logger2.stackTraceToString(p0); }
}
