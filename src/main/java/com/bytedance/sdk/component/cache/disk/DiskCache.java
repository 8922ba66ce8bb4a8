/*
 * Adapts a DiskLruCache to the ByteCache interface, keeping one byte array per key. The
 * constructor opens the cache once; if opening fails the cache field stays null and every method
 * then returns false or null instead of throwing. Reads go through a Snapshot of the entry, and
 * writes go through an Editor that is committed and then flushed. I/O errors are logged and turned
 * into a false or null result, and applySizeRatio rescales the live limit from the size given at
 * construction.
 */
package com.bytedance.sdk.component.cache.disk;

import com.bytedance.sdk.component.image.ByteCache;
import com.bytedance.sdk.component.image.core.util.IoUtils;
import com.bytedance.sdk.component.utils.Logger2;
import com.strings.codec.runtime.StringDecoder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;

import app.crypto.Base64Decryptor;

/**
 * Wrapper around  {@link DiskLruCache} that implements {@link ByteCache}.
 * 底层基于 {@link DiskLruCache}.
 */
public class DiskCache implements ByteCache {

    /**
     * Limit given at construction; applySizeRatio always scales from this value, so calling it
     * with 0.5 twice still leaves half, not a quarter.
     */
    private long maxSize;

    /**
     * Null when open failed; each method checks for that before using it.
     */
    private DiskLruCache cache;

    public DiskCache(File directory, long maxSize , ExecutorService executorService) {
        this.maxSize = maxSize;
        try {
            // The third argument sets one value per entry, which is why every stream below uses
            // index 0.
            cache = DiskLruCache
                    .open(directory, 20210302, 1, maxSize,executorService);
        } catch (IOException e) {
            Logger2.e(StringDecoder.decryptString(new byte[]{}, 38),
                    e.toString());
        }
    }

    /**
     * The snapshot is only a probe: it exists when an entry is readable, and it is closed in
     * finally either way.
     */
    public boolean contains(String key) {
        if (cache == null) {
            return false;
        }
        DiskLruCache.Snapshot snapshotReader = null;
        try {
            snapshotReader = cache.get(key);
            return snapshotReader != null;
        } catch (IOException e) {
            Logger2.e(Base64Decryptor.decodeString(new byte[]{}, 40),
                    e.getMessage());
        } finally {
            IoUtils.close(snapshotReader);
        }
        // Reached only after get threw an IOException.
        return false;
    }

    @Override
    public boolean has(Object key) {
        // Keys must be Strings; any other type throws ClassCastException.
        return contains((String) key);
    }

    @Override
    public Object get(Object key) {
        // Returns the whole entry as a byte array, or null.
        return readBytes((String) key);
    }

    /**
     * Copies the entry into memory 1024 bytes at a time; a 2500-byte entry takes reads of 1024,
     * 1024 and 452 before read returns -1. Returns null for a null key, an unopened cache, a
     * missing entry or an I/O error.
     */
    public byte[] readBytes(String key) {
        InputStream is = null;
        ByteArrayOutputStream baos = null;
        DiskLruCache.Snapshot snapshotReader = null;
        try {
            if (cache != null && key != null) {
                snapshotReader = cache.get(key);
                if (snapshotReader != null) {
                    is = snapshotReader.getInputStream(0);
                    if (is != null) {
                        baos = new ByteArrayOutputStream();
                        byte[] buffer = new byte[1024];
                        int len;
                        while ((len = is.read(buffer)) != -1) {
                            baos.write(buffer, 0, len);
                        }
                    }
                    return baos.toByteArray();
                }
            }
        } catch (IOException e) {
            Logger2.e(Base64Decryptor.decodeString(new byte[]{}, 177),
                    e.toString());
        } finally {
            IoUtils.close(is);
            IoUtils.close(baos);
        }
        return null;
    }

    /**
     * Unlike readBytes, the stream is handed back open, and closing it is the caller's job.
     */
    @Override
    public InputStream openStream(String key) {
        if (cache == null) {
            return null;
        }
        try {
            DiskLruCache.Snapshot snapshot = cache.get(key);
            if (snapshot != null) {
                return snapshot.getInputStream(0);
            }
        } catch (IOException e) {
            Logger2.e(Base64Decryptor.decodeString(new byte[]{}, 136),
                    e.getMessage());
        }
        return null;
    }


    @Override
    public boolean writeBytes(String key, byte[] dataBytes) {
        DiskLruCache.Editor editor = null;
        OutputStream output = null;
        try {
            // A null key or data is rejected before any entry is touched.
            if (cache == null || dataBytes == null || key == null) {
                return false;
            }
            editor = cache.edit(key);
            // A null editor means no edit could be started for this key, so nothing is written.
            if (editor == null) {
                Logger2.e(Base64Decryptor.decodeString(new byte[]{}, 142),
                        new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 233)).append(key).append(StringDecoder.decryptString(new byte[]{}, 252)).toString());
                return false;
            }
            output = editor.newOutputStream(0);
            // DISCARD is compared by identity; the call reports failure rather than writing into
            // it.
            if (output == DiskLruCache.DISCARD) {
                Logger2.e(Base64Decryptor.decodeString(new byte[]{}, 236),
                        new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 89)).append(key).append(Base64Decryptor.decodeString(new byte[]{}, 252)).toString());
                return false;
            }
            output.write(dataBytes);
            // Commit comes before flush, and true is returned only after both succeed.
            editor.commit();
            cache.flush();
            return true;
        } catch (IOException e) {
            Logger2.e(Base64Decryptor.decodeString(new byte[]{}, 235), e.toString());
            // Aborting releases the unfinished edit; an error while aborting is ignored because
            // false is returned anyway.
            if (editor != null) {
                try {
                    editor.abort();
                } catch (IOException e2) {
                }
            }
        } finally {
            // The output stream is closed on every path, including after a successful commit.
            IoUtils.close(output);
        }
        return false;
    }

    @Override
    public void applySizeRatio(double ratio) {
        if (cache != null) {
            // For example, a maxSize of 100 MB and a ratio of 0.25 give a limit of 25 MB; the cast
            // drops any fraction of a byte.
            cache.setMaxSize((long)(maxSize * ratio));
        }
    }
}
