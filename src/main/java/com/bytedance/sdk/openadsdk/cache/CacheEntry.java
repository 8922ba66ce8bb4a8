/*
 * Holds the metadata of one cached file (name, URL, size, last access time, expiry time), loaded
 * from a JSON object and written back to one by toJson. The file itself is only touched by
 * deleteFile and getLastModified, which resolve the stored name against a base directory the
 * caller passes in.
 */
package com.bytedance.sdk.openadsdk.cache;

import app.crypto.Base64Decryptor;
import com.bytedance.sdk.component.utils.Logger2;
import com.strings.codec.runtime.StringDecoder;

import java.io.File;

import org.json.JSONObject;

public class CacheEntry {
    private String fileName;
    private long lastAccessTime;
    private long expireTime;
    private long size;
    private String url;

    /**
     * The opt getters never throw on a missing key: absent numbers become 0 and an absent name or
     * URL becomes the empty string.
     */
    public CacheEntry(JSONObject json) {
        this.size = json.optLong(Base64Decryptor.decodeString(new byte[0], 156));
        this.url = json.optString(StringDecoder.decryptString(new byte[0], 2));
        this.fileName = json.optString(StringDecoder.decryptString(new byte[0], 125));
        this.lastAccessTime = json.optLong(Base64Decryptor.decodeString(new byte[0], 201));
        this.expireTime = json.optLong(Base64Decryptor.decodeString(new byte[0], 240));
    }

    /**
     * A failing put is only logged, so the caller may get a partly filled object instead of an
     * exception.
     */
    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        try {
            object.put(StringDecoder.decryptString(new byte[0], 156), this.size);
            object.put(StringDecoder.decryptString(new byte[0], 101), this.url);
            object.put(StringDecoder.decryptString(new byte[0], 108), this.fileName);
            object.put(Base64Decryptor.decodeString(new byte[0], 148), this.lastAccessTime);
            object.put(StringDecoder.decryptString(new byte[0], 237), this.expireTime);
        } catch (Exception e) {
            Logger2.warn(StringDecoder.decryptString(new byte[0], 139), e.getMessage());
        }
        return object;
    }

    public long getLastAccessTime() {
        return this.lastAccessTime;
    }

    /**
     * expireTime is compared as absolute epoch milliseconds, so an entry whose expiry was missing
     * (0) counts as expired at once.
     */
    public boolean isExpired() {
        long nowTime = System.currentTimeMillis();
        return nowTime >= this.expireTime;
    }

    public String getFileName() {
        return this.fileName;
    }

    public String getUrl() {
        return this.url;
    }

    /**
     * Returns false both when the file does not exist and when deletion throws.
     */
    public boolean deleteFile(String basePath) {
        File delFile = new File(basePath, this.fileName);
        if (delFile.exists()) {
            try {
                return delFile.delete();
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    /**
     * A missing file reports the current time, which ranks it as the newest when modification
     * times break a tie.
     */
    public long getLastModified(String basePath) {
        File file = new File(basePath, this.fileName);
        if (file.exists()) {
            return file.lastModified();
        }
        return System.currentTimeMillis();
    }
}
