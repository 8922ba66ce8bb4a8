/*
 * Checks a plugin file against a Base64 signature. The signature is decrypted with a public key
 * embedded in the code, and the resulting text must equal the file's digest from FileDigest. The
 * key is parsed once, when the singleton is created; if parsing fails, every verification returns
 * false.
 */
package com.qq.e.comm.managers.plugin;

import android.text.TextUtils;
import android.util.Base64;

import com.strings.codec.runtime.StringDecoder;

import java.io.File;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import FormatPackage.ParamBuilder.StringBuilderHelper;
import app.crypto.Base64Decryptor;

public class PluginSignatureVerifier {
    public static final byte[] TRANSFORMATION_BYTES = {};
    public PublicKey publicKey;
    public final boolean keyLoaded;

    /**
     * Any Throwable from key parsing is swallowed, and keyLoaded records whether a key is
     * available.
     */
    public PluginSignatureVerifier() {
        PublicKey k = null;
        boolean ok = false;
        try {
            k = parsePublicKey(StringDecoder.decode(new byte[]{}, 48));
            ok = true;
        } catch (Throwable ignored) {
        }
        this.publicKey = k;
        this.keyLoaded = ok;
    }

    public static PluginSignatureVerifier getInstance() {
        // InstanceHolder is initialized on the first call, so the key is parsed once; JVM class
        // initialization makes this thread-safe without locking.
        return PluginSignatureVerifier.InstanceHolder.instance;
    }

    /**
     * Returns true only when the signature decrypts to text that equals expectedDigest after
     * trimming surrounding whitespace.
     */
    public boolean verify(String signatureBase64, String expectedDigest) {
        if (TextUtils.isEmpty(expectedDigest)) {
            return false;
        }
        if (!keyLoaded) {
            return false;
        }
        String result = null;
        if (publicKey != null) {
            // Base64.decode sits outside the try, so malformed input throws
            // IllegalArgumentException to the caller rather than returning false.
            byte[] sigBytes = Base64.decode(signatureBase64, Base64.DEFAULT);
            try {
                Cipher cipher = Cipher.getInstance(
                        new String(TRANSFORMATION_BYTES, StringDecoder.decode(new byte[]{}, 125)));
                cipher.init(Cipher.DECRYPT_MODE, publicKey);
                // Any cipher error leaves result null, and since expectedDigest is non-empty here,
                // the comparison then fails.
                byte[] out = cipher.doFinal(sigBytes);
                result = new String(out, Base64Decryptor.decrypt(new byte[]{}, 230)).trim();
            } catch (Throwable ignored) {
            }
        }
        boolean ok = expectedDigest.equals(result);
        StringBuilder logSb = new StringBuilder();
        StringBuilderHelper.appendBoolean(new byte[]{}, 137, logSb, ok);
        StringBuilderHelper.appendString(new byte[]{}, 97, logSb, expectedDigest);
        StringBuilderHelper.appendFinalString(new byte[]{}, 109, logSb, result);
        return ok;
    }

    /**
     * A missing file fails early; an unreadable one yields an empty digest, which verify rejects.
     */
    public boolean verifyFile(String signatureBase64, File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        return verify(signatureBase64, FileDigest.digestOfFile(file));
    }

    /**
     * Only the three listed exceptions are rewrapped with a fixed message; others propagate
     * unchanged to the constructor, which swallows them.
     */
    public final PublicKey parsePublicKey(String base64Key) throws Exception {
        try {
            // The decoded bytes must form an X.509 SubjectPublicKeyInfo structure, as
            // X509EncodedKeySpec requires.
            byte[] keyBytes = Base64.decode(base64Key, Base64.DEFAULT);
            KeyFactory keyFactory = KeyFactory.getInstance(Base64Decryptor.decrypt(new byte[]{}, 179));
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
            return keyFactory.generatePublic(keySpec);
        } catch (NoSuchAlgorithmException e) {
            throw new Exception(Base64Decryptor.decrypt(new byte[]{}, 123));
        } catch (InvalidKeySpecException e) {
            throw new Exception(StringDecoder.decode(new byte[]{}, 34));
        } catch (NullPointerException e) {
            throw new Exception(Base64Decryptor.decrypt(new byte[]{}, 59));
        }
    }

    /**
     * Construction is delayed until getInstance first reads instance.
     */
    public static final class InstanceHolder {
        public static final PluginSignatureVerifier instance = new PluginSignatureVerifier();
    }
}
