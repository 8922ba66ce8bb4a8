/*
 * Reads and writes a string-keyed map to a file through a read method and a write method looked up
 * by reflection once, when the class loads. If that lookup fails, available stays false, read
 * returns an empty map and write does nothing. Both directions pass the map through MapCodec with
 * the stored Encoder and compressed flag: read converts after deserializing, write converts before
 * serializing. Most errors are logged and swallowed; only file deletion and creation in write can
 * throw IOException.
 */
package com.bytedance.sdk.component.cache.file;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.storage.api.Encoder;
import com.bytedance.sdk.component.cache.codec.MapCodec;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.component.cache.CacheLoader;
import com.bytedance.sdk.component.cache.CacheStore;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.crypto.Base64Decryptor;

public class MapFileStore implements CacheStore, CacheLoader {

    private static boolean available = false;
    private static Method readMethod;
    private static Method writeMethod;
    static {
        try {
            Class<?> cl = Class.forName(Base64Decryptor.decodeString(new byte[]{}, 85));
            // Both methods are later invoked with a null receiver, so they are called as static
            // methods: one takes an InputStream and returns the map, the other takes the map and
            // an OutputStream.
            readMethod = cl.getDeclaredMethod(StringDecoder.decryptString(new byte[]{}, 5), InputStream.class);
            writeMethod = cl.getDeclaredMethod(Base64Decryptor.decodeString(new byte[]{}, 200), Map.class, OutputStream.class);
            // Lets the reflected methods be called even when they are not public.
            readMethod.setAccessible(true);
            writeMethod.setAccessible(true);
            available = true;
        } catch (Exception e) {
            // Any failure, including a missing class or method, disables every read and write.
            available = false;
        }
    }

    private final Encoder context;
    private final boolean compressed;

    public MapFileStore(Encoder context) {
        this.context = context;
        // Without the flag, values are converted as uncompressed.
        this.compressed = false;
    }

    public static boolean isAvailable() {
        return available;
    }

    @Override
    public Map<String, Object> read(File file) {
        // An empty map rather than null, so callers can iterate the result directly.
        if (!available) {
            return Collections.emptyMap();
        }

        if (!file.exists()) {
            return Collections.emptyMap();
        }

        // An unreadable file yields null, unlike a missing file, which yields an empty map.
        if (!file.canRead()) {
            Logger2.error(Base64Decryptor.decodeString(new byte[]{}, 5), Base64Decryptor.decodeString(new byte[]{}, 21) + file);
            return null;
        }

        BufferedInputStream inputStream = null;
        Map<String, Object> ret;
        try {
            // The buffer is 48 * 1024 = 49152 bytes.
            inputStream = new BufferedInputStream(new FileInputStream(file), 48 * 1024);
            Map<String, Object> outMap = (Map<String, Object>) readMethod.invoke(null, inputStream);

            ret = new MapCodec().convert(outMap, context, compressed);
        } catch (Exception e) {
            Logger2.error(StringDecoder.decryptString(new byte[]{}, 180), Base64Decryptor.decodeString(new byte[]{}, 34) + file, e);
            // A parse or conversion failure is treated like an empty file.
            return Collections.emptyMap();
        } finally {
            //noinspection EmptyCatchBlock
            try {
                if (inputStream != null) inputStream.close();
            } catch (IOException e) {
            }
        }

        return ret;
    }

    public MapFileStore(Encoder context, boolean compressed) {
        this.context = context;
        this.compressed = compressed;
    }

    @Override
    public void write(Map<String, Object> map, File file) throws IOException {
        if (!available) return;
        if (file == null) {
            return;
        }

        // A null map still produces a file holding an empty map.
        if (map == null) {
            map = new HashMap<>();
        }

        // The old file is removed first, so the write always starts from a new, empty file.
        if (file.exists()) {
            file.delete();
        } else {
            file.getParentFile().mkdirs();
        }
        file.createNewFile();
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            // Conversion runs after the file is recreated, so if it fails the file is left empty.
            Map<String, Object> encodedMap = new MapCodec().convert(map, context, compressed);
            writeMethod.invoke(null, encodedMap, outputStream);
        } catch (Exception e) {
            // The failure is logged, not rethrown, so callers see a normal return.
            Logger2.error(Base64Decryptor.decodeString(new byte[]{}, 110), StringDecoder.decryptString(new byte[]{}, 145) + file, e);
        } finally {
            //noinspection EmptyCatchBlock
            try {
                if (outputStream != null) outputStream.close();
            } catch (IOException e) {
            }
        }
    }
}
