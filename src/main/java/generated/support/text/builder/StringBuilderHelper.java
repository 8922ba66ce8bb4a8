// String and log helper used by the Kuaishou SDK parts: builds the message from its parts and logs it
// under the given tag; hidden strings stay as their bytes stand.
package generated.support.text.builder;

public class StringBuilderHelper {
    public StringBuilderHelper() {}
    public static java.lang.StringBuilder newBuilder(java.lang.String p0) { return new StringBuilder(p0); }
}
