/*
 * Static crypto helpers for building signed requests: a keyed MAC signature over a UTF-8 string,
 * public-key encryption of bytes with a Base64 X.509 public key, and a symmetric cipher with a
 * fixed IV that either encrypts or decrypts. Algorithm and transformation names are decoded at
 * runtime by Base64Decryptor and StringDecoder. Output bytes become text through
 * HashUtil.encodeBytes. On failure the first two methods return null and the symmetric one returns
 * an empty string.
 */
package com.bytedance.sdk.openadsdk.core.network;

import android.util.Base64;

import com.strings.codec.runtime.StringDecoder;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.crypto.Base64Decryptor;

import com.bytedance.sdk.component.utils.HashUtil;

public class CryptoUtils {
    /**
     * Built once at class load using the platform default charset, then reused by every
     * symmetricCrypt call in both directions, so a decryption only succeeds with the same IV that
     * encrypted the data.
     */
    private static final byte[] iv = Base64Decryptor.decodeString(new byte[]{},231).getBytes();

    public static String macSign(String data, String key) {
        try {
            // 将字符串密钥转为字节数组
            byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
            // 创建密钥规范
            SecretKeySpec secretKey = new SecretKeySpec(
                    keyBytes,
                    Base64Decryptor.decodeString(new byte[]{},134)
            );
            // 获取Mac实例并初始化
            Mac mac = Mac.getInstance(Base64Decryptor.decodeString(new byte[]{},187));
            mac.init(secretKey);
            // 计算签名值
            byte[] signData = mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
            // 编码为字符串并返回
            return HashUtil.encodeBytes(signData);
            
        } catch (NoSuchAlgorithmException | InvalidKeyException e) {
            e.printStackTrace();
            return null;
        }
    }
    
    public static String rsaEncrypt(byte[] data, String base64PublicKey) {
        try {
            // 1. Base64解码得到DER格式公钥字节数组
            byte[] keyBytes = Base64.decode(base64PublicKey, Base64.DEFAULT);
            // 2. 创建X.509密钥规范（匹配DER格式）
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);

            // 3. 获取RSA密钥工厂并生成公钥
            KeyFactory keyFactory = KeyFactory.getInstance(StringDecoder.decryptString(new byte[]{},168));
            // The cast fails for a non-RSA key; that failure, bad Base64, and data too long for
            // the key all land in the catch below and give null.
            RSAPublicKey publicKey = (RSAPublicKey)keyFactory.generatePublic(keySpec);

            // 4. 初始化加密器
            Cipher cipher = Cipher.getInstance(Base64Decryptor.decodeString(new byte[]{},225));
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            byte[] encryptedBytes = cipher.doFinal(data);
            // 5. 编码为字符串
            return HashUtil.encodeBytes(encryptedBytes);
        } catch (Exception e) {
            return null;
        }
    }
 
    public static String symmetricCrypt(boolean encrypt, byte[] dataByte, String key) {
        // The key uses the platform default charset, and its byte length must suit the cipher or
        // init throws and "" is returned.
        byte[] bytes = key.getBytes();
        byte[] sessionKeyEnc;
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(bytes, Base64Decryptor.decodeString(new byte[]{},52));
            Cipher cipher = Cipher.getInstance(Base64Decryptor.decodeString(new byte[]{},10));
            IvParameterSpec keySpec = new IvParameterSpec(iv);
            if (encrypt) {
                cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, keySpec);
            } else {
                cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, keySpec);
            }
            sessionKeyEnc = cipher.doFinal(dataByte);
            // Encrypted bytes go through HashUtil.encodeBytes, while decrypted bytes become a
            // string in the platform default charset.
            if (encrypt) {
                return HashUtil.encodeBytes(sessionKeyEnc);
            }
            return new String(sessionKeyEnc);
        } catch (Exception e) {
            return "";
        }
    }
}
