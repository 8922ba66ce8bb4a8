/*
 * Provides one shared set of session credentials: a random IV and key, plus both joined and
 * encrypted under a public key parsed from a Base64 X.509 string. getCredentials returns the
 * cached set or builds it with generateCredentials, which calls encryptPayload; that parses the
 * key once through getPublicKey and createPublicKey and encrypts with rsaEncrypt. The encrypted
 * form, Base64 without line breaks, lets a holder of the matching private key recover the IV and
 * key.
 */
package com.bytedance.sdk.openadsdk.secure;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.strings.codec.runtime.StringDecoder;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import app.crypto.Base64Decryptor;

public class RsaKeyProvider {

    private static String encodedKeyText = Base64Decryptor.decodeString(new byte[]{}, 234);

    /**
     * Read only when the key is first parsed; later changes do not reach the cached publicKey.
     */
    public static String publicKeyBase64 = Base64Decryptor.decodeString(new byte[]{}, 217);

    private PublicKey publicKey = null;

    /**
     * Once set, the same credentials are returned to every caller, so SecureBroadcaster reuses one
     * key and IV for every message.
     */
    private Credentials cachedCredentials;

    private static volatile RsaKeyProvider instance;

    private RsaKeyProvider() {

    }

    public static RsaKeyProvider getInstance() {
        if (instance == null) {
            synchronized (RsaKeyProvider.class) {
                if (instance == null) {
                    instance = new RsaKeyProvider();
                }
            }
        }
        return instance;
    }

    /**
     * Encrypts in a single doFinal call, so the data must fit what the cipher accepts in one
     * operation for this key, or it throws.
     */
    private byte[] rsaEncrypt(PublicKey publicKey, byte[] data) throws InvalidKeyException, NoSuchPaddingException, NoSuchAlgorithmException, IllegalBlockSizeException, BadPaddingException {
        final Cipher cipher = Cipher.getInstance(Base64Decryptor.decodeString(new byte[]{}, 210));
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        return cipher.doFinal(data);
    }

    public Credentials getCredentials(Context context) {

        // Reads the field once into a local so the null check and the return see the same value
        // without taking the lock.
        final Credentials cred = cachedCredentials;
        if (cred != null) {
            return cred;
        }

        synchronized (this) {
            return cachedCredentials = generateCredentials(context);
        }
    }

    // Random IV and key, with both RSA-encrypted under the public key (up to three tries).
    private Credentials generateCredentials(Context context) {

        Credentials cred = new Credentials();
        cred.iv = AesEncryptor.generateRandomString();
        cred.key = AesEncryptor.generateRandomString();

        final String payload = cred.iv + Base64Decryptor.decodeString(new byte[]{}, 132) + cred.key;

        // attempts runs 2, 1, 0, giving three tries; the loop stops once encryptedKey is
        // non-empty, and if all three fail the credentials are still returned with encryptedKey as
        // this method found it.
        int attempts = 2;
        while (attempts >= 0) {
            final byte[] encrypted = encryptPayload(context, payload);
            if (encrypted != null && encrypted.length > 0) {
                cred.encryptedKey = Base64.encodeToString(encrypted, Base64.NO_WRAP);
            }

            if (!TextUtils.isEmpty(cred.encryptedKey)) {
                break;
            }
            attempts--;
        }

        return cred;
    }

    private byte[] encryptPayload(Context context, String payload) {
        try {
            final PublicKey key = getPublicKey(context);
            return rsaEncrypt(key, payload.getBytes());
        } catch (Exception e) {
            return null;
        }
    }

    private PublicKey getPublicKey(Context context) throws InvalidKeySpecException, NoSuchAlgorithmException {
        if (publicKey == null) {
            publicKey = createPublicKey(context);
        }
        return publicKey;
    }

    private PublicKey createPublicKey(Context context) throws InvalidKeySpecException, NoSuchAlgorithmException {
        byte[] keyBytes = Base64.decode(publicKeyBase64, Base64.NO_WRAP);
        X509EncodedKeySpec spec = new X509EncodedKeySpec(keyBytes);
        KeyFactory publicKeyFactory = KeyFactory.getInstance(StringDecoder.decryptString(new byte[]{}, 249));
        return publicKeyFactory.generatePublic(spec);
    }

}
