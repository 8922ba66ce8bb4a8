/*
 * Converts between byte arrays and standard Base64 text, using the A-Z, a-z, 0-9, '+' and '/'
 * alphabet with '=' padding. A static initializer fills a 128-entry decode table and a 64-entry
 * encode table once, when the class is loaded; encode and decode only read them afterwards. decode
 * first compacts whitespace out of its input and checks that the length is a multiple of four. It
 * then converts every group of four characters but the last in a loop, and handles the last group
 * on its own so that padding can shorten the result. Both public methods return null for null
 * input, and decode returns null when the length or a checked character is invalid.
 */
package app.bitmap;

public final class Base64Codec {
    /**
     * Number of leftover bits when two bytes remain after the last full three-byte group.
     */
    private static final int BITS_16 = 16;

    private static final int QUAD_LENGTH = 4;

    private static final int BYTE_BITS = 8;

    /**
     * The decode table covers only ASCII, so isBase64Char must reject any char at or above this
     * before it is used as an index.
     */
    private static final int ASCII_RANGE = 128;

    /**
     * As an int this is 0xFFFFFF80, so ANDing a byte value with it is non-zero exactly when the
     * byte was negative.
     */
    private static final int SIGNED_BYTE_MIN = -128;

    private static final int TABLE_SIZE = 0x40;

    /**
     * One group is 24 bits: three input bytes become four six-bit characters.
     */
    private static final int GROUP_BITS = 24;

    private static final char PAD_CHAR = '=';

    private static final boolean STRICT_FLAG = false;

    /**
     * Indexed by character code; -1 marks characters outside the alphabet, and values 0 to 63 are
     * six-bit digits.
     */
    private static final byte[] DECODE_TABLE = new byte[ASCII_RANGE];
    private static final char[] ENCODE_TABLE = new char[TABLE_SIZE];

    /**
     * Moves every character other than space, CR, LF and tab toward the front of the same array
     * and returns how many were kept. Slots past that count keep their old contents, so callers
     * must read only up to the returned length. A null buffer gives 0.
     */
    private static int stripWhitespace(char[] buffer) {
        if (buffer == null) {
            return 0;
        }
        int writeIdx = 0;
        int upper = buffer.length;
        for (int readerIndex = 0; readerIndex < upper; readerIndex++) {
            char current = buffer[readerIndex];
            if (!isWhitespace(current)) {
                buffer[writeIdx] = current;
                writeIdx++;
            }
        }
        return writeIdx;
    }

