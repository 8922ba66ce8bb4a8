// String and log helper used by the Kuaishou SDK parts: builds the message from its parts and logs it
// under the given tag; hidden strings stay as their bytes stand.
package guard.strings.builder.core;

public class StringBuilderHelper {
    public StringBuilderHelper() {}
    public static java.lang.String appendWithSuffix(java.lang.StringBuilder p0, java.lang.String p1, char p2) { StringBuilder b = p0 != null ? p0 : new StringBuilder(); b.append(p1); b.append(p2); return b.toString(); }
}
