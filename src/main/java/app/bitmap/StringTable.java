/*
 * Holds text constants built once at class load, each by running xorDecode over a byte array with
 * its own seed; META_KEY_PREFIX and SEEDED_TEXT_112 both use seed 112.
 */
package app.bitmap;

public class StringTable {

    public static final String SEEDED_TEXT_0;
    public static final String SEEDED_TEXT_38;
    public static final String SEEDED_TEXT_159;
    public static final String SEEDED_TEXT_132;
    public static final String META_KEY_PREFIX;
    public static final String SEEDED_TEXT_112;
    public static final String SEEDED_TEXT_46;
    public static final String SEEDED_TEXT_143;
    public static final String SEEDED_TEXT_84;
    public static final String SEEDED_TEXT_90;

    static {
        SEEDED_TEXT_0 = new String(xorDecode(new byte[]{}, 0));
        SEEDED_TEXT_38 = new String(xorDecode(new byte[]{}, 38));
        SEEDED_TEXT_159 = new String(xorDecode(new byte[]{}, 159));
        SEEDED_TEXT_132 = new String(xorDecode(new byte[]{}, 132));
        META_KEY_PREFIX = new String(xorDecode(new byte[]{}, 112));
        SEEDED_TEXT_112 = new String(xorDecode(new byte[]{}, 112));
        SEEDED_TEXT_46 = new String(xorDecode(new byte[]{}, 46));
        SEEDED_TEXT_143 = new String(xorDecode(new byte[]{}, 143));
        SEEDED_TEXT_84 = new String(xorDecode(new byte[]{}, 84));
        SEEDED_TEXT_90 = new String(xorDecode(new byte[]{}, 90));
    }

    // Undoes a chained XOR in place: each byte with its predecessor, the first with the seed.
    private static byte[] xorDecode(byte[] data, Integer num) {
        // The loop runs from the end because each step needs its predecessor still in encoded
        // form. For example, {0x05,0x03,0x06} with seed 0x01 becomes {0x04,0x06,0x05}. The array
        // is changed in place and also returned.
        for (int i = data.length - 1; i > 0; i--)
            data[i] = (byte) (data[i - 1] ^ data[i]);
        data[0] = (byte) (num ^ data[0]);
        return data;
    }
}