    public static byte[] decode(String encoded) {
        if (encoded == null)
            return null;

        char[] input = encoded.toCharArray();
        // Only the first inputLength slots of input are valid after this call.
        int inputLength = stripWhitespace(input);

        // Unpadded text, such as a length of 6, is rejected here.
        if (inputLength % QUAD_LENGTH != 0)
            return null;

        int quadCount = inputLength / QUAD_LENGTH;
        // Empty or all-whitespace input decodes to an empty array, not null.
        if (quadCount == 0)
            return new byte[0];

        // Sized for three bytes per group; the padded cases below copy into a shorter array.
        byte[] output = new byte[quadCount * 3];

        int inputIndex = 0;
        int outputIndex = 0;

        // Stops one group early because only the final group may contain '='.
        for (int quad = 0; quad < quadCount - 1; quad++) {
            char c1 = input[inputIndex++];
            if (!isBase64Char(c1))
                return null;

            char c2 = input[inputIndex++];
            if (!isBase64Char(c2))
                return null;

            char c3 = input[inputIndex++];
            if (!isBase64Char(c3))
                return null;

            char c4 = input[inputIndex++];
            if (!isBase64Char(c4))
                return null;

            // These lookups are safe only because each char passed isBase64Char, which limits it
            // to the table's range.
            byte v1 = DECODE_TABLE[c1];
            byte v2 = DECODE_TABLE[c2];
            byte v3 = DECODE_TABLE[c3];
            byte v4 = DECODE_TABLE[c4];

            // For "TWFu" the values are 19, 22, 5 and 46, and this gives (19<<2)|(22>>4) = 77,
            // which is 'M'.
            output[outputIndex++] = (byte) ((v1 << 2) | (v2 >> 4));
            // Continuing "TWFu": ((22&0xF)<<4)|(5>>2) = 96|1 = 97, which is 'a'.
            output[outputIndex++] = (byte) (((v2 & 0xF) << 4) | ((v3 >> 2) & 0xF));
            // 5<<6 | 46 = 366; the byte cast keeps the low eight bits, giving 110, which is 'n'.
            output[outputIndex++] = (byte) ((v3 << 6) | v4);
        }

        {
            char c1 = input[inputIndex++];
            if (!isBase64Char(c1)) {
                return null;
            }

            char c2 = input[inputIndex++];
            if (!isBase64Char(c2)) {
                return null;
            }

            // The last two chars are not checked yet, because either may be '='.
            char c3 = input[inputIndex++];
            char c4 = input[inputIndex++];
            byte b1 = DECODE_TABLE[c1];
            byte b2 = DECODE_TABLE[c2];
            // A final group without padding adds three bytes, and the full-size array is returned
            // as is.
            if (isBase64Char(c3) && isBase64Char(c4)) {
                byte b3 = DECODE_TABLE[c3];
                byte b4 = DECODE_TABLE[c4];
                output[outputIndex++] = (byte) (b1 << 2 | b2 >> 4);
                output[outputIndex++] = (byte) (b2 << 4 & 0xf0 | b3 >> 2 & 0xf);
                output[outputIndex++] = (byte) (b3 << 6 | b4);
                return output;
            }
            if (isPadChar(c3) && isPadChar(c4)) {
                // Two padding bytes after last byte => 1 byte of output
                if ((b2 & 0xf) != 0) {
                    return null;
                }
                // Copies the bytes decoded so far into an array one longer than them, dropping the
                // two unused slots.
                byte[] buffer = new byte[outputIndex + 1];
                System.arraycopy(output, 0, buffer, 0, outputIndex);
                buffer[outputIndex++] = (byte) (b1 << 2 | b2 >> 4);
                return buffer;
            }
            if (!isPadChar(c3) && isPadChar(c4)) {
                byte b8 = DECODE_TABLE[c3];
                // One byte of padding needs two bits of the last encoded byte set to
                // 0, so verify that last 2 bits are zero
                if ((b8 & 0x3) != 0) {
                    return null;
                }
                // Two output bytes from three chars; the array is sized to the bytes decoded so
                // far plus two.
                byte[] buffer = new byte[outputIndex + 2];
                System.arraycopy(output, 0, buffer, 0, outputIndex);
                buffer[outputIndex++] = (byte) (b1 << 2 | b2 >> 4);
                buffer[outputIndex++] = (byte) (b2 << 4 & 0xf0 | b8 >> 2 & 0xf);
                return buffer;
            }
            // Any other ending is rejected, such as '=' followed by a data char.
            return null;
        }
    }

