// String and log helper used by the Kuaishou SDK parts: builds the message from its parts and logs it
// under the given tag; hidden strings stay as their bytes stand.
package guard.support.errors.trace.format.util;

public class ThrowableFormatter {
    public ThrowableFormatter() {}
    public static java.lang.Object stackTraceToString(java.lang.Exception p0) { StringBuilder b = new StringBuilder(); b.append(p0); return null; }
}
