// String and log helper used by the Kuaishou SDK parts: builds the message from its parts and logs it
// under the given tag; hidden strings stay as their bytes stand.
package textcrypt.runtime.builder.impl.core;

public class StringBuilderHelper {
    public StringBuilderHelper() {}
    public static void appendParam(java.lang.StringBuilder p0, boolean p1, java.lang.String p2) { StringBuilder b = p0 != null ? p0 : new StringBuilder(); b.append(p1); b.append(p2); }
}
