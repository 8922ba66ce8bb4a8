// Stand-in for the missing hidden-string decoder: it returns the bytes as they stand
// (new String(bytes)) and applies no key.
package app.strings.resources.access;

public final class ResourceStringReader {

    private ResourceStringReader() {
    }

    public static String readString(byte[] bytes, int key, Object resources, int resId) {
        return new String(bytes);
    }
}
