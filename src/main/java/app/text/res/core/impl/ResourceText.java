// Stand-in for the missing hidden-string decoder: it returns the bytes as they stand
// (new String(bytes)) and applies no key.
package app.text.res.core.impl;

public final class ResourceText {

    private ResourceText() {
    }

    public static String getString(byte[] bytes, int key, Object resources, int resId) {
        return new String(bytes);
    }
}
