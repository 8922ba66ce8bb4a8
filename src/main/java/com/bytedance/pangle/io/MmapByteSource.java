/*
 * Exposes a fixed region of an open file as a byte source by memory-mapping requested slices on
 * demand. Each readInto call maps a page-aligned window that covers the slice. It wraps the mapped
 * address in a direct ByteBuffer through a reflectively looked-up constructor chosen by platform
 * version, hands that buffer to the consumer, then unmaps the window. The region's start and size
 * are set at construction, and reads address bytes relative to that start.
 */
package com.bytedance.pangle.io;

import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.pangle.util.AndroidVersion;
import com.bytedance.pangle.util.FieldUtils;
import com.bytedance.sdk.openadsdk.api.ErrorReporter;

import java.io.FileDescriptor;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.security.DigestException;

public class MmapByteSource implements ByteSource {

    /**
     * Queried once when the class loads; mmap file offsets must be multiples of this value.
     */
    private static final long pageSize = Os.sysconf(OsConstants._SC_PAGESIZE);

    private final FileDescriptor fd;

    /**
     * Start of the region within the file; offsets passed to readInto are added to it.
     */
    private final long offset;

    private final long length;

    public MmapByteSource(FileDescriptor fd, long offset, long length) {
        this.fd = fd;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public long getLength() {
        return length;
    }

    @Override
    public void readInto(BufferConsumer consumer, long offset, int length) throws IOException, DigestException {
        // Converts the region-relative offset into an offset within the whole file.
        long absoluteOffset = this.offset + offset;

        // mmap requires a page-aligned file offset
        long alignedOffset = (absoluteOffset / pageSize) * pageSize;
        // Example: with pageSize 4096 and absoluteOffset 10000, alignedOffset is 8192 and the
        // delta is 1808.
        int alignedOffsetToActualOffsetDelta = (int) (absoluteOffset - alignedOffset);

        // The mapping is lengthened by the delta so it still reaches the last requested byte;
        // length 500 with delta 1808 maps 2308 bytes.
        long alignedByteBufferLength = length + alignedOffsetToActualOffsetDelta;

        long mmapPtr = 0;
        try {
            int mmapFlags = 0;
            if (AndroidVersion.supportsExtraMapFlag()) {
                try {
                    Field extraFlagField = OsConstants.class.getField(StringDecoder.decryptString(new byte[]{}, 1));
                    // If the optional flag cannot be read, the error is reported and mapping
                    // continues without that flag.
                    mmapFlags |= (int) FieldUtils.readField(extraFlagField, null);
                } catch (Exception e) {
                    ErrorReporter.report(e);
                }
            }
            mmapFlags |= OsConstants.MAP_SHARED;
            // Read-only shared mapping that starts at the aligned offset, not the requested one.
            mmapPtr = Os.mmap(0 /* addr */, alignedByteBufferLength, OsConstants.PROT_READ, mmapFlags, fd, alignedOffset);
            // Wrap the mapped memory in a ByteBuffer through a hidden constructor
            ByteBuffer directByteBuffer = null;
            if (!AndroidVersion.usesExtendedBufferConstructor()) {
                try {
                    final Class<?> bufferClass = Class.forName(StringDecoder.decryptString(new byte[]{}, 109));
                    final Constructor<?> constructor =
                            bufferClass.getDeclaredConstructor(long.class, int.class);
                    if (constructor != null) {
                        constructor.setAccessible(true);
                        // The buffer starts delta bytes into the mapping, so position 0 is the
                        // first requested byte and its capacity is exactly length.
                        directByteBuffer = (ByteBuffer) constructor.newInstance(mmapPtr + alignedOffsetToActualOffsetDelta,
                                length);
                    }
                } catch (Exception e) {
                    ErrorReporter.report(e);
                }
            } else {
                try {
                    final Class<?> bufferClass = Class.forName(StringDecoder.decryptString(new byte[]{}, 134));
                    Constructor<?> constructor = bufferClass.getConstructor(
                            int.class, long.class, FileDescriptor.class, Runnable.class, boolean.class);

                    if (constructor == null) {
                        constructor = bufferClass.getDeclaredConstructor(
                                int.class, long.class, FileDescriptor.class, Runnable.class, boolean.class);
                    }
                    if (constructor != null) {
                        constructor.setAccessible(true);
                        directByteBuffer = (ByteBuffer) constructor.newInstance(
                                length, mmapPtr + alignedOffsetToActualOffsetDelta, fd,
                                null, true);
                    }
                } catch (Exception e) {
                    ErrorReporter.report(e);
                }
            }
            // The buffer is only usable during this call, because the mapping is released in the
            // finally block once the consumer returns.
            consumer.consume(directByteBuffer);
        } catch (ErrnoException e) {
            // A failed mmap becomes an IOException whose message includes the length that was
            // being mapped.
            throw new IOException(
                    new StringBuilder(StringDecoder.decryptString(new byte[]{}, 218)).append(alignedByteBufferLength).append(
                            StringDecoder.decryptString(new byte[]{}, 114)).toString(),
                    e);
        } finally {
            // mmapPtr stays 0 when mmap threw, so nothing is unmapped in that case; errors from
            // munmap are ignored.
            if (mmapPtr != 0) {
                try {
                    Os.munmap(mmapPtr, alignedByteBufferLength);
                } catch (ErrnoException e) {
                }
            }
        }
    }
}
