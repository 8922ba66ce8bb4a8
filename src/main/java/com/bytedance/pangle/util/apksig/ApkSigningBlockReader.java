/*
 * Locates the signing block that sits just before a ZIP central directory and reports an MD5 of
 * its bytes. readSignatureInfo drives the chain: readSigningBlock opens the file, gets the end
 * record and its file offset from ZipEocdReader, and checkCentralDirOffset confirms the central
 * directory ends exactly where that record begins. findSigningBlock then reads the block from the
 * bytes before the directory, and findSignatureScheme walks its entries, setting the shared static
 * scheme field when one of two ids is found. Every failure is raised as an exception, which
 * readSignatureInfo swallows, leaving empty strings in its result.
 */
package com.bytedance.pangle.util.apksig;

import android.util.Pair;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.pangle.util.FileMd5Util;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import app.crypto.Base64Decryptor;
import app.crypto.format.text.MessageFormatter;

public class ApkSigningBlockReader {

    /**
     * Written only by findSignatureScheme, and only when an id matches; readSignatureInfo returns
     * it as its second element, so what it holds depends on the last match made in the process.
     */
    private static String scheme = "";

    private static ByteBuffer readSigningBlock(File file) throws Exception {
        RandomAccessFile randomAccessFile = null;
        try {
            randomAccessFile = new RandomAccessFile(file, Base64Decryptor.decodeString(new byte[]{}, 234));
            Pair<ByteBuffer, Long> findEndRecord = findEndRecord(randomAccessFile);
            ByteBuffer byteBuffer = (ByteBuffer) findEndRecord.first;
            long longValue = ((Long) findEndRecord.second).longValue();
            // longValue is the end record's absolute file position; a ZIP64 locator just before it
            // makes the method throw before any central directory check.
            if (ZipEocdReader.hasZip64Locator(randomAccessFile, longValue)) {
                throw new Exception(StringDecoder.decryptString(new byte[]{}, 165));
            }
            // The central directory offset, once checked against the end record position, is also
            // the upper bound of the signing block; only the buffer half of the pair is used.
            return (ByteBuffer) findSigningBlock(randomAccessFile, checkCentralDirOffset(byteBuffer, longValue)).first;
        } finally {
            // Closing in finally releases the file handle even when a check above throws.
            if (randomAccessFile != null) {
                randomAccessFile.close();
            }
        }
    }

    /**
     * Returns {md5, scheme, error}. md5 is set only when the block is read and a known id is
     * found; if the walk finds none, error gets a message instead; any exception leaves md5 and
     * error empty, while scheme keeps its current value.
     */
    public static String[] readSignatureInfo(File file) {
        String md5 = "";
        String error = "";
        try {
            ByteBuffer byteBuffer = readSigningBlock(file);
            if (findSignatureScheme(byteBuffer)) {
                // The backing array is exactly totalSize bytes, so the hash covers the whole
                // block, including its leading size field and trailing footer.
                md5 = FileMd5Util.md5(byteBuffer.array());
            } else {
                error = Base64Decryptor.decodeString(new byte[]{}, 218);
            }
        } catch (Exception ignored) {

        }
        return new String[]{md5, scheme, error};
    }



    /**
     * Turns the null "not found" result into an exception so callers need no null check.
     */
    private static Pair<ByteBuffer, Long> findEndRecord(RandomAccessFile randomAccessFile) throws Exception {
        Pair<ByteBuffer, Long> findEndRecord = ZipEocdReader.findEndRecord(randomAccessFile);
        if (findEndRecord != null) {
            return findEndRecord;
        }
        throw new Exception(StringDecoder.decryptString(new byte[]{},187));
    }

