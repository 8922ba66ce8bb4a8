/*
 * Reads the fixed fields of a ZIP end-of-central-directory record from the tail of a file.
 * findEndRecord first reads just the 22-byte minimum record, then a tail extended by the largest
 * possible comment; findEocdOffset locates the record inside that buffer. The result is a
 * little-endian slice starting at the record, plus the record's absolute file offset. getCdSize
 * and getCdOffset read directory fields from that slice, and hasZip64Locator probes the bytes
 * before the record.
 */
package com.bytedance.pangle.util.apksig;

import android.util.Pair;

import com.strings.codec.runtime.StringDecoder;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.zip.ZipFile;

import app.crypto.Base64Decryptor;

public class ZipEocdReader {

    public static long getCdSize(ByteBuffer byteBuffer) {
        checkByteOrderLittleEndian(byteBuffer);
        // The slice returned by findEndRecord has position 0 at the record start, so the size
        // field is read from record offset 12 as an unsigned 32-bit value.
        return readUnsignedInt(byteBuffer, byteBuffer.position() + 12);
    }

    public static long getCdOffset(ByteBuffer byteBuffer) {
        checkByteOrderLittleEndian(byteBuffer);
        return readUnsignedInt(byteBuffer, byteBuffer.position() + 16);
    }

    /**
     * Errors from close are discarded so cleanup never masks the caller's result.
     */
    public static void closeQuietly(ZipFile zipFile) {
        if (zipFile != null) {
            try {
                zipFile.close();
            } catch (Throwable th) {
            }
        }
    }

    // Scans backwards for the end-of-central-directory signature whose comment length field matches its distance from the end.
    private static int findEocdOffset(ByteBuffer byteBuffer) {
        checkByteOrderLittleEndian(byteBuffer);
        int capacity = byteBuffer.capacity();
        if (capacity < 22) {
            return -1;
        }
        // The comment length field is 16 bits, so at most 65535 bytes can follow the record, and
        // never more than the buffer holds beyond its 22 bytes.
        int maxCommentLength = Math.min(capacity - 22, 65535);
        int lastEocdOffset = capacity - 22;
        int commentLength = 0;
        while (commentLength <= maxCommentLength) {
            // A signature alone could be matched inside a comment; also requiring the length field
            // at record+20 to equal the bytes that actually follow rejects such hits. For example,
            // with capacity 30 and commentLength 8, the record is at 0 and its field must read 8.
            if (byteBuffer.getInt((lastEocdOffset - commentLength) + 0) == 101010256 && readUnsignedShort(byteBuffer, ((lastEocdOffset + 20) + 0) - commentLength) == commentLength) {
                return lastEocdOffset - commentLength;
            }
            commentLength++;
        }
        return -1;
    }

    public static Pair<ByteBuffer, Long> findEndRecord(RandomAccessFile randomAccessFile) throws IOException {
        if (randomAccessFile.length() < 22) {
            return null;
        }
        // The first pass reads only 22 bytes, which succeeds for archives without a comment.
        Pair<ByteBuffer, Long> readEndRecordAt = readEndRecordAt(randomAccessFile, 0);
        if (readEndRecordAt != null) {
            return readEndRecordAt;
        }
        // The second pass reads up to 65557 bytes to cover a maximum-length comment.
        return readEndRecordAt(randomAccessFile, 65535);
    }

    private static Pair<ByteBuffer, Long> readEndRecordAt(RandomAccessFile randomAccessFile, int i) throws IOException {
        if (i < 0 || i > 65535) {
            throw new IllegalArgumentException(Base64Decryptor.decodeString(new byte[]{}, 137) + i);
        }
        long length = randomAccessFile.length();
        if (length < 22) {
            return null;
        }
        // The read is clamped to the file length; a 100-byte file with i = 65535 gives min(65535,
        // 78) + 22 = 100 bytes.
        ByteBuffer allocate = ByteBuffer.allocate((int) (Math.min(i, length - 22) + 22));
        allocate.order(ByteOrder.LITTLE_ENDIAN);
        // This is the file offset where the buffer begins, added to the in-buffer offset to give
        // the record's absolute position.
        long capacity = length - ((long) allocate.capacity());
        randomAccessFile.seek(capacity);
        randomAccessFile.readFully(allocate.array(), allocate.arrayOffset(), allocate.capacity());
        int findEocdOffset = findEocdOffset(allocate);
        if (findEocdOffset == -1) {
            return null;
        }
        ((Buffer) allocate).position(findEocdOffset);
        ByteBuffer slice = allocate.slice();
        slice.order(ByteOrder.LITTLE_ENDIAN);
        return Pair.create(slice, Long.valueOf(((long) findEocdOffset) + capacity));
    }

    // The ZIP64 end-of-central-directory locator, if present, sits 20 bytes before the EOCD record.
    public static final boolean hasZip64Locator(RandomAccessFile raf, long eocdOffset) throws IOException {
        long locatorOffset = eocdOffset - 20;
        if (locatorOffset < 0) {
            return false;
        }
        raf.seek(locatorOffset);
        // RandomAccessFile.readInt reads the four bytes as a big-endian int, which is then
        // compared with the constant.
        int magic = raf.readInt();
        return magic == 0x504b0607;
    }

    private static void checkByteOrderLittleEndian(ByteBuffer byteBuffer) {
        if (byteBuffer.order() != ByteOrder.LITTLE_ENDIAN) {
            throw new IllegalArgumentException(StringDecoder.decryptString(new byte[]{},4));
        }
    }

    private static long readUnsignedInt(ByteBuffer byteBuffer, int i) {
        // The mask undoes sign extension, giving 0 to 4294967295.
        return ((long) byteBuffer.getInt(i + 0)) & 4294967295L;
    }

    private static int readUnsignedShort(ByteBuffer byteBuffer, int i) {
        // The mask undoes sign extension, giving 0 to 65535, so it can be compared with a
        // non-negative comment length.
        return byteBuffer.getShort(i + 0) & 65535;
    }
}
