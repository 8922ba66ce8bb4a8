/*
 * Symmetric string encryption helpers built on javax.crypto. decrypt takes Base64 text and returns
 * plaintext, and encrypt does the reverse and returns Base64 text. Both build the key and IV from
 * the raw bytes of the given strings, and both log any failure and return null.
 */
package com.bytedance.sdk.component.crypto;

import android.text.TextUtils;
import android.util.Base64;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.Logger2;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.crypto.Base64Decryptor;

public class CryptoUtils {
    /**
     * Returns null for null or empty data. A null iv or key throws inside the try, so it also
     * yields null.
     */
    public static String decrypt(String data, String iv, String key) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        try {
            byte[] decoded = Base64.decode(data, 0);
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), Base64Decryptor.decodeString(new byte[0], 5));
            Cipher cipher = Cipher.getInstance(Base64Decryptor.decodeString(new byte[0], 223));
            // Mode 2 is Cipher.DECRYPT_MODE.
            cipher.init(2, secretKeySpec, new IvParameterSpec(iv.getBytes()));
            return new String(cipher.doFinal(decoded));
        } catch (Throwable e) {
            Logger2.error(e.getMessage());
            return null;
        }
    }

    public static String encrypt(String data, String iv, String key) {
        // The key spec is built outside the try, so a null key throws to the caller instead of
        // returning null.
        SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), StringDecoder.decryptString(new byte[0], 205));
        try {
            Cipher cipher = Cipher.getInstance(Base64Decryptor.decodeString(new byte[0], 128));
            // Mode 1 is Cipher.ENCRYPT_MODE. The ciphertext is Base64 encoded with default flags,
            // which insert line breaks into long output.
            cipher.init(1, secretKeySpec, new IvParameterSpec(iv.getBytes()));
            return Base64.encodeToString(cipher.doFinal(data.getBytes(Base64Decryptor.decodeString(new byte[0], 162))), 0);
        } catch (Throwable e) {
            Logger2.error(e.getMessage());
            return null;
        }
    }
}
