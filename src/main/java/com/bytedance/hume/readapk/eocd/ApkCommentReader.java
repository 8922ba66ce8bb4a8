package com.bytedance.hume.readapk.eocd;

import com.strings.codec.runtime.StringDecoder;

import java.io.DataInput;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 这段是从 EOCD 中读取注释的。
 */
public class ApkCommentReader {

    /**
     * 这个是在 EOCD中预先放置的签名开头数据。
     */
    public static final byte[] signature = new byte[]{};

    /**
     * Reads the comment stored in front of the trailing signature at the end of the
     * given File.
     *
     * @return an empty string if the signature does not match or the stored length is
     *         not positive; a string containing the comment if one is present, else
     *         {@code null} if reading fails
     */
    public static String readComment(File file) {
        RandomAccessFile raf = null;
        String comment = null;
        try {
            raf = new RandomAccessFile(file, StringDecoder.decryptString(new byte[]{},38));
            long length = raf.length();
            byte[] signature = new byte[ApkCommentReader.signature.length];
            raf.seek(length - signature.length);
            raf.readFully(signature);
            if (matchesSignature(signature)) {
                long position = length - signature.length - 2 /* short for comment length */;
                raf.seek(position);
                short cmtLen = readLittleEndianShort(raf);
                if (cmtLen > 0) {
                    raf.seek(position - cmtLen);
                    byte[] comBytes = new byte[cmtLen];
                    raf.readFully(comBytes);
                    comment = new String(comBytes, StringDecoder.decryptString(new byte[]{},235));
                } else {
                    return "";
                }
            } else {
                return "";
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return comment;
    }

    /**
     * Reads a little-endian short from a DataInput.
     */
    private static short readLittleEndianShort(DataInput in) throws IOException {
        byte[] buf = new byte[2];
        in.readFully(buf);
        ByteBuffer bb = ByteBuffer.wrap(buf);
        bb.order(ByteOrder.LITTLE_ENDIAN);

        return bb.getShort(0);
    }

    private static boolean matchesSignature(byte[] signature) {
        if (signature.length != ApkCommentReader.signature.length) {
            return false;
        }
        for (int i = 0; i < ApkCommentReader.signature.length; ++i) {
            if (signature[i] != ApkCommentReader.signature[i]) {
                return false;
            }
        }
        return true;
    }

}
