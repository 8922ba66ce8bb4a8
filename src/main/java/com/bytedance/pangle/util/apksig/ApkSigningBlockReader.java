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

    private static String scheme = "";

    private static ByteBuffer readSigningBlock(File file) throws Exception {
        RandomAccessFile randomAccessFile = null;
        try {
            randomAccessFile = new RandomAccessFile(file, Base64Decryptor.decodeString(new byte[]{}, 234));
            Pair<ByteBuffer, Long> findEndRecord = findEndRecord(randomAccessFile);
            ByteBuffer byteBuffer = (ByteBuffer) findEndRecord.first;
            long longValue = ((Long) findEndRecord.second).longValue();
            if (ZipEocdReader.hasZip64Locator(randomAccessFile, longValue)) {
                throw new Exception(StringDecoder.decryptString(new byte[]{}, 165));
            }
            return (ByteBuffer) findSigningBlock(randomAccessFile, checkCentralDirOffset(byteBuffer, longValue)).first;
        } finally {
            if (randomAccessFile != null) {
                randomAccessFile.close();
            }
        }
    }

    public static String[] readSignatureInfo(File file) {
        String md5 = "";
        String error = "";
        try {
            ByteBuffer byteBuffer = readSigningBlock(file);
            if (findSignatureScheme(byteBuffer)) {
                md5 = FileMd5Util.md5(byteBuffer.array());
            } else {
                error = Base64Decryptor.decodeString(new byte[]{}, 218);
            }
        } catch (Exception ignored) {

        }
        return new String[]{md5, scheme, error};
    }



    private static Pair<ByteBuffer, Long> findEndRecord(RandomAccessFile randomAccessFile) throws Exception {
        Pair<ByteBuffer, Long> findEndRecord = ZipEocdReader.findEndRecord(randomAccessFile);
        if (findEndRecord != null) {
            return findEndRecord;
        }
        throw new Exception(StringDecoder.decryptString(new byte[]{},187));
    }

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

    public static Pair<ByteBuffer, Long> findSigningBlock(RandomAccessFile randomAccessFile, long j) throws Exception {
        if (j < 32) {
            throw new Exception(Base64Decryptor.decodeString(new byte[]{},241) + j);
        }
        // Footer: block size followed by the 16-byte magic.
        ByteBuffer allocate = ByteBuffer.allocate(24);
        allocate.order(ByteOrder.LITTLE_ENDIAN);
        randomAccessFile.seek(j - ((long) allocate.capacity()));
        randomAccessFile.readFully(allocate.array(), allocate.arrayOffset(), allocate.capacity());
        if (allocate.getLong(8) != 2334950737559900225L || allocate.getLong(16) != 3617552046287187010L) {
            throw new Exception(StringDecoder.decryptString(new byte[]{},92));
        }
        long j2 = allocate.getLong(0);
        if (j2 < ((long) allocate.capacity()) || j2 > 2147483639) {
            throw new Exception(Base64Decryptor.decodeString(new byte[]{},158) + j2);
        }
        int i = (int) (j2 + 8);
        long j3 = j - ((long) i);
        if (j3 < 0) {
            throw new Exception(Base64Decryptor.decodeString(new byte[]{},147) + j3);
        }
        ByteBuffer allocate2 = ByteBuffer.allocate(i);
        allocate2.order(ByteOrder.LITTLE_ENDIAN);
        randomAccessFile.seek(j3);
        randomAccessFile.readFully(allocate2.array(), allocate2.arrayOffset(), allocate2.capacity());
        long j4 = allocate2.getLong(0);
        if (j4 != j2) {
            StringBuilder builder = new StringBuilder(Base64Decryptor.decodeString(new byte[]{},114)).append(j4);
            throw new Exception(MessageFormatter.formatWithLong(new byte[]{}, 8, builder, j2));
        }
        return Pair.create(allocate2, Long.valueOf(j3));
    }

    // Walks the length-prefixed id/value pairs of the block looking for a known scheme id.
    private static boolean findSignatureScheme(ByteBuffer byteBuffer) throws Exception {
        checkLittleEndian(byteBuffer);
        ByteBuffer sliceBuffer = sliceBuffer(byteBuffer, 8, byteBuffer.capacity() - 24);
        int i = 0;
        while (sliceBuffer.hasRemaining()) {
            i++;
            if (sliceBuffer.remaining() < 8) {
                throw new Exception(StringDecoder.decryptString(new byte[]{},185) + i);
            }
            long j = sliceBuffer.getLong();
            if (j < 4 || j > 2147483647L) {
                StringBuilder builder = new StringBuilder(StringDecoder.decryptString(new byte[]{},138)).append(i);
                throw new Exception(MessageFormatter.formatWithLong(new byte[]{}, 138, builder, j));
            }
            int i2 = (int) j;
            int position = sliceBuffer.position() + i2;
            if (i2 > sliceBuffer.remaining()) {
                StringBuilder builder = new StringBuilder(StringDecoder.decryptString(new byte[]{},172));
                builder.append(i);
                MessageFormatter.appendWithInt(new byte[]{}, 105, builder, i2);
                throw new Exception(builder.append(StringDecoder.decryptString(new byte[]{},62)).append(sliceBuffer.remaining()).toString());
            }
            int id = sliceBuffer.getInt();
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
        return false;
    }

    private static ByteBuffer sliceBuffer(ByteBuffer byteBuffer, int i, int i2) {
        if (i < 0) {
            throw new IllegalArgumentException(Base64Decryptor.decodeString(new byte[]{},192) + i);
        }else if (i2 < i) {
            StringBuilder builder = new StringBuilder(StringDecoder.decryptString(new byte[]{},227)).append(i2);
            throw new IllegalArgumentException(MessageFormatter.formatWithInt(new byte[]{}, 119, builder, i));
        } else {
            int capacity = byteBuffer.capacity();
            if (i2 > byteBuffer.capacity()) {
                StringBuilder builder = new StringBuilder(StringDecoder.decryptString(new byte[]{},81)).append(i2);
                throw new IllegalArgumentException(MessageFormatter.formatWithInt(new byte[]{}, 61, builder, capacity));
            }
            int limit = byteBuffer.limit();
            int position = byteBuffer.position();
            try {
                ((Buffer) byteBuffer).position(0);
                ((Buffer) byteBuffer).limit(i2);
                ((Buffer) byteBuffer).position(i);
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
