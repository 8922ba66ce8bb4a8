/*
 * Hashes a string's default-charset bytes with MessageDigest and renders each digest byte as two
 * characters. digestToHex, which ConfigStore uses for asset paths, formats bytes with
 * Integer.toHexString and returns "" on any failure. digestHex uses another algorithm name and
 * formats through bytesToHex and byteToHex with the sixteen-entry table.
 */
package app.bitmap;

import com.strings.codec.runtime.StringDecoder;

import java.security.MessageDigest;

import app.crypto.Base64Decryptor;

public final class HashUtils {
    /**
     * Sixteen entries, one per nibble value 0 to 15, read by byteToHex.
     */
    private static final String[] HEX_CHARS = {Base64Decryptor.decodeString(new byte[]{}, 179), StringDecoder.decryptString(new byte[]{}, 166), StringDecoder.decryptString(new byte[]{}, 162), Base64Decryptor.decodeString(new byte[]{}, 17), Base64Decryptor.decodeString(new byte[]{}, 148), Base64Decryptor.decodeString(new byte[]{}, 199), StringDecoder.decryptString(new byte[]{}, 194), StringDecoder.decryptString(new byte[]{}, 174), Base64Decryptor.decodeString(new byte[]{}, 202), Base64Decryptor.decodeString(new byte[]{}, 24), StringDecoder.decryptString(new byte[]{}, 8), Base64Decryptor.decodeString(new byte[]{}, 230), Base64Decryptor.decodeString(new byte[]{}, 161), StringDecoder.decryptString(new byte[]{}, 43), StringDecoder.decryptString(new byte[]{}, 181), Base64Decryptor.decodeString(new byte[]{}, 241)};
    private static final int BYTE_HIGH_MASK = -256;
    private static final int BYTE_MASK = 255;
    private static final int HEX_SKIP = 6;

    private HashUtils() {
    }

    public static String digestToHex(String configPath) {
        try {
            byte[] k = {114, 43, 118, 99, 10,};
            byte[] bytesOfMessage = configPath.getBytes();
            // The algorithm name is decoded from k. If it is unknown, the exception is caught and
            // the method returns "".
            MessageDigest md = MessageDigest.getInstance(Base64Decryptor.decodeString(k, 81));
            byte[] thedigest = md.digest(bytesOfMessage);

            StringBuilder result = new StringBuilder();
            for (byte temp : thedigest) {
                // ORing with -256 (0xFFFFFF00) sets the top 24 bits, so toHexString always gives
                // eight characters and skipping six keeps exactly two, leading zero included. Byte
                // 0x0A gives "ffffff0a" and then "0a"; byte -1 gives "ffffffff" and then "ff".
                String hex = Integer.toHexString(BYTE_HIGH_MASK | (int) temp).substring(HEX_SKIP);
                result.append(hex);
            }
            return result.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }


    /**
     * encodeStr holds a copy of key before hashing. If the algorithm lookup or hashing fails, the
     * unhashed input comes back; a null key fails in the String constructor and yields null.
     */
    public static String digestHex(String key) {
        String encodeStr = null;
        try {
            encodeStr = new String(key);
            MessageDigest md = MessageDigest.getInstance(StringDecoder.decryptString(new byte[]{}, 40));
            encodeStr = bytesToHex(md.digest(encodeStr.getBytes()));
        } catch (Exception e) {
        }
        return encodeStr;
    }

    private static String bytesToHex(byte[] bytes) {
        StringBuffer md5str = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            md5str.append(byteToHex(bytes[i]));
        }
        return md5str.toString();
    }

    // byte转换成16进制

    private static String byteToHex(byte b) {

        int ret = b;

        // Shifts signed bytes into 0 to 255. -1 becomes 255, giving m = 15 and n = 15; 0x3C gives
        // m = 3 and n = 12.
        if (ret < 0) ret += 256;

        int m = ret / 16;

        int n = ret % 16;

        return HEX_CHARS[m] + HEX_CHARS[n].toString();

    }

}
