/*
 * Reads lines from a byte stream through its own buffer, treating \n or \r\n as the line end. It
 * closes the stream along with itself. readLine and close both lock on the stream object. close
 * nulls the buffer, and any later readLine call detects that and throws. hasReachedEof turns true
 * once a refill inside a line spanning buffers hits end of stream.
 */
package com.bytedance.sdk.component.cache.disk;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

import app.crypto.Base64Decryptor;

public class LineReader implements Closeable {

    private final InputStream stream;

    private final Charset charset;

    private byte[] buf;

    private int pos;

    private int end;


    public LineReader(InputStream in, Charset charset) {
        this(in, 8192, charset);
    }


    /**
     * Refills from the start of buf. A read of -1 throws EOFException before pos and end change,
     * so their previous values remain.
     */
    private void fillBuffer() throws IOException {
        int result = stream.read(buf, 0, buf.length);
        if (result == -1)
            throw new EOFException();

        pos = 0;
        end = result;
    }


    public static Charset getCharset(LineReader lineReader) {
        return lineReader.charset;
    }

    /**
     * Closes this reader and the underlying InputStream
     * object.
     *
     * @throws IOException if an I/O error occurs.
     */
    @Override
    public void close() throws IOException {
        synchronized (stream) {
            if (buf != null) {
                buf = null;
                stream.close();
            }
        }
    }

    public boolean hasReachedEof() {
        return end == -1;
    }


    /**
     * A null stream or charset throws NullPointerException. Only a charset equal to
     * FileUtils.PRIMARY_CHARSET is accepted. capacity is the buffer length, which is 8192 from the
     * shorter constructor.
     */
    public LineReader(InputStream in, int capacity, Charset charset) {
        if (in == null || charset == null)
            throw null;

        if (capacity < 0)
            throw new IllegalArgumentException(Base64Decryptor.decodeString(new byte[]{
            }, 111));

        if (!charset.equals(FileUtils.PRIMARY_CHARSET))
            throw new IllegalArgumentException(Base64Decryptor.decodeString(new byte[]{
            }, 201));

        stream = in;
        this.charset = charset;
        buf = new byte[capacity];
    }


    public String readLine() throws IOException {
        synchronized (stream) {
            if (buf == null)
                throw new IOException(Base64Decryptor.decodeString(new byte[]{
                }, 218));


            if (pos >= end)
                fillBuffer();


            for (int i = pos; i != end; ++i) {
                if (buf[i] == '\n') {
                    // Drops a \r directly before the \n when it lies in the current buffer. For
                    // bytes "ab\r\n" at pos 0, i is 3, idx is 2, and the line is "ab".
                    int idx = (i != pos && buf[i - 1] == '\r') ? i - 1 : i;
                    String res = new String(buf, pos, idx - pos, charset.name());
                    pos = i + 1;
                    return res;
                }
            }


            // The line continues past this buffer, so its bytes are gathered here across refills.
            // toString strips one trailing \r, which covers a \r that ended the previous chunk.
            ByteArrayOutputStream out =
                    new ByteArrayOutputStream(end - pos + 80) {
                        @Override
                        public String toString() {
                            int len = count;
                            if (len > 0 && buf[len - 1] == '\r')
                                len--;

                            try {
                                return new String(buf, 0, len, getCharset(LineReader.this).name());
                            } catch (UnsupportedEncodingException e) {
                                throw new AssertionError(e);
                            }
                        }
                    };

            while (true) {
                out.write(buf, pos, end - pos);

                // Set before the refill so that if fillBuffer throws EOFException, end stays -1
                // and hasReachedEof returns true. The exception propagates and the gathered bytes
                // are not returned.
                end = -1;
                fillBuffer();


                for (int i = pos; i != end; ++i) {
                    if (buf[i] == '\n') {
                        if (i != pos)
                            out.write(buf, pos, i - pos);
                        pos = i + 1;
                        return out.toString();
                    }
                }
            }
        }
    }

}
