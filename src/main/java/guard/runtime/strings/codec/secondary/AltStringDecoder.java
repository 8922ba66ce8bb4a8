// Stand-in for the missing hidden-string decoder: it returns the bytes as they stand
// (new String(bytes)) and applies no key.
package guard.runtime.strings.codec.secondary;

public final class AltStringDecoder {

    private AltStringDecoder() {
    }

    public static String decryptString(byte[] bytes, int key) {
        return new String(bytes);
    }
}
