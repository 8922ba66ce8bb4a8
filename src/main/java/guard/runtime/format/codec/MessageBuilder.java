// String and log helper used by the Kuaishou SDK parts: builds the message from its parts and logs it
// under the given tag; hidden strings stay as their bytes stand.
package guard.runtime.format.codec;

public class MessageBuilder {
    public MessageBuilder() {}
    public static void appendBoolean(java.lang.StringBuilder p0, boolean p1, java.lang.String p2) { StringBuilder b = p0 != null ? p0 : new StringBuilder(); b.append(p1); b.append(p2); }
    public static void appendInt(java.lang.StringBuilder p0, int p1, java.lang.String p2) { StringBuilder b = p0 != null ? p0 : new StringBuilder(); b.append(p1); b.append(p2); }
    public static String formatTagMessage(byte[] bytes, int key, StringBuilder builder, Object value) { return builder.append(new String(bytes)).append(value).toString(); }
    public static String buildTagMessage(byte[] bytes, int key, StringBuilder builder, Object value) { return builder.append(new String(bytes)).append(value).toString(); }
}
