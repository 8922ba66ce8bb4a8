/*
 * Pairs symmetric encryption and decryption through javax.crypto with GZip compression and
 * decompression of byte arrays. Both cipher directions go through doCipher, which builds a
 * SecretKeySpec and a Cipher from fixed algorithm names and turns any exception into an empty
 * array instead of throwing. gzip and gunzip wrap their input in an in-memory stream, copy it
 * through a GZip stream in 1024-byte chunks and return the collected bytes, letting IOException
 * reach the caller.
 */
package com.kwad.sdk.core.crypto;

import com.strings.codec.runtime.StringDecoder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import com.kwad.sdk.crash.utils.CloseableUtils;

import app.crypto.Base64Decryptor;

/**
 * 加密与 GZip 压缩的静态工具集。
 */
public final class GzipCipherUtils {

    /**
     * Charset used by decrypt to turn its key string into bytes.
     */
    public static final Charset UTF_8 = Charset.forName(StringDecoder.decryptString(new byte[]{}, 10));

    /**
     * 加解密核心实现，出错时返回空数组。
     *
     * @param cipherMode Cipher.ENCRYPT_MODE 或 Cipher.DECRYPT_MODE
     */
    private static byte[] doCipher(byte[] keyBytes, byte[] data, int cipherMode) {
        try {
            // The key bytes are used as given; a key the algorithm rejects, like any other cipher
            // failure, ends in the catch with an empty result.
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, StringDecoder.decryptString(new byte[]{}, 30));
            Cipher cipher = Cipher.getInstance(Base64Decryptor.decodeString(new byte[]{}, 2));
            cipher.init(cipherMode, keySpec);
            // doFinal processes the whole array in one call, so input and output are both held
            // fully in memory.
            return cipher.doFinal(data);
        } catch (Exception e) {
            // An empty array signals failure; if it is then passed to gunzip, GZIPInputStream
            // fails on the missing header with an IOException.
            return new byte[0];
        }
    }

    /**
     * GZip 压缩字节数组。
     */
    public static byte[] gzip(byte[] original) throws IOException {
        ByteArrayInputStream bais = null;
        ByteArrayOutputStream baos = null;
        try {
            bais = new ByteArrayInputStream(original);
            baos = new ByteArrayOutputStream();
            gzipStream(bais, baos);
            // The bytes are complete here because gzipStream has already called finish, which
            // writes the GZip trailer.
            byte[] result = baos.toByteArray();
            baos.flush();
            return result;
        } finally {
            CloseableUtils.closeQuietly(baos);
            CloseableUtils.closeQuietly(bais);
        }
    }

    private static void gzipStream(InputStream input, OutputStream output) throws IOException {
        GZIPOutputStream gzipOut = null;
        try {
            gzipOut = new GZIPOutputStream(output);
            byte[] buffer = new byte[1024];
            int readLen;
            while ((readLen = input.read(buffer, 0, buffer.length)) != -1) {
                gzipOut.write(buffer, 0, readLen);
            }
            // finish writes the remaining deflated data and the GZip trailer into output before
            // the caller reads it.
            gzipOut.finish();
            gzipOut.flush();
        } finally {
            // Closing the GZip stream also closes the wrapped output; closing a
            // ByteArrayOutputStream has no effect, so gzip can still read its bytes afterwards.
            CloseableUtils.closeQuietly(gzipOut);
        }
    }

    /**
     * 加密。
     */
    public static byte[] encrypt(byte[] keyBytes, byte[] plainData) {
        // Mode 1 is Cipher.ENCRYPT_MODE; the key arrives as raw bytes, unlike decrypt, which takes
        // a string.
        return doCipher(keyBytes, plainData, 1);
    }

    /**
     * 将 GZip 输入流解压到输出流。
     */
    private static void gunzipStream(InputStream input, OutputStream output) throws IOException {
        GZIPInputStream gzipIn = null;
        try {
            // The constructor reads the GZip header at once, so input that is not GZip fails here
            // with an IOException before any copying.
            gzipIn = new GZIPInputStream(input);
            byte[] buffer = new byte[1024];
            int readLen;
            while ((readLen = gzipIn.read(buffer, 0, buffer.length)) != -1) {
                output.write(buffer, 0, readLen);
            }
        } finally {
            CloseableUtils.closeQuietly(gzipIn);
        }
    }

    /**
     * 解密。
     */
    public static byte[] decrypt(String keyString, byte[] ciphertextData) {
        // The key string is encoded with UTF_8 and mode 2 is Cipher.DECRYPT_MODE; a failure gives
        // an empty array, not an exception.
        byte[] keyBytes = keyString.getBytes(UTF_8);
        return doCipher(keyBytes, ciphertextData, 2);
    }

    /**
     * GZip 解压字节数组。
     */
    public static byte[] gunzip(byte[] compressedData) throws IOException {
        ByteArrayInputStream bais = null;
        ByteArrayOutputStream baos = null;
        try {
            bais = new ByteArrayInputStream(compressedData);
            baos = new ByteArrayOutputStream();
            gunzipStream(bais, baos);
            byte[] result = baos.toByteArray();
            baos.flush();
            return result;
        } finally {
            CloseableUtils.closeQuietly(baos);
            CloseableUtils.closeQuietly(bais);
        }
    }
}
