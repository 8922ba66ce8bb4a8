// String and log helper used by the Kuaishou SDK parts: builds the message from its parts and logs it
// under the given tag; hidden strings stay as their bytes stand.
package guard.runtime.text.builder.impl;

public class BuilderUtils {
    public BuilderUtils() {}
    public static void appendAll(java.lang.StringBuilder p0, java.lang.String p1, java.lang.String p2) { StringBuilder b = p0 != null ? p0 : new StringBuilder(); b.append(p1); b.append(p2); }
}
