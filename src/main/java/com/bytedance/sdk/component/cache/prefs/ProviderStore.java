/*
 * Reads and writes typed key-value entries through the app's ContentResolver, addressing each
 * entry with a URI made of a base built from AppPackageConfig.packageToken, a per-type mode
 * segment, the key and the group name. Single-value reads call the resolver's getType for that URI
 * and parse the returned text into the requested type, falling back to the caller's default when
 * the context is missing, the text is null, empty or equal to a fixed marker string, or any
 * exception occurs. Writes send one ContentValues entry through update, removals go through
 * delete, and getAll queries rows and converts each by its mode column. String sets travel as the
 * toString text of a rewritten copy. Each data method first checks that ContextHolder supplies a
 * context.
 */
package com.bytedance.sdk.component.cache.prefs;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.cache.ContextHolder;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import FormatPackage.ParamBuilder.StringBuilderHelper;
import app.crypto.Base64Decryptor;

public class ProviderStore {
    /**
     * Everything here depends on this context; when it is null, each data method returns its
     * fallback without touching the resolver.
     */
    public static Context getContext() {
        return ContextHolder.getContext();
    }

    /**
     * Base of every URI: the package token followed by a fixed suffix appended by
     * StringBuilderHelper.appendAndBuild.
     */
    private static String buildBaseUri() {
        StringBuilder sb = new StringBuilder();
        sb.append(AppPackageConfig.packageToken);
        return StringBuilderHelper.appendAndBuild(new byte[]{}, 62, sb);
    }

    private static String buildKeyPath(String key) {
        // An empty or null value adds no segment at all, so the URI simply ends after the previous
        // part; otherwise a fixed prefix is followed by the value.
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        return Base64Decryptor.decodeString(new byte[]{}, 76).concat(String.valueOf(key));
    }

    // base uri + mode + key + preference name
    private static String buildUri(String mode, String key, String preferenceName) {
        StringBuilder sb = new StringBuilder();
        sb.append(buildBaseUri());
        sb.append(mode);
        // The key follows the mode, joined through StringBuilderHelper.appendDecoded with a fixed
        // separator.
        StringBuilderHelper.appendDecoded(new byte[]{-39}, 163, sb, key);
        // Group name comes last through buildKeyPath, so an empty group name leaves the URI ending
        // right after the key.
        sb.append(buildKeyPath(preferenceName));
        return sb.toString();
    }

    /**
     * Returns null instead of throwing when no context exists or getContentResolver fails; every
     * caller checks for null and falls back.
     */
    private static ContentResolver getResolver() {
        try {
            if (isAvailable()) {
                return getContext().getContentResolver();
            } else {
                return null;
            }
        } catch (Throwable ignored) {
            return null;
        }
    }

    public static boolean isAvailable() {
        return getContext() != null;
    }

