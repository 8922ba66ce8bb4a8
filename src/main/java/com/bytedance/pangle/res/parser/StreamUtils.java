/*
 * Reads a requested number of bytes from a stream into part of an array, and fails with an
 * EOFException when the stream runs out first. readUpTo calls read repeatedly until the count is
 * reached or the stream ends, and readFullyAt and readFully build on it to demand the full count.
 * The null and range checks run before any byte is read.
 */
package com.bytedance.pangle.res.parser;

import com.strings.codec.runtime.StringDecoder;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

import app.crypto.Base64Decryptor;
import app.crypto.text.concat.StringConcat;

public final class StreamUtils {
    /**
     * Returns fewer than len bytes only when the stream ends first. For example, with len 10 and
     * only 4 bytes left, it returns 4. With len 0 the loop never runs and it returns 0 without
     * reading.
     */
    public static int readUpTo(InputStream in, byte[] b, int off, int len) throws IOException {
        checkNotNull(in);
        checkNotNull(b);
        if (len < 0) {
            throw new IndexOutOfBoundsException(String.format(Base64Decryptor.decrypt(new byte[]{}, 133), len));
        }
        // end is off + len, so a range that goes past b.length fails here, before the stream is
        // touched.
        checkRange(off, off + len, b.length);
        int total = 0;
        while (total < len) {
            int result = in.read(b, off + total, len - total);
            if (result == -1) {
                break;
            }
            total += result;
        }
        return total;
    }

    /**
     * An empty range (start == end) and a range that ends exactly at size both pass.
     */
    public static void checkRange(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException("" + start + end + size);
        }
    }

    public static void readFully(InputStream in, byte[] b) throws IOException {
        readFullyAt(in, b, 0, b.length);
    }

    public static void readFullyAt(InputStream in, byte[] b, int off, int len) throws IOException {
        // On a short read the stream has still advanced by the bytes that were read, and b holds
        // them when the exception is thrown.
        int read = readUpTo(in, b, off, len);
        if (read != len) {
            StringBuilder message = new StringBuilder(StringDecoder.decode(new byte[]{}, 91));
            message.append(read);
            StringConcat.appendDecodedAndInt(new byte[]{}, 167, message, len);
            throw new EOFException(StringConcat.appendDecodedAndBuild(new byte[]{}, 174, message));
        }
    }

    /**
     * Returns its argument so it can be used inline, and throws NullPointerException for null.
     */
    public static <T> T checkNotNull(T t) {
        return Objects.requireNonNull(t);
    }
}
