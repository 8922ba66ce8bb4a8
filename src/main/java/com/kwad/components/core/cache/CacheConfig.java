/*
 * Holds one ad position's cache settings (a strategy number, a size, a lifetime in seconds and an
 * on/off switch) and converts them to and from database rows and ad templates. forPosId looks the
 * position up in the cache database and falls back to one shared default instance when the
 * database or the row is missing. isDefault tells that shared instance apart from real rows.
 * toContentValues and parseRow write and read the same five fields, with the switch stored as 1 or
 * 0.
 */
package com.kwad.components.core.cache;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.strings.codec.runtime.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.crypto.Base64Decryptor;

public class CacheConfig implements CacheEntity {
    /**
     * Defaults used by the shared instance and by any config built without overrides: strategy 0,
     * one entry, 1800 seconds (30 minutes), switched off.
     */
    private int cacheStrategy = 0;
    private int cacheSize = 1;
    private long cacheSecond = 1800L;
    private boolean enable = false;
    @Nullable
    private String posId;
    private static volatile CacheConfig instance;

    private CacheConfig() {
    }

    /**
     * The long position id is stored as its decimal string, which is the same key format forPosId
     * uses for database lookups.
     */
    private CacheConfig(long posId) {
        this.posId = String.valueOf(posId);
    }

    /**
     * Returns null for a null cursor. A row that throws while being read is logged and skipped, so
     * the list can be shorter than the row count.
     */
    public static synchronized List<CacheConfig> parseList(Cursor cursor) {
        if (cursor == null) {
            return null;
        }
        ArrayList configs = new ArrayList();
        while (cursor.moveToNext()) {
            try {
                configs.add(parseRow(cursor));
            } catch (Exception e) {
                Logger2.printStackTrace(e);
            }
        }
        return configs;
    }

    private static synchronized CacheConfig parseRow(Cursor cursor) {
        String posId = cursor.getString(cursor.getColumnIndex(StringDecoder.decryptString(new byte[]{}, 36)));
        int strategy = cursor.getInt(cursor.getColumnIndex(StringDecoder.decryptString(new byte[]{}, 155)));
        int size = cursor.getInt(cursor.getColumnIndex(Base64Decryptor.decodeString(new byte[]{}, 236)));
        long second = cursor.getLong(cursor.getColumnIndex(StringDecoder.decryptString(new byte[]{}, 55)));
        // Any stored value other than 1 reads as disabled.
        boolean enabled = cursor.getInt(cursor.getColumnIndex(StringDecoder.decryptString(new byte[]{}, 209))) == 1;
        CacheConfig cacheConfig = new CacheConfig();
        cacheConfig.posId = posId;
        cacheConfig.cacheStrategy = strategy;
        cacheConfig.cacheSize = size;
        cacheConfig.cacheSecond = second;
        cacheConfig.enable = enabled;
        return cacheConfig;
    }

    @NonNull
    private static CacheConfig getDefault() {
        if (instance == null) {
            synchronized (CacheConfig.class) {
                if (instance == null) {
                    instance = new CacheConfig();
                }
            }
        }
        return instance;
    }

    @WorkerThread
    @NonNull
    public static CacheConfig forPosId(long posId) {
        if (CacheDatabase.getInstance() != null) {
            CacheConfig findEntry = CacheDatabase.getInstance().findEntry(String.valueOf(posId));
            if (findEntry != null) {
                return findEntry;
            }
        }
        return getDefault();
    }

    /**
     * This is object identity, not a field comparison: CacheConfig does not override equals, so
     * only the shared fallback instance returns true, even when a stored row holds the same
     * values.
     */
    public final boolean isDefault() {
        return equals(getDefault());
    }

    public final boolean isEnable() {
        return this.enable;
    }

    public final String getPosId() {
        return this.posId;
    }

    public final int getCacheStrategy() {
        return this.cacheStrategy;
    }

    public final int getCacheSize() {
        return this.cacheSize;
    }

    public final long getCacheSecond() {
        return this.cacheSecond;
    }

    @Override // com.kwad.components.core.cache.CacheEntity
    public final ContentValues toContentValues() {
        ContentValues contentValues = new ContentValues();
        contentValues.put(StringDecoder.decryptString(new byte[]{}, 78), this.posId);
        contentValues.put(StringDecoder.decryptString(new byte[]{}, 140), Integer.valueOf(this.cacheStrategy));
        contentValues.put(StringDecoder.decryptString(new byte[]{}, 85), Integer.valueOf(this.cacheSize));
        contentValues.put(Base64Decryptor.decodeString(new byte[]{}, 242), Long.valueOf(this.cacheSecond));
        contentValues.put(Base64Decryptor.decodeString(new byte[]{}, 46), Integer.valueOf(this.enable ? 1 : 0));
        return contentValues;
    }

    /**
     * Returns null for a null template. Otherwise it reads the four settings from the template's
     * base ad info, treating only a switch value of 1 as enabled.
     */
    public static CacheConfig fromTemplate(AdTemplate adTemplate) {
        if (adTemplate == null) {
            return null;
        }
        long posId = adTemplate.posId;
        AdInfo adInfo = AdInfoHelper2.getAdInfo(adTemplate);
        CacheConfig cacheConfig = new CacheConfig(posId);
        cacheConfig.cacheStrategy = adInfo.adBaseInfo.adCacheStrategy;
        cacheConfig.cacheSecond = adInfo.adBaseInfo.adCacheSecond;
        cacheConfig.cacheSize = adInfo.adBaseInfo.adCacheSize;
        cacheConfig.enable = adInfo.adBaseInfo.adCacheSwitch == 1;
        return cacheConfig;
    }
}
