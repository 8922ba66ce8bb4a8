// Stand-in for the missing hidden-string decoder: it returns the bytes as they stand
// (new String(bytes)) and applies no key.
package adkit.text.format.core;

public final class TextAppender {

    private TextAppender() {
    }

    public static String appendFlag(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(new String(bytes)).append(value).toString();
    }

    public static String appendLabeled(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(new String(bytes)).append(value).toString();
    }

    public static String appendTagged(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(new String(bytes)).append(value).toString();
    }
}