    /**
     * The directory may not start past the end record position j, and its offset plus size must
     * equal j exactly, so nothing lies between them; for example, offset 1000 and size 200 pass
     * only when j is 1200.
     */
    private static long checkCentralDirOffset(ByteBuffer byteBuffer, long j) throws Exception {
        long cdOffset = ZipEocdReader.getCdOffset(byteBuffer);
        if (cdOffset > j) {
            StringBuilder builder = new StringBuilder(StringDecoder.decryptString(new byte[]{},205)).append(cdOffset);
            throw new Exception(MessageFormatter.formatWithLong(new byte[]{}, 44, builder, j));
        }else if (ZipEocdReader.getCdSize(byteBuffer) + cdOffset != j) {
            throw new Exception(Base64Decryptor.decodeString(new byte[]{},56));
        }

        return cdOffset;
    }

    private static void checkLittleEndian(ByteBuffer byteBuffer) {
        if (byteBuffer.order() != ByteOrder.LITTLE_ENDIAN) {
            throw new IllegalArgumentException(StringDecoder.decryptString(new byte[]{}, 158));
        }
    }

    public static Pair<ByteBuffer, Long> findSigningBlock(RandomAccessFile randomAccessFile, long centralDirOffset) throws Exception {
        // The 24-byte footer plus the 8-byte leading size need at least 32 bytes before the
        // directory.
        if (centralDirOffset < 32) {
            throw new Exception(Base64Decryptor.decodeString(new byte[]{},241) + centralDirOffset);
        }
        // Footer: block size followed by the 16-byte magic.
        ByteBuffer footer = ByteBuffer.allocate(24);
        footer.order(ByteOrder.LITTLE_ENDIAN);
        // The footer is the 24 bytes immediately before centralDirOffset: an 8-byte size, then 16
        // magic bytes checked at offsets 8 and 16.
        randomAccessFile.seek(centralDirOffset - ((long) footer.capacity()));
        randomAccessFile.readFully(footer.array(), footer.arrayOffset(), footer.capacity());
        if (footer.getLong(8) != 2334950737559900225L || footer.getLong(16) != 3617552046287187010L) {
            throw new Exception(StringDecoder.decryptString(new byte[]{},92));
        }
        long blockSizeInFooter = footer.getLong(0);
        // The size counts everything after the leading 8-byte field, so it must at least cover the
        // footer; the upper bound keeps size + 8 at most Integer.MAX_VALUE, so the int cast and
        // the allocation stay valid.
        if (blockSizeInFooter < ((long) footer.capacity()) || blockSizeInFooter > 2147483639) {
            throw new Exception(Base64Decryptor.decodeString(new byte[]{},158) + blockSizeInFooter);
        }
        // For example, a footer size of 4096 gives 4104 bytes, starting at centralDirOffset -
        // 4104.
        int totalSize = (int) (blockSizeInFooter + 8);
        long blockOffset = centralDirOffset - ((long) totalSize);
        if (blockOffset < 0) {
            throw new Exception(Base64Decryptor.decodeString(new byte[]{},147) + blockOffset);
        }
        ByteBuffer signingBlock = ByteBuffer.allocate(totalSize);
        signingBlock.order(ByteOrder.LITTLE_ENDIAN);
        randomAccessFile.seek(blockOffset);
        randomAccessFile.readFully(signingBlock.array(), signingBlock.arrayOffset(), signingBlock.capacity());
        // The copy of the size at the start must equal the footer's, confirming that both ends
        // belong to one block.
        long blockSizeInHeader = signingBlock.getLong(0);
        if (blockSizeInHeader != blockSizeInFooter) {
            StringBuilder builder = new StringBuilder(Base64Decryptor.decodeString(new byte[]{},114)).append(blockSizeInHeader);
            throw new Exception(MessageFormatter.formatWithLong(new byte[]{}, 8, builder, blockSizeInFooter));
        }
        return Pair.create(signingBlock, Long.valueOf(blockOffset));
    }

