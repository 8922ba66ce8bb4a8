/*
 * Computes digests of a file's bytes or a string's encoded bytes with MessageDigest and turns the
 * digest bytes into text, two table entries per byte. digestOfFile produces the value that
 * PluginSignatureVerifier.verifyFile compares against the decrypted signature.
 */
package com.qq.e.comm.managers.plugin;

import com.strings.codec.runtime.StringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;

import app.crypto.Base64Decryptor;

public class FileDigest {

    // 按半字节（0-15）索引的字符表
    public static final String[] NIBBLE_TABLE = {
        Base64Decryptor.decrypt(new byte[]{}, 7), Base64Decryptor.decrypt(new byte[]{}, 125), StringDecoder.decode(new byte[]{-126}, 38), StringDecoder.decode(new byte[]{-125}, 102),
        StringDecoder.decode(new byte[]{4}, 118), Base64Decryptor.decrypt(new byte[]{}, 104), Base64Decryptor.decrypt(new byte[]{}, 164), StringDecoder.decode(new byte[]{55}, 208),
        Base64Decryptor.decrypt(new byte[]{}, 38), StringDecoder.decode(new byte[]{23}, 199), Base64Decryptor.decrypt(new byte[]{}, 26), StringDecoder.decode(new byte[]{82}, 54),
        StringDecoder.decode(new byte[]{-29}, 100), Base64Decryptor.decrypt(new byte[]{}, 39), StringDecoder.decode(new byte[]{-107}, 94), Base64Decryptor.decrypt(new byte[]{}, 86)
    };

    public static String encodeBytes(byte[] b) {
        StringBuffer resultSb = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            // Java bytes are signed; adding 256 to negatives maps them into 0..255. For example,
            // -1 becomes 255, giving nibbles 15 and 15.
            int n = b[i];
            if (n < 0) {
                n = 256 + n;
            }
            // For n = 42, d1 = 2 and d2 = 10, so entries 2 and 10 are appended in that order.
            int d1 = n / 16;
            int d2 = n % 16;
            resultSb.append(NIBBLE_TABLE[d1] + NIBBLE_TABLE[d2]);
        }
        return resultSb.toString();
    }

    public static String digestOfFile(File file) {
        // A null or missing file yields an empty string, as does any read or digest error;
        // PluginSignatureVerifier.verify rejects an empty digest.
        if (file == null || !file.exists()) return "";
        FileInputStream in = null;
        try {
            MessageDigest digest = MessageDigest.getInstance(Base64Decryptor.decrypt(new byte[]{}, 2));
            in = new FileInputStream(file);
            byte[] buffer = new byte[16384];
            int len;
            // The file is fed in 16 KB chunks, so it is never held in memory whole; an empty file
            // digests zero bytes.
            while ((len = in.read(buffer)) > 0) {
                digest.update(buffer, 0, len);
            }
            String digestText = encodeBytes(digest.digest());
            return digestText;
        } catch (Exception e) {
            return "";
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignore) {
                }
            }
        }
    }

    public static String digestOfString(String text) {
        try {
            text = new String(text);
            MessageDigest digest = MessageDigest.getInstance(Base64Decryptor.decrypt(new byte[]{}, 26));
            byte[] bytes = text.getBytes(Base64Decryptor.decrypt(new byte[]{}, 177));
            digest.update(bytes);
            // If the digest or charset lookup throws, the input text is returned unchanged instead
            // of a digest.
            text = encodeBytes(digest.digest());
        } catch (Exception e) {
        }
        return text;
    }
}
