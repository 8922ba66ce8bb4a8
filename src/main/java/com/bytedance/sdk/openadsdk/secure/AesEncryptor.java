/*
 * Produces random strings from a fixed 62-character alphabet and encrypts text with a symmetric
 * cipher whose key and IV come from plain strings, returning Base64 text. RsaKeyProvider uses
 * generateRandomString for its IV and key, and SecureBroadcaster passes them to encryptAes.
 */
package com.bytedance.sdk.openadsdk.secure;

import android.util.Base64;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.Logger2;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.crypto.Base64Decryptor;

public class AesEncryptor {


    public static String generateRandomString() {
        return generateRandomString(16);
    }

    /**
     * Each of the length characters is picked by a SecureRandom index in 0..61 into the decoded
     * alphabet, so that alphabet must hold at least 62 characters; a length of 0 or less gives an
     * empty string.
     */
    public static String generateRandomString(int length) {
        String str = StringDecoder.decryptString(new byte[]{}, 35);
        Random random = new SecureRandom();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            int number = random.nextInt(62);
            sb.append(str.charAt(number));
        }
        return sb.toString();
    }

    public static String encryptAes(String keyText, String ivText, String inputText) {
        try {
            final IvParameterSpec iv = new IvParameterSpec(ivText.getBytes(StandardCharsets.UTF_8));
            final SecretKeySpec newKey = new SecretKeySpec(keyText.getBytes(StandardCharsets.UTF_8), Base64Decryptor.decodeString(new byte[]{}, 211));
            final Cipher cipher = Cipher.getInstance(Base64Decryptor.decodeString(new byte[]{}, 148));
            cipher.init(Cipher.ENCRYPT_MODE, newKey, iv);
            // Key and IV are UTF-8 bytes but the input uses the platform default charset; any
            // failure, null arguments included, is logged and yields null.
            byte[] encrypted = cipher.doFinal(inputText.getBytes());
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            Logger2.logError(StringDecoder.decryptString(new byte[]{}, 104), StringDecoder.decryptString(new byte[]{}, 159), e);
        }
        return null;
    }


}
