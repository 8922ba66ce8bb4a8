/*
 * Exposes a bounded window of a FileChannel, starting at offset and covering length bytes, as a
 * ReadableSlice. subSlice and slice create nested windows whose offsets are relative to this one.
 * read allocates a heap buffer and fills it through readFully. readFully sets the channel position
 * and reads while holding a lock on the channel, so slices sharing one channel do not interleave
 * position and read calls. checkBounds is the common guard run against size() before subSlice or
 * readFully touches the channel.
 */
package com.bytedance.sdk.component.panglearmor.apkinfo;

import com.strings.codec.runtime.StringDecoder;
import app.crypto.Base64Decryptor;
import FormatPackage.ParamBuilder.StringBuilderHelper;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public class FileChannelSlice implements ReadableSlice {
    /**
     * Several slices can share this channel, which is why readFully synchronizes on it.
     */
    private final FileChannel channel;
    private final long offset;
    private final long length;

    /**
     * Only negative values are rejected here; the window is checked against the data only later,
     * through checkBounds.
     */
    public FileChannelSlice(FileChannel channel, long offset, long length) {
        if (offset < 0){
            final String message = Base64Decryptor.decodeString(new byte[]{}, 238);
            throw new IndexOutOfBoundsException(message.concat(String.valueOf(length)));
        }
        if (length < 0){
            final String message = StringDecoder.decryptString(new byte[]{}, 33);
            throw new IndexOutOfBoundsException(message.concat(String.valueOf(length)));
        }

        this.channel = channel;
        this.offset = offset;
        this.length = length;
    }

    public FileChannelSlice subSlice(long offset, long length) {
        long size = size();
        checkBounds(offset, length, size);

        // When the request covers the whole slice, this same instance is returned instead of a new
        // one.
        if (offset == 0 && length == size) {
            return this;
        }

        // The relative offset is added to this slice's start: a slice at 100 with length 50, asked
        // for subSlice(10, 20), covers absolute bytes 110 to 129.
        return new FileChannelSlice(channel, this.offset + offset, length);
    }

    @Override
    public ReadableSlice slice(long offset, long length) {
        return subSlice(offset, length);
    }

    @Override
    public long size() {
        long size = length;

        if (size == -1) {
            size = 0;
            try {
                size = channel.size();
            } catch (IOException ignore) {
                /* ignore */
            }
        }

        return size;
    }

    public void readFully(long position, int length, ByteBuffer buffer)
        throws IOException {
        checkBounds(position, length, size());
        if (length == 0) {
            return;
        }
        // The capacity check happens before any read, so a buffer that is too small is left
        // untouched.
        if (length > buffer.remaining()) {
            throw new BufferOverflowException();
        }

        long curOffset = offset + position;
        // The caller's limit is saved and restored in finally, so it survives an IOException as
        // well.
        int origLimit = buffer.limit();
        try {
            // restrict the buffer so that exactly length bytes are read into it
            ((Buffer) buffer).limit(buffer.position() + length);
            // FileChannel.read can return fewer bytes than requested, so reading repeats until
            // length reaches zero.
            while (length > 0) {
                synchronized (channel) {
                    // The position is set again on each pass inside the lock because another slice
                    // may have moved it in between.
                    channel.position(curOffset);
                    int bytesRead = channel.read(buffer);
                    curOffset += bytesRead;
                    length -= bytesRead;
                }
            }
        } finally {
            ((Buffer) buffer).limit(origLimit);
        }
    }

    @Override
    public ByteBuffer read(long offset, int length) throws IOException {
        if (length < 0){
            final String message = StringDecoder.decryptString(new byte[]{}, 126);
            throw new IndexOutOfBoundsException(message.concat(String.valueOf(length)));
        }
        // After the fill, flip sets the limit to length and the position to 0, so the returned
        // buffer is ready to be read.
        ByteBuffer buffer = ByteBuffer.allocate(length);
        readFully(offset, length, buffer);
        ((Buffer) buffer).flip();

        return buffer;
    }

    private static void checkBounds(long offset, long length, long size)
        throws IndexOutOfBoundsException {
        if (offset < 0L){
            final String message = StringDecoder.decryptString(new byte[]{}, 25);
            throw new IndexOutOfBoundsException(message.concat(String.valueOf(offset)));
        }
        if (length < 0L){
            final String message = StringDecoder.decryptString(new byte[]{}, 98);
            throw new IndexOutOfBoundsException(message.concat(String.valueOf(length)));
        }
        // An offset equal to size passes, which allows a zero-length read at the very end.
        if (offset > size) {
            final String message = StringDecoder.decryptString(new byte[]{}, 48);
            StringBuilder builder = new StringBuilder(message).append(offset);
            StringBuilderHelper.formatTime(new byte[]{}, 7, (builder), size);
            final String fullMessage = StringBuilderHelper.buildString(new byte[]{}, 114, (builder));
            throw new IndexOutOfBoundsException(fullMessage);
        }

        // Two non-negative longs can wrap to a negative sum, for example an offset of
        // Long.MAX_VALUE with a length of 1, so this test catches overflow.
        long endOffset = offset + length;
        if (endOffset < offset) {
            final String message = StringDecoder.decryptString(new byte[]{}, 87);
            StringBuilder builder = new StringBuilder(message).append(offset);
            StringBuilderHelper.appendPart(new byte[]{}, 143, (builder), length);
            final String fullMessage = StringBuilderHelper.buildString(new byte[]{}, 121, (builder));
            throw new IndexOutOfBoundsException(fullMessage);
        }
        // The end is exclusive: with a size of 100, offset 90 and length 10 pass, but length 11
        // throws.
        if (endOffset > size) {
            final String message = Base64Decryptor.decodeString(new byte[]{}, 86);
            StringBuilder builder = new StringBuilder(message).append(offset);
            StringBuilderHelper.appendPart(new byte[]{}, 104, (builder), length);
            StringBuilderHelper.formatTime(new byte[]{}, 166, (builder), size);
            final String fullMessage = StringBuilderHelper.buildString(new byte[]{}, 59, (builder));
            throw new IndexOutOfBoundsException(fullMessage);
        }
    }
}