    // Walks the length-prefixed id/value pairs of the block looking for a known scheme id.
    private static boolean findSignatureScheme(ByteBuffer byteBuffer) throws Exception {
        checkLittleEndian(byteBuffer);
        // The slice drops the 8-byte leading size and the 24-byte footer; for a 4104-byte block it
        // covers bytes 8 up to 4080.
        ByteBuffer sliceBuffer = sliceBuffer(byteBuffer, 8, byteBuffer.capacity() - 24);
        int entryCount = 0;
        while (sliceBuffer.hasRemaining()) {
            entryCount++;
            // Each entry needs a full 8-byte length; entryCount numbers entries from 1 for the
            // message.
            if (sliceBuffer.remaining() < 8) {
                throw new Exception(StringDecoder.decryptString(new byte[]{},185) + entryCount);
            }
            long entryLength = sliceBuffer.getLong();
            // The length covers the 4-byte id plus the value, so it must be at least 4; the cap
            // makes the int cast lossless.
            if (entryLength < 4 || entryLength > 2147483647L) {
                StringBuilder builder = new StringBuilder(StringDecoder.decryptString(new byte[]{},138)).append(entryCount);
                throw new Exception(MessageFormatter.formatWithLong(new byte[]{}, 138, builder, entryLength));
            }
            int entrySize = (int) entryLength;
            // The next entry's start is computed before the id is read, so skipping lands just
            // past this entry's value.
            int position = sliceBuffer.position() + entrySize;
            if (entrySize > sliceBuffer.remaining()) {
                StringBuilder builder = new StringBuilder(StringDecoder.decryptString(new byte[]{},172));
                builder.append(entryCount);
                MessageFormatter.appendWithInt(new byte[]{}, 105, builder, entrySize);
                throw new Exception(builder.append(StringDecoder.decryptString(new byte[]{},62)).append(sliceBuffer.remaining()).toString());
            }
            int id = sliceBuffer.getInt();
            // The first matching id in block order wins, and the remaining entries are not
            // checked.
            if (id == -262969152) {
                scheme = StringDecoder.decryptString(new byte[]{},2);
                return true;
            }else if (id == 1896449818) {
                scheme = StringDecoder.decryptString(new byte[]{},41);
                return true;
            } else {
                ((Buffer) sliceBuffer).position(position);
            }
        }
        // Reached once every entry has been parsed without a match; an empty slice returns false
        // at once.
        return false;
    }

    /**
     * Returns a view over bytes [start, end) that shares content with the source and starts at
     * position 0; the order is copied because slice() always yields big-endian.
     */
    private static ByteBuffer sliceBuffer(ByteBuffer byteBuffer, int start, int end) {
        if (start < 0) {
            throw new IllegalArgumentException(Base64Decryptor.decodeString(new byte[]{},192) + start);
        }else if (end < start) {
            StringBuilder builder = new StringBuilder(StringDecoder.decryptString(new byte[]{},227)).append(end);
            throw new IllegalArgumentException(MessageFormatter.formatWithInt(new byte[]{}, 119, builder, start));
        } else {
            int capacity = byteBuffer.capacity();
            if (end > byteBuffer.capacity()) {
                StringBuilder builder = new StringBuilder(StringDecoder.decryptString(new byte[]{},81)).append(end);
                throw new IllegalArgumentException(MessageFormatter.formatWithInt(new byte[]{}, 61, builder, capacity));
            }
            int limit = byteBuffer.limit();
            int position = byteBuffer.position();
            // Position is reset to 0 before limit(end) so the new limit never cuts below the
            // current position; finally restores the caller's position and limit, so the source
            // buffer looks unchanged.
            try {
                ((Buffer) byteBuffer).position(0);
                ((Buffer) byteBuffer).limit(end);
                ((Buffer) byteBuffer).position(start);
                ByteBuffer slice = byteBuffer.slice();
                slice.order(byteBuffer.order());
                return slice;
            } finally {
                ((Buffer) byteBuffer).position(0);
                ((Buffer) byteBuffer).limit(limit);
                ((Buffer) byteBuffer).position(position);
            }
        }
    }

}
