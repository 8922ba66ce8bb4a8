/*
 * Encrypts text to a Base64 string and back, using a cipher keyed by a text key that padKey fits
 * to one 16-byte block. The cipher's algorithm and transformation names come from StringDecoder
 * and Base64Decryptor lookups. No failure propagates: encrypt and decrypt both return "" when a
 * step fails.
 */
package app.bitmap;

import android.text.TextUtils;
import android.util.Base64;

import com.strings.codec.runtime.StringDecoder;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.crypto.Base64Decryptor;

public class AesCrypto {
    /**
     * One cipher block in bytes, which sets both the key length and the IV length.
     */
    private static final int BLOCK_SIZE = 16;
    /**
     * Resolved once at class load; an unsupported charset name would make Charset.forName throw
     * and fail class initialization.
     */
    private static Charset CHARSET = Charset.forName(StringDecoder.decryptString(new byte[]{}, 234));
    private static final String SEEDED_TEXT_249 = Base64Decryptor.decodeString(new byte[]{}, 249);
    private static final String SEEDED_TEXT_110 = StringDecoder.decryptString(new byte[]{}, 110);

    // Cuts the key text to 16 bytes, or pads it with '0'; the result also serves as the IV.
    private static byte[] padKey(String keyText) {
        byte[] bytes = keyText.getBytes(CHARSET);
        byte[] padded = new byte[BLOCK_SIZE];
        for (int i = 0; i < BLOCK_SIZE; i++) {
            // For key "abc" the result is a, b, c followed by thirteen 0x30 bytes; a key longer
            // than 16 bytes keeps only its first 16.
            if (bytes.length > i) {
                padded[i] = bytes[i];
            } else {
                padded[i] = 0x30;
            }
        }
        return padded;
    }

    public static String encrypt(String plainText, String keyText) {
        byte[] encryptBytes = encryptBytes(plainText, keyText);
        // NO_WRAP keeps the Base64 on one line; a null from encryptBytes becomes "" instead of an
        // exception.
        return encryptBytes != null ? new String(Base64.encode(encryptBytes, Base64.NO_WRAP)) : "";
    }

    private static byte[] decryptBytes(byte[] data, String keyText) {
        try {
            byte[] padKey = padKey(keyText);
            SecretKeySpec secretKeySpec = new SecretKeySpec(padKey, Base64Decryptor.decodeString(new byte[]{}, 190));
            Cipher instance = Cipher.getInstance(StringDecoder.decryptString(new byte[]{}, 224));
            // Because the padded key is also the IV, decryption needs exactly the key text used to
            // encrypt.
            instance.init(Cipher.DECRYPT_MODE, secretKeySpec, new IvParameterSpec(padKey));
            return instance.doFinal(data);
        } catch (Throwable th) {
            th.printStackTrace();
            return null;
        }
    }

    private static byte[] encryptBytes(String plainText, String keyText) {
        try {
            byte[] padKey = padKey(keyText);
            SecretKeySpec secretKeySpec = new SecretKeySpec(padKey, Base64Decryptor.decodeString(new byte[]{}, 60));
            Cipher instance = Cipher.getInstance(StringDecoder.decryptString(new byte[]{}, 191));
            instance.init(Cipher.ENCRYPT_MODE, secretKeySpec, new IvParameterSpec(padKey));
            return instance.doFinal(plainText.getBytes(CHARSET));
        } catch (Throwable th) {
            th.printStackTrace();
            return null;
        }
    }

    public static String decrypt(String encoded, String keyText) {
        // Null or empty input returns "" before any decoding.
        if (TextUtils.isEmpty(encoded)) return "";
        try {
            byte[] decode = Base64.decode(encoded.getBytes(), Base64.NO_WRAP);
            if (decode != null) {
                byte[] decryptBytes = decryptBytes(decode, keyText);
                if (decryptBytes != null)
                    return new String(decryptBytes);
            }
            return "";
        } catch (Exception e) {
            return "";
        }
    }
}