    public static String encode(byte[] input) {
        if (input == null)
            return null;

        // The length is counted in bits so that the remainder below says how many bytes are left
        // over.
        int inputLen = input.length * BYTE_BITS;

        if (0 == inputLen)
            return "";

        // The remainder is 0, 8 or 16. For example, 5 bytes is 40 bits, giving 1 full group with
        // 16 bits left, and an output of 8 chars.
        int padding = inputLen % GROUP_BITS;
        int groups = inputLen / GROUP_BITS;

        int outputLength = padding != 0 ? groups + 1 : groups;

        char[] output = new char[outputLength * QUAD_LENGTH];

        int byteIndex = 0;
        int outIndex = 0;

        for (int block = 0; block < groups; block++) {
            // Java bytes are signed, so values of 128 and above arrive here as negative ints with
            // sign-extended high bits.
            int b1 = input[byteIndex++];
            int b2 = input[byteIndex++];
            int b3 = input[byteIndex++];

            byte b2Nibble = (byte) (b2 & 0xF);
            byte b1Low = (byte) (b1 & 0x03);

            // For a negative byte, the shift keeps the sign-extended ones; the XOR clears the two
            // that fall inside the low byte. For example, -1 gives 0xFFFFFF3F, which casts to 63,
            // the top six bits of 0xFF. The XOR masks for c2 and c3 do the same for four and two
            // bits.
            byte c1 = (byte) ((b1 & SIGNED_BYTE_MIN) == 0 ? b1 >> 2 : (b1 >> 2) ^ 0xC0);
            byte c2 = (byte) ((b2 & SIGNED_BYTE_MIN) == 0 ? b2 >> 4 : (b2 >> 4) ^ 0xF0);
            byte c3 = (byte) ((b3 & SIGNED_BYTE_MIN) == 0 ? b3 >> 6 : (b3 >> 6) ^ 0xFC);

            // For "Man" (77, 97, 110): 77>>2 = 19 gives 'T'; (1<<4)|6 = 22 gives 'W'; (1<<2)|1 = 5
            // gives 'F'; and 110&63 = 46 gives 'u'.
            output[outIndex++] = ENCODE_TABLE[c1];
            output[outIndex++] = ENCODE_TABLE[(b1Low << 4) | c2];
            output[outIndex++] = ENCODE_TABLE[(b2Nibble << 2) | c3];
            output[outIndex++] = ENCODE_TABLE[b3 & 0x3F];
        }

        // One leftover byte yields two chars; the second holds only its low two bits, shifted up.
        // Two '=' then fill out the group.
        if (padding == BYTE_BITS) {
            int lastByte = input[byteIndex];

            byte b1Low = (byte) (lastByte & 0x3);

            byte c1 = (byte) ((lastByte & SIGNED_BYTE_MIN) == 0 ? lastByte >> 2
                    : (lastByte >> 2) ^ 0xC0);

            output[outIndex++] = ENCODE_TABLE[c1];
            output[outIndex++] = ENCODE_TABLE[b1Low << 4];

            output[outIndex++] = PAD_CHAR;
            output[outIndex++] = PAD_CHAR;
        } else if (padding == BITS_16) {
            // Two leftover bytes yield three chars and a single '='.
            int firstByte = input[byteIndex++];
            int secondByte = input[byteIndex];

            byte b2Nibble = (byte) (secondByte & 0xF);
            byte b1Low = (byte) (firstByte & 0x03);

            byte c1 = (byte) ((firstByte & SIGNED_BYTE_MIN) == 0 ? firstByte >> 2
                    : (firstByte >> 2) ^ 0xC0);
            byte c2 = (byte) ((secondByte & SIGNED_BYTE_MIN) == 0 ? secondByte >> 4
                    : (secondByte >> 4) ^ 0xF0);

            output[outIndex++] = ENCODE_TABLE[c1];
            output[outIndex++] = ENCODE_TABLE[(c2) | (b1Low << 4)];
            // The low four bits of the second byte fill the top of the third char, and its bottom
            // two bits are zero.
            output[outIndex++] = ENCODE_TABLE[b2Nibble << 2];

            output[outIndex++] = PAD_CHAR;
        }

        return new String(output);
    }


    /**
     * The ASCII bound is tested first so the table lookup never goes past its 128 entries.
     */
    private static boolean isBase64Char(char ch) {
        return ch < ASCII_RANGE
                && DECODE_TABLE[ch] != -1;
    }

    static {
        // Runs at class initialization. It appears after the array fields, so both arrays exist
        // before it writes to them. Every slot starts at -1, and only the 64 alphabet chars get a
        // value.
        for (int i = 0; i < ASCII_RANGE; i++) {
            DECODE_TABLE[i] = -1;
        }
        for (int i = 'Z'; i >= 'A'; i--) {
            DECODE_TABLE[i] = (byte) (i - 'A');
        }
        for (int i = 'z'; i >= 'a'; i--) {
            DECODE_TABLE[i] = (byte) (i - 'a' + 26);
        }
        for (int i = '9'; i >= '0'; i--) {
            DECODE_TABLE[i] = (byte) (i - '0' + 52);
        }
        // '+' and '/' complete the alphabet as values 62 and 63, mirroring the encode table below.
        DECODE_TABLE['+'] = 62;
        DECODE_TABLE['/'] = 63;

        // The encode table is the inverse of the decode table: index 0 to 63 maps to the alphabet
        // char.
        for (int i = 0; i <= 25; i++) {
            ENCODE_TABLE[i] = (char) ('A' + i);
        }
        for (int i = 26, j = 0; i <= 51; i++, j++) {
            ENCODE_TABLE[i] = (char) ('a' + j);
        }
        for (int i = 52, j = 0; i <= 61; i++, j++) {
            ENCODE_TABLE[i] = (char) ('0' + j);
        }
        ENCODE_TABLE[62] = '+';
        ENCODE_TABLE[63] = '/';
    }

    /**
     * Only these four chars count as whitespace; other control chars make decode return null.
     */
    private static boolean isWhitespace(char ch) {
        return (ch == ' ' || ch == '\r' || ch == '\n' || ch == '\t');
    }

    private static boolean isPadChar(char ch) {
        return PAD_CHAR == ch;
    }

}
