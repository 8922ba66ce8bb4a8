// String and log helper used by the Kuaishou SDK parts: builds the message from its parts and logs it
// under the given tag; hidden strings stay as their bytes stand.
package support.core.trace.format;

public class StringBuilderHelper {
    public StringBuilderHelper() {}
    public static void logAccess(int p0, java.lang.StringBuilder p1, java.lang.String p2) { StringBuilder b = p1 != null ? p1 : new StringBuilder(); b.append(p0); android.util.Log.d(p2, b.toString()); }
}
