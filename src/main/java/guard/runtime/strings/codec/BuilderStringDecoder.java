// Stand-in for the missing hidden-string decoder: it returns the bytes as they stand
// (new String(bytes)) and applies no key.
package guard.runtime.strings.codec;

public final class BuilderStringDecoder {

    private BuilderStringDecoder() {
    }

    public static String decodeWithBuilder(byte[] bytes, int key, StringBuilder builder) {
        return builder.append(new String(bytes)).toString();
    }
}
