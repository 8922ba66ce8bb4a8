// String and log helper used by the Kuaishou SDK parts: builds the message from its parts and logs it
// under the given tag; hidden strings stay as their bytes stand.
package lib.config.core.util;

public class AppConfig {
    public AppConfig() {}
    public static void printLog(java.lang.String p0, java.lang.String p1) { android.util.Log.d(p0, p1); }
}
