/*
 * Routes reads and writes of a key-value cache file to a storage format picked from the file name.
 * read sends one decoded suffix straight to PropertiesCacheStore. Otherwise a non-empty companion
 * file, named by appending a decoded suffix, takes priority. Failing that, a second suffix goes to
 * MapFileStore when MapFileStore.isAvailable() is true and to XmlStorage when it is not. write
 * always stores through PropertiesCacheStore, and every delegate receives this instance's encoder
 * and flag.
 */
package com.bytedance.sdk.component.cache.file;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.storage.api.Encoder;
import com.bytedance.sdk.component.cache.CacheStore;
import com.bytedance.sdk.component.cache.CacheLoader;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.crypto.Base64Decryptor;
import FormatPackage.ParamBuilder.StringBuilderHelper;

public class DispatchingCacheStore implements CacheStore, CacheLoader {

    private final Encoder encryptor;
    private final boolean encrypted;

    public DispatchingCacheStore(Encoder encryptor) {
        this.encryptor = encryptor;
        // Key encryption stays off for every delegate built here; only values can pass through the
        // encoder.
        this.encrypted = false;
    }

    @Override
    public Map<String, Object> read(File file) {
        if (file.getName().endsWith(StringDecoder.decryptString(new byte[]{}, 145))) {
            return new PropertiesCacheStore(encryptor, encrypted).read(file);
        } else {
            // A non-empty companion properties file takes precedence over the other formats.
            File tmpFile = new File(file.getParent(),
                    StringBuilderHelper.appendDecoded(new byte[]{}, 247, new StringBuilder().append(file.getName())));
            if (tmpFile.exists() && tmpFile.length() > 0) {
                return new PropertiesCacheStore(encryptor, encrypted).read(tmpFile);
            }
            if (file.getName().endsWith(Base64Decryptor.decodeString(new byte[]{}, 245))) {
                if (MapFileStore.isAvailable()) {
                    return new MapFileStore(encryptor, encrypted).read(file);
                } else {
                    return new XmlStorage(encryptor, encrypted).read(file);
                }
            } else {
                // Unrecognised names yield an empty map rather than null, so callers get a usable
                // map even for unknown formats.
                return new ConcurrentHashMap<>();
            }
        }
    }

    @Override
    public void write(Map<String, Object> map, File file) throws IOException {
        // Names lacking the decoded suffix are redirected to a sibling file with that suffix
        // appended.
        if (!file.getName().endsWith(Base64Decryptor.decodeString(new byte[]{}, 106))) {
            file = new File(file.getParent(), StringBuilderHelper.appendDecoded(new byte[]{}, 117, new StringBuilder().append(file.getName())));
        }
        // The false argument grants read permission to all users, not just the owner.
        file.setReadable(true, false);
        new PropertiesCacheStore(encryptor, encrypted).write(map, file);
    }
}
