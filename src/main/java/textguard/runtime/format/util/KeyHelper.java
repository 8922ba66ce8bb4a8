// Stand-in for the missing hidden-string decoder: it returns the bytes as they stand
// (new String(bytes)) and applies no key.
package textguard.runtime.format.util;

public final class KeyHelper {

    private KeyHelper() {
    }

    public static String appendDecoded(byte[] bytes, int key, StringBuilder builder, Object value) {
        return builder.append(new String(bytes)).append(value).toString();
    }

    public static String join(Object first, Object second) {
        return String.valueOf(first) + second;
    }
}