    /**
     * Queries all rows of the group and builds a map from the key column to a value typed by the
     * mode column. Returns null when there is no context or resolver or when anything throws, and
     * an empty map when the cursor is null or has no rows.
     */
    public static Map<String, ?> getAll(String preferenceName) {
        if (!isAvailable()) {
            return null;
        }
        Cursor cursor = null;
        try {
            ContentResolver resolver = getResolver();
            if (resolver == null) {
                return null;
            }
            Uri uri = Uri.parse(buildBaseUri() + StringDecoder.decryptString(new byte[]{}, 250) + buildKeyPath(preferenceName));
            cursor = resolver.query(uri, null, null, null, null);

            Map<String, Object> results = new HashMap<>();
            if (cursor != null && cursor.moveToFirst()) {
                // Column indices are looked up once, before the loop, and reused for every row.
                int keyCo1 = cursor.getColumnIndex(StringDecoder.decryptString(new byte[]{}, 31));
                int modeCo2 = cursor.getColumnIndex(StringDecoder.decryptString(new byte[]{}, 250));
                int valCo3 = cursor.getColumnIndex(StringDecoder.decryptString(new byte[]{}, 235));
                do {
                    String key = cursor.getString(keyCo1);
                    String mode = cursor.getString(modeCo2);
                    // A row whose mode matches none of the branches below is still stored, with a
                    // null value.
                    Object val = null;
                    if (mode.equalsIgnoreCase(StringDecoder.decryptString(new byte[]{}, 61))) {
                        String raw = cursor.getString(valCo3);
                        val = raw;
                        // Text that contains one marker and matches a pattern is treated as a
                        // packed set: the first and last characters are stripped, the rest is
                        // split, and each piece has one substring replaced before joining the set;
                        // other text stays a plain String.
                        if (raw.contains(Base64Decryptor.decodeString(new byte[]{}, 194)) && raw.matches(Base64Decryptor.decodeString(new byte[]{}, 29))) {
                            raw = raw.substring(1, raw.length() - 1);
                            String[] arrays = raw.split(Base64Decryptor.decodeString(new byte[]{}, 1));
                            Set<String> set = new HashSet<>();
                            // Splitting an empty string yields one empty piece, so this check
                            // makes empty inner text an empty set instead of a set holding "".
                            if (!TextUtils.isEmpty(raw)) {
                                for (String array : arrays) {
                                    set.add(array.replace(Base64Decryptor.decodeString(new byte[]{}, 20), StringDecoder.decryptString(new byte[]{}, 232)));
                                }
                            }
                            val = set;
                        }
                    } else if (mode.equalsIgnoreCase(Base64Decryptor.decodeString(new byte[]{}, 172))) {
                        val = cursor.getString(valCo3);
                    } else if (mode.equalsIgnoreCase(StringDecoder.decryptString(new byte[]{}, 161))) {
                        // Numeric modes use the cursor's typed getters, so the map holds Integer,
                        // Long or Float objects rather than text.
                        val = cursor.getInt(valCo3);
                    } else if (mode.equalsIgnoreCase(StringDecoder.decryptString(new byte[]{}, 228))) {
                        val = cursor.getLong(valCo3);
                    } else if (mode.equalsIgnoreCase(Base64Decryptor.decodeString(new byte[]{}, 130))) {
                        val = cursor.getFloat(valCo3);
                    } else if (mode.equalsIgnoreCase(Base64Decryptor.decodeString(new byte[]{}, 177))) {
                        val = cursor.getString(valCo3);
                    }
                    // A key repeated in a later row overwrites the value from the earlier row.
                    results.put(key, val);
                } while (cursor.moveToNext());
            }
            return results;
        } catch (Throwable ignored) {

        } finally {
            // Runs on both the return path and the exception path, closing the cursor only if it
            // is still open.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
                cursor = null;
            }
        }
        // Reached only after an exception was caught and ignored.
        return null;
    }

    /**
     * The stored value arrives as the getType text for the entry URI; null, empty or a fixed
     * marker string means absent and yields defaultValue, and any other text is returned as is.
     */
    public static String getString(String preferenceName, String key, String defaultValue) {
        if (!isAvailable()) {
            return defaultValue;
        }
        try {
            ContentResolver resolver = getResolver();
            if (resolver == null) {
                return defaultValue;
            }
            Uri uri = Uri.parse(buildUri(StringDecoder.decryptString(new byte[]{}, 111), key, preferenceName));
            String type = resolver.getType(uri);
            if (type == null || type.equals(StringDecoder.decryptString(new byte[]{}, 218)) || TextUtils
                    .isEmpty(type)) {
                return defaultValue;
            }
            return type;
        } catch (Throwable ignored) {

        }
        return defaultValue;
    }

    @TargetApi(11)
    public static Set<String> getStringSet(String preferenceName, String key, Set<String> defaultValue) {
        if (!isAvailable()) {
            return defaultValue;
        }
        try {
            ContentResolver resolver = getResolver();
            if (resolver == null) {
                return defaultValue;
            }
            Uri uri = Uri.parse(buildUri(StringDecoder.decryptString(new byte[]{}, 234), key, preferenceName));
            String type = resolver.getType(uri);
            if (type == null || type.equals(StringDecoder.decryptString(new byte[]{}, 190)) || TextUtils
                    .isEmpty(type)) {
                return defaultValue;
            }
            if (!type.matches(Base64Decryptor.decodeString(new byte[]{}, 20))) {
                return defaultValue;
            }
            type = type.substring(1, type.length() - 1);
            String[] arrays = type.split(StringDecoder.decryptString(new byte[]{}, 218));
            Set<String> set = new HashSet<>();
            if (!TextUtils.isEmpty(type)) {
                for (String array : arrays) {
                    set.add(array.replace(StringDecoder.decryptString(new byte[]{}, 253), StringDecoder.decryptString(new byte[]{}, 195)));
                }
            }
            return set;
        } catch (Throwable ignored) {

        }
        return defaultValue;
    }

    /**
     * Parses the getType text with Long.parseLong; text such as 12.5 throws NumberFormatException,
     * which is caught, so defaultValue comes back.
     */
    public static long getLong(String preferenceName, String key, long defaultValue) {
        if (!isAvailable()) {
            return defaultValue;
        }
        try {
            ContentResolver resolver = getResolver();
            if (resolver == null) {
                return defaultValue;
            }
            Uri uri = Uri.parse(buildUri(Base64Decryptor.decodeString(new byte[]{}, 61), key, preferenceName));
            String type = resolver.getType(uri);
            if (type == null || type.equals(StringDecoder.decryptString(new byte[]{}, 154)) || TextUtils
                    .isEmpty(type)) {
                return defaultValue;
            }
            return Long.parseLong(type);
        } catch (Throwable ignored) {

        }
        return defaultValue;
    }

    /**
     * Integer.parseInt on the text; a number outside int range, such as 3000000000, throws and the
     * default is returned.
     */
    public static int getInt(String preferenceName, String key, int defaultValue) {
        if (!isAvailable()) {
            return defaultValue;
        }
        try {
            ContentResolver resolver = getResolver();
            if (resolver == null) {
                return defaultValue;
            }
            Uri uri = Uri.parse(buildUri(StringDecoder.decryptString(new byte[]{}, 71), key, preferenceName));
            String type = resolver.getType(uri);
            if (type == null || type.equals(Base64Decryptor.decodeString(new byte[]{}, 184)) || TextUtils
                    .isEmpty(type)) {
                return defaultValue;
            }
            return Integer.parseInt(type);
        } catch (Throwable ignored) {

        }
        return defaultValue;
    }

    /**
     * Float.parseFloat accepts forms like 1.5 or 2e3; text it cannot parse falls through the catch
     * to defaultValue.
     */
    public static float getFloat(String preferenceName, String key, float defaultValue) {
        if (!isAvailable()) {
            return defaultValue;
        }
        try {
            ContentResolver resolver = getResolver();
            if (resolver == null) {
                return defaultValue;
            }
            Uri uri = Uri.parse(buildUri(Base64Decryptor.decodeString(new byte[]{}, 66), key, preferenceName));
            String type = resolver.getType(uri);
            if (type == null || type.equals(Base64Decryptor.decodeString(new byte[]{}, 147)) || TextUtils
                    .isEmpty(type)) {
                return defaultValue;
            }
            return Float.parseFloat(type);
        } catch (Throwable ignored) {

        }
        return defaultValue;
    }

    /**
     * Boolean.parseBoolean gives true only for "true" in any letter case, so other non-empty,
     * non-marker text such as 1 returns false rather than defaultValue.
     */
    public static boolean getBoolean(String preferenceName, String key, boolean defaultValue) {
        if (!isAvailable()) {
            return defaultValue;
        }
        try {
            ContentResolver resolver = getResolver();
            if (resolver == null) {
                return defaultValue;
            }
            Uri uri = Uri.parse(buildUri(StringDecoder.decryptString(new byte[]{}, 69), key, preferenceName));
            String type = resolver.getType(uri);
            if (type == null || type.equals(StringDecoder.decryptString(new byte[]{}, 121)) || TextUtils
                    .isEmpty(type)) {
                return defaultValue;
            }
            return Boolean.parseBoolean(type);
        } catch (Throwable ignored) {

        }
        return defaultValue;
    }

    /**
     * Uses its own mode segment and reads the provider's answer as a boolean; no context, no
     * resolver, empty or marker text, or an exception all give false.
     */
    public static boolean contains(String preferenceName, String key) {
        if (!isAvailable()) {
            return false;
        }
        try {
            ContentResolver resolver = getResolver();
            if (resolver == null) {
                return false;
            }
            Uri uri = Uri.parse(buildUri(Base64Decryptor.decodeString(new byte[]{}, 77), key, preferenceName));
            String type = resolver.getType(uri);
            if (type == null || type.equals(StringDecoder.decryptString(new byte[]{}, 232)) || TextUtils
                    .isEmpty(type)) {
                return false;
            }
            return Boolean.parseBoolean(type);
        } catch (Throwable ignored) {

        }
        return false;
    }

    /**
     * Sends the value as one ContentValues entry through update on the entry URI; the returned row
     * count is ignored and failures are swallowed, so callers get no signal. Being static
     * synchronized, put calls in this class run one at a time, while reads, remove and deleteAll
     * are not synchronized.
     */
    public static synchronized void putString(String preferenceName, String key, String val) {
        if (!isAvailable()) {
            return;
        }
        try {
            ContentResolver resolver = getResolver();
            if (resolver == null) {
                return;
            }
            Uri uri = Uri.parse(buildUri(StringDecoder.decryptString(new byte[]{}, 82), key, preferenceName));
            ContentValues contentValues = new ContentValues();
            contentValues.put(StringDecoder.decryptString(new byte[]{}, 63), val);
            resolver.update(uri, contentValues, null, null);
        } catch (Throwable ignored) {

        }
    }

    /**
     * Takes a boxed Long; ProviderPreferences passes a primitive long, which autoboxes. It writes
     * the same way as putString, with its own mode and column name.
     */
    public static synchronized void putLong(String preferenceName, String key, Long val) {
        if (!isAvailable()) {
            return;
        }
        try {
            ContentResolver resolver = getResolver();
            if (resolver == null) {
                return;
            }
            Uri uri = Uri.parse(buildUri(StringDecoder.decryptString(new byte[]{}, 62), key, preferenceName));
            ContentValues contentValues = new ContentValues();
            contentValues.put(Base64Decryptor.decodeString(new byte[]{}, 83), val);
            resolver.update(uri, contentValues, null, null);
        } catch (Throwable ignored) {

        }
    }

    /**
     * Same write pattern as putString, with a boxed Integer, its own mode segment and its own
     * column name.
     */
    public static synchronized void putInteger(String preferenceName, String key, Integer val) {
        if (!isAvailable()) {
            return;
        }
        try {
            ContentResolver resolver = getResolver();
            if (resolver == null) {
                return;
            }
            Uri uri = Uri.parse(buildUri(Base64Decryptor.decodeString(new byte[]{}, 120), key, preferenceName));
            ContentValues contentValues = new ContentValues();
            contentValues.put(StringDecoder.decryptString(new byte[]{}, 207), val);
            resolver.update(uri, contentValues, null, null);
        } catch (Throwable ignored) {

        }
    }

    /**
     * Same write pattern, with a boxed Float stored under its own column name.
     */
    public static synchronized void putFloat(String preferenceName, String key, Float val) {
        if (!isAvailable()) {
            return;
        }
        try {
            ContentResolver resolver = getResolver();
            if (resolver == null) {
                return;
            }
            Uri uri = Uri.parse(buildUri(StringDecoder.decryptString(new byte[]{}, 78), key, preferenceName));
            ContentValues contentValues = new ContentValues();
            contentValues.put(StringDecoder.decryptString(new byte[]{}, 24), val);
            resolver.update(uri, contentValues, null, null);
        } catch (Throwable ignored) {

        }
    }

    /**
     * Same write pattern, with a boxed Boolean stored under its own column name.
     */
    public static synchronized void putBoolean(String preferenceName, String key, Boolean val) {
        if (!isAvailable()) {
            return;
        }
        try {
            ContentResolver resolver = getResolver();
            if (resolver == null) {
                return;
            }
            Uri uri = Uri.parse(buildUri(StringDecoder.decryptString(new byte[]{}, 183), key, preferenceName));
            ContentValues contentValues = new ContentValues();
            contentValues.put(StringDecoder.decryptString(new byte[]{}, 59), val);
            resolver.update(uri, contentValues, null, null);
        } catch (Throwable ignored) {

        }
    }

    /**
     * A null set throws inside the try and is swallowed, so nothing is written.
     */
    public static synchronized void putStringSet(String preferenceName, String key, Set<String> val) {
        if (!isAvailable()) {
            return;
        }
        try {
            ContentResolver resolver = getResolver();
            if (resolver == null) {
                return;
            }
            Uri uri = Uri.parse(buildUri(StringDecoder.decryptString(new byte[]{}, 9), key, preferenceName));
            ContentValues contentValues = new ContentValues();
            // Elements are copied into a new HashSet after a substring replacement, leaving the
            // caller's set unchanged; the copy's iteration order sets the element order in the
            // sent text.
            Set<String> set = new HashSet<>();
            for (String str : val) {
                set.add(str.replace(Base64Decryptor.decodeString(new byte[]{}, 95), Base64Decryptor.decodeString(new byte[]{}, 249)));
            }

            // the set is sent in its toString() form
            contentValues.put(StringDecoder.decryptString(new byte[]{}, 248), set.toString());
            resolver.update(uri, contentValues, null, null);
        } catch (Throwable ignored) {

        }
    }

    /**
     * Deletes a single key with delete on its entry URI; not synchronized with the put methods.
     */
    public static void remove(String preferenceName, String key) {
        if (!isAvailable()) {
            return;
        }
        try {
            ContentResolver resolver = getResolver();
            if (resolver == null) {
                return;
            }
            Uri uri = Uri.parse(buildUri(Base64Decryptor.decodeString(new byte[]{}, 123), key, preferenceName));
            resolver.delete(uri, null, null);
        } catch (Throwable ignored) {

        }
    }

    public static void deleteAll(String preferenceName) {
        if (!isAvailable()) {
            return;
        }
        try {
            ContentResolver resolver = getResolver();
            if (resolver == null) {
                return;
            }
            // URI without a key segment, made of the base, a fixed mode segment and the group
            // path, so the delete covers the whole group; an empty group name drops the final
            // segment.
            Uri uri = Uri.parse(buildBaseUri() + StringDecoder.decryptString(new byte[]{}, 2) + buildKeyPath(preferenceName));
            resolver.delete(uri, null, null);
        } catch (Throwable ignored) {

        }
    }

}
