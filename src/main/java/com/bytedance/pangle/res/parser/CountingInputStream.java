/*
 * Wraps an input stream and keeps a running total of the bytes consumed by reads and skips. The
 * total can be read as a long or, when it fits, as an int.
 */
package com.bytedance.pangle.res.parser;

import java.io.IOException;
import java.io.InputStream;

import app.crypto.builder.codec.BuilderDecryptor;
import app.crypto.Base64Decryptor;

public class CountingInputStream extends TrackingInputStream {
    private long count;

    public CountingInputStream(InputStream inputStream) {
        super(inputStream);
    }

    public synchronized long getCount() {
        return count;
    }

    @Override
    public synchronized long skip(long length) throws IOException {
        long skip = super.skip(length);
        // Adds the number of bytes actually skipped, which may be less than requested.
        count += skip;
        return skip;
    }

    @Override
    public synchronized void onRead(int n) {
        // -1 marks end of stream and must not lower the total.
        if (n != -1) {
            count += n;
        }
    }

    public int toIntCount() {
        long count = getCount();
        // Counts above Integer.MAX_VALUE would wrap on a cast, so they raise ArithmeticException
        // instead.
        if (count <= Integer.MAX_VALUE) {
            return (int) count;
        } else {
            String prefix = Base64Decryptor.decodeString(new byte[]{}, 78);
            StringBuilder builder = new StringBuilder(prefix).append(count);
            String message = BuilderDecryptor.decryptAppend(new byte[]{}, 71, builder);
            throw new ArithmeticException(message);
        }
    }
}
