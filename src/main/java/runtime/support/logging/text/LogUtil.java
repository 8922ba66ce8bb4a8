// String and log helper used by the Kuaishou SDK parts: builds the message from its parts and logs it
// under the given tag; hidden strings stay as their bytes stand.
package runtime.support.logging.text;

public class LogUtil {
    public LogUtil() {}
    public static void log(java.lang.StringBuilder p0, int p1, java.lang.String p2) { StringBuilder b = p0 != null ? p0 : new StringBuilder(); b.append(p1); android.util.Log.d(p2, b.toString()); }
}
