/*
 * Converts between raw bytes and gzip-compressed bytes in memory, using 4096-byte buffers.
 * decompressToString inflates gzip data and decodes it as UTF-8 text, and compress deflates a byte
 * array. Neither method throws: each logs the failure and returns null when the main work fails.
 */
package com.bytedance.sdk.openadsdk.core.util;

import com.OO.oO.o.OoO;
import com.bytedance.sdk.component.utils.Logger2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GzipUtils {

    public static String decompressToString(byte[] bytes) {
        // Null or empty input returns null without logging, the same result as corrupt data.
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        String gzipStr = null;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
        GZIPInputStream zipInputStream = null;
        try {
            zipInputStream = new GZIPInputStream(bis);
            byte[] buf = new byte[4096];

            int count;
            // read returns -1 at the end of the stream; a count of 0 writes nothing and the loop
            // reads again.
            while ((count = zipInputStream.read(buf)) >= 0) {
                bos.write(buf, 0, count);
            }
            // Decoding happens only after the whole stream is read, so a multi-byte character
            // split across two buffers stays intact.
            gzipStr = new String(bos.toByteArray(), StandardCharsets.UTF_8);
        } catch (Throwable e) {
            Logger2.logInfo(OoO.oOoo0O00(new byte[]{}, 152), e.getMessage());
        } finally {
            try {
                bis.close();
                bos.close();
                if (zipInputStream != null) {
                    zipInputStream.close();
                }
            } catch (Throwable e) {
                Logger2.logError(e);
            }
        }
        return gzipStr;
    }


    public static byte[] compress(byte[] bytes) {
        byte[] b = null;
        try {
            ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            GZIPOutputStream zipOutputStream = new GZIPOutputStream(bos);
            byte[] buf = new byte[4096];
            int count = 0;
            // A null input has already thrown in the constructor and yields null; an empty input
            // skips the loop and yields only the gzip header and trailer.
            while ((count = bis.read(buf, 0, buf.length)) > 0) {
                zipOutputStream.write(buf, 0, count);

            }
            // Closing the gzip stream must come before toByteArray, because close writes the
            // trailer and flushes pending compressed data into bos; otherwise the result would be
            // truncated.
            zipOutputStream.close();
            bis.close();
            b = bos.toByteArray();
            bos.close();
        } catch (Exception e) {
            Logger2.logError(e);
        }
        return b;
    }
}
