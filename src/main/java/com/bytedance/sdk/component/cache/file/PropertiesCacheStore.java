/*
 * Persists a map of typed values as a java.util.Properties file, optionally running keys and
 * values through an Encoder. write prefixes each key with a decoded marker for its Java type,
 * encodes it and adds a version entry. read loads the file and applies that version through
 * applyVersion, which may swap encryptor. It then decodes each entry and uses getType to split the
 * marker from the key and rebuild the typed value. Reads and writes share one instance, and any
 * read failure deletes the file and returns null.
 */
package com.bytedance.sdk.component.cache.file;

import android.text.TextUtils;
import android.util.Pair;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.service.ErrorReporter;
import com.bytedance.sdk.component.service.SessionService;
import com.bytedance.sdk.component.storage.api.Encoder;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.component.cache.CacheStore;
import com.bytedance.sdk.component.cache.CacheLoader;
import com.bytedance.sdk.openadsdk.ats.AutoService;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.crypto.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PropertiesCacheStore implements CacheStore, CacheLoader {

    /**
     * Encoder fixed at construction; write always uses this one, even after a read has swapped
     * encryptor.
     */
    private final Encoder cipher;
    /**
     * When true, keys are encoded as well as values; when false, only values are.
     */
    private final boolean encrypted;
    /**
     * Encoder for reads; applyVersion may null it or replace it to match the version recorded in
     * the file.
     */
    private Encoder encryptor;

    public PropertiesCacheStore(Encoder encryptor, boolean encrypted) {
        this.encryptor = encryptor;
        this.cipher = encryptor;
        this.encrypted = encrypted;
    }

    // Splits a stored key into its type prefix and the plain key.
    private Pair<String, String> getType(String baseKey) {
        Pair<String, String> type = null;

        // Only keys containing the decoded separator can carry a type marker; all others fall
        // through to the default kind.
        if (baseKey.contains(StringDecoder.decryptString(new byte[]{}, 129))) {
            // String.split treats the decoded delimiter as a regular expression. A key that splits
            // into three parts keeps only the first two, as kind and key.
            String[] keySplit = baseKey
                    .split(Base64Decryptor.decodeString(new byte[]{}, 134));

            if (keySplit.length >= 2) {
                type = new Pair<>(keySplit[0], keySplit[1]);
            }
        }

        // Without a usable marker the whole key is kept and a decoded default kind is assigned,
        // which read stores as a plain string.
        if (type == null) {
            type = new Pair<>(Base64Decryptor.decodeString(new byte[]{}, 95), baseKey);
        }

        return type;
    }

    // Picks the encoder matching the stored version; version 0 means values are stored plain.
    private void applyVersion(String version) {
        // A missing, empty or unparsable version string stays 0, so "abc" is treated like no
        // version at all.
        int versionInt = 0;
        if (!TextUtils.isEmpty(version)) {
            try {
                versionInt = Integer.parseInt(version);
            } catch (Throwable e) {
            }
        }
        // Version 0 means values were stored unencoded, so the reader is cleared and values are
        // used as read.
        if (versionInt == 0) {
            this.encryptor = null;
            return;
        }

        // The current encoder is kept when its version already matches, for example 2 and 2, which
        // avoids a service lookup.
        if (encryptor != null && encryptor.getVersion() == versionInt) {
            return;
        }

        // If the service or the versioned encoder is unavailable, the previous encoder stays in
        // place.
        SessionService service = AutoService.getService(SessionService.class);
        if (service != null) {
            Encoder newEncryptor = service.getEncoder(versionInt);
            if (newEncryptor != null) {
                encryptor = newEncryptor;
            }
        }
    }

    @Override
    public Map<String, Object> read(File file) {
        // A null return signals a missing file, an unreadable file or a failed load; an empty map
        // means an empty file.
        if (file == null || !file.exists()) {
            return null;
        }
        if (!file.canRead()) {
            Logger2.error(StringDecoder.decryptString(new byte[]{}, 106), Base64Decryptor.decodeString(new byte[]{}, 173) + file);
            return null;
        }

        FileReader in = null;
        ConcurrentHashMap<String, Object> map = null;
        Properties properties = new Properties();
        try {
            in = new FileReader(file);
            properties.load(in);
            // The version entry is applied before any value is decoded, so every entry is read
            // with the encoder for that version.
            Object versionObj = properties.get(Base64Decryptor.decodeString(new byte[]{}, 105));
            if (versionObj != null) {
                applyVersion(String.valueOf(versionObj));
            }
            Enumeration<?> tmp = properties.propertyNames();
            map = new ConcurrentHashMap<>(properties.size());
            while (tmp.hasMoreElements()) {
                String baseKey = (String) tmp.nextElement();
                String baseValue = properties.getProperty(baseKey);

                // Entries whose keys start with the decoded prefix are bookkeeping, such as the
                // version entry, and are not returned.
                if (baseKey == null || baseKey.startsWith(Base64Decryptor.decodeString(new byte[]{}, 199))) {
                    continue;
                }

                String realKey = baseKey;
                // Keys are decoded before getType runs, because write placed the type marker
                // inside the encoded key.
                if (encrypted) {
                    realKey = encryptor.decrypt(baseKey);
                }

                String realValue = baseValue;
                if (encryptor != null) {
                    realValue = encryptor.decrypt(baseValue);
                }
                Pair<String, String> type = getType(realKey);

                String key = type.second;
                String kind = type.first;
                // Each recorded kind is parsed back to its type. A malformed number throws, and
                // the handler below turns that into a deleted file.
                if (kind.equals(Base64Decryptor.decodeString(new byte[]{}, 210))) {
                    map.put(key, Integer.parseInt(realValue));
                } else if (kind.equals(Base64Decryptor.decodeString(new byte[]{}, 243))) {
                    map.put(key, Boolean.parseBoolean(realValue));
                } else if (kind.equals(Base64Decryptor.decodeString(new byte[]{}, 211))) {
                    map.put(key, Long.parseLong(realValue));
                } else if (kind.equals(Base64Decryptor.decodeString(new byte[]{}, 26))) {
                    map.put(key, Float.parseFloat(realValue));
                } else if (kind.equals(StringDecoder.decryptString(new byte[]{}, 115))) {
                    JSONArray jsonArray = new JSONArray(realValue);
                    // Capacity length/0.75 fits the default load factor, so 6 elements give
                    // capacity 8 and need no rehash.
                    Set<String> tmpSet = new HashSet<>((int) (jsonArray.length() / 0.75));
                    for (int j = 0; j < jsonArray.length(); j++) {
                        tmpSet.add(jsonArray.optString(j));
                    }
                    map.put(key, tmpSet);
                } else {
                    map.put(key, realValue);
                }
            }
        } catch (Throwable e) {
            // Any Throwable while loading or decoding deletes the file, so the next read starts
            // fresh instead of failing again.
            try {
                boolean fileDeleted = file.delete();
                // The report carries the path, whether deletion succeeded and two decoded fields;
                // JSON errors are ignored so reporting still proceeds.
                ErrorReporter reporter = AutoService.getService(ErrorReporter.class);
                if (reporter != null) {
                    JSONObject obj = new JSONObject();
                    try {
                        obj.put(StringDecoder.decryptString(new byte[]{}, 82), file.getAbsolutePath());
                        obj.put(StringDecoder.decryptString(new byte[]{}, 76), fileDeleted);
                        obj.put(StringDecoder.decryptString(new byte[]{}, 66), StringDecoder.decryptString(new byte[]{}, 223));
                        obj.put(Base64Decryptor.decodeString(new byte[]{}, 207), StringDecoder.decryptString(new byte[]{}, 46));
                    } catch (JSONException je) {
                    }
                    reporter.report(StringDecoder.decryptString(new byte[]{}, 188), obj, e);
                }

                Logger2.error(Base64Decryptor.decodeString(new byte[]{}, 191), StringDecoder.decryptString(new byte[]{}, 146) + fileDeleted
                        + Base64Decryptor.decodeString(new byte[]{}, 208) + file.getAbsolutePath(), e);
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (Throwable e1) {
                    }
                }
            }
            // The reader is closed in the finally block above, so this failure path returns
            // without reaching the close below.
            return null;
        }
        // Here the FileReader constructor succeeded, so in is non-null and is closed on the
        // success path.
        try {
            in.close();
        } catch (Throwable e) {
        }
        return map;
    }

    @Override
    public void write(Map<String, Object> map, File file) throws IOException {
        if (file == null) {
            return;
        }
        // A null map is written as an empty one, so the file still receives its version entry.
        if (map == null) {
            map = new HashMap<>();
        }
        final File parentFile = file.getParentFile();
        parentFile.mkdirs();
        try {
            // A failure to create the file is ignored; the FileWriter below then throws its own
            // IOException to the caller.
            file.createNewFile();
        } catch (IOException e) {
        }
        Properties properties = new Properties();
        Iterator<Map.Entry<String, Object>> iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Object> next = iterator.next();
            String key = next.getKey();
            Object values = next.getValue();
            if (key == null) {
                continue;
            }
            // Sets are turned into a JSON array string, and each supported type gets its own
            // decoded key prefix for read to match.
            if (next.getValue() instanceof Set) {
                Set<String> contents = (Set<String>) next.getValue();
                JSONArray jsonArray = new JSONArray();
                for (String value : contents) {
                    jsonArray.put(value);
                }
                values = jsonArray.toString();
                key = StringDecoder.decryptString(new byte[]{}, 100) + key;
            } else if (next.getValue() instanceof Boolean) {
                key = StringDecoder.decryptString(new byte[]{}, 160) + key;
            } else if (next.getValue() instanceof Integer) {
                key = StringDecoder.decryptString(new byte[]{}, 130) + key;
            } else if (next.getValue() instanceof Long) {
                key = StringDecoder.decryptString(new byte[]{}, 31) + key;
            } else if (next.getValue() instanceof Float) {
                key = StringDecoder.decryptString(new byte[]{}, 114) + key;
            } else if (next.getValue() instanceof Double) {
                key = Base64Decryptor.decodeString(new byte[]{}, 84) + key;
            } else {
                // Any other value type is written with a decoded fallback prefix and stored as its
                // String.valueOf text.
                key = StringDecoder.decryptString(new byte[]{}, 84) + key;
            }

            String value = String.valueOf(values);
            // The key is encoded after its type prefix is added, so the prefix is hidden inside
            // the encoded key.
            if (encrypted) {
                key = cipher.encrypt(key);
            }
            if (cipher != null) {
                value = cipher.encrypt(value);
            }

            properties.put(key, value);
        }
        FileWriter out = null;
        try {
            out = new FileWriter(file);
            final String version;
            // The version written comes from cipher, or from a decoded constant when no encoder is
            // set, and tells read which encoder to apply.
            if (cipher != null) {
                version = String.valueOf(cipher.getVersion());
            } else {
                version = StringDecoder.decryptString(new byte[]{}, 21);
            }
            properties.put(Base64Decryptor.decodeString(new byte[]{}, 130), version);
            // The whole file is rewritten, so entries absent from the map are dropped.
            properties.store(out, null);
            out.flush();
        } finally {
            try {
                // If the FileWriter constructor failed, out is null and the exception from close
                // is swallowed, so the original IOException still propagates.
                out.close();
            } catch (Exception e) {
            }
        }
    }
}
