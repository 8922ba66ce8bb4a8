/*
 * Stores one cached ad as a database row: the ad and position ids, the single-ad response JSON,
 * its eCPM, the scene JSON, a creation stamp used for ordering and an expiry time in seconds.
 * buildCacheEntries splits a network result into one entry per template, and listFromCursor and
 * fromCursorRow read entries back. compareTo orders entries best-first, and mergeToAdResult
 * rebuilds one ad result from a chosen list, marking every restored template as coming from the
 * cache.
 */
package com.kwad.components.core.cache;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper2;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;
import com.strings.codec.runtime.StringDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.crypto.Base64Decryptor;

import org.json.JSONException;
import org.json.JSONObject;

public final class CachedAdResult implements CacheEntity, Comparable {
    private final long createTime;
    private final String posId;
    private final String responseJson;
    private final String adId;
    private final int ecpm;
    private final String sceneJson;
    /**
     * Absolute expiry in epoch seconds, unlike createTime, which is based on milliseconds.
     */
    private final long expireTime;

    private CachedAdResult(String adId, String posId, String responseJson, int ecpm, String sceneJson, long createTime, long expireTime) {
        this.adId = adId;
        this.posId = posId;
        this.responseJson = responseJson;
        this.ecpm = ecpm;
        this.sceneJson = sceneJson;
        this.createTime = createTime;
        this.expireTime = expireTime;
    }

    /**
     * Every entry shares one expiry: the current time in seconds plus the config's lifetime, so
     * 1800 seconds at 1,000,000 gives 1,001,800. createTime is the current time in milliseconds
     * plus a countdown from the template count, so three templates at time T get T+3, T+2 and T+1.
     * This keeps the response order as the tie-break when sorting.
     */
    public static List<CachedAdResult> buildCacheEntries(CacheConfig cacheConfig, AdResultData adResultData) {
        List<AdTemplate> proceedTemplateList = adResultData.getProceedTemplateList();
        int size = proceedTemplateList.size();
        long currentTimeMillis = System.currentTimeMillis();
        long cacheSecond = cacheConfig.getCacheSecond() + (currentTimeMillis / 1000);
        ArrayList entries = new ArrayList();
        SceneImpl defaultAdScene = adResultData.getDefaultAdScene();
        for (AdTemplate adTemplate : proceedTemplateList) {
            String adId = String.valueOf(AdInfoHelper2.getAdId(adTemplate));
            String posId = String.valueOf(adResultData.getPosId());
            int ecpm = AdInfoHelper2.getEcpm(adTemplate);
            String sceneJson = adResultData.getDefaultAdScene().toJson().toString();
            // Each template is wrapped in its own result so that its response JSON can later be
            // restored on its own.
            AdResultData singleResult = new AdResultData(adResultData, defaultAdScene, Collections.singletonList(adTemplate));
            entries.add(new CachedAdResult(adId, posId, singleResult.getResponseJson(), ecpm, sceneJson, size + currentTimeMillis, cacheSecond));
            size--;
        }
        return entries;
    }

    @SuppressLint({"Range"})
    private static synchronized CachedAdResult fromCursorRow(@NonNull Cursor cursor) {
        String adId = cursor.getString(cursor.getColumnIndex(Base64Decryptor.decodeString(new byte[]{}, 29)));
        String posId = cursor.getString(cursor.getColumnIndex(StringDecoder.decryptString(new byte[]{}, 86)));
        String responseJson = cursor.getString(cursor.getColumnIndex(Base64Decryptor.decodeString(new byte[]{}, 210)));
        int ecpm = cursor.getInt(cursor.getColumnIndex(Base64Decryptor.decodeString(new byte[]{}, 22)));
        String sceneJson = cursor.getString(cursor.getColumnIndex(Base64Decryptor.decodeString(new byte[]{}, 251)));
        long createTime = cursor.getLong(cursor.getColumnIndex(Base64Decryptor.decodeString(new byte[]{}, 169)));
        long expireTime = cursor.getLong(cursor.getColumnIndex(StringDecoder.decryptString(new byte[]{}, 90)));
        return new CachedAdResult(adId, posId, responseJson, ecpm, sceneJson, createTime, expireTime);
    }

    /**
     * Sorts in descending order: a higher eCPM comes first, and for equal eCPM the larger
     * createTime comes first. Example: this entry at 50 against another at 80 gives 30, so this
     * entry sorts after the other.
     */
    private int compareEcpm(CachedAdResult cachedAdResult) {
        if (cachedAdResult.getEcpm() == getEcpm()) {
            return (int) (cachedAdResult.getCreateTime() - getCreateTime());
        }
        return cachedAdResult.getEcpm() - getEcpm();
    }

    /**
     * Returns null for a null or empty list. Entries that fail to convert are skipped. The scene
     * comes from the first entry that converts, templates are appended in list order, and the last
     * entry's conversion result is passed to the merged result's constructor.
     */
    public static AdResultData mergeToAdResult(List<CachedAdResult> list) {
        SceneImpl sceneImpl = null;
        ArrayList templates = new ArrayList();
        AdResultData adResultData = null;
        if (list != null && list.size() != 0) {
            for (CachedAdResult cachedAdResult : list) {
                adResultData = toAdResult(cachedAdResult);
                if (adResultData != null) {
                    SceneImpl defaultAdScene = sceneImpl == null ? adResultData.getDefaultAdScene() : sceneImpl;
                    templates.addAll(adResultData.getProceedTemplateList());
                    sceneImpl = defaultAdScene;
                }
            }
            AdResultData merged = new AdResultData(adResultData, sceneImpl, templates);
            merged.setAdSource(Base64Decryptor.decodeString(new byte[]{}, 123));
            return merged;
        }
        return null;
    }

    private String getResponseJson() {
        return this.responseJson;
    }

    private int getEcpm() {
        return this.ecpm;
    }

    private long getCreateTime() {
        return this.createTime;
    }

    private String getSceneJson() {
        return this.sceneJson;
    }

    @Override
    public final int compareTo(Object obj) {
        return compareEcpm((CachedAdResult) obj);
    }

    public final long getExpireTime() {
        return this.expireTime;
    }

    public final String getAdId() {
        return this.adId;
    }

    public final String getPosId() {
        return this.posId;
    }

    /**
     * Writes the same seven fields that fromCursorRow reads, plus an explicit null for one more
     * column.
     */
    @Override
    public final ContentValues toContentValues() {
        ContentValues contentValues = new ContentValues();
        contentValues.put(StringDecoder.decryptString(new byte[]{}, 145), this.adId);
        contentValues.put(Base64Decryptor.decodeString(new byte[]{}, 5), this.posId);
        contentValues.put(StringDecoder.decryptString(new byte[]{}, 110), this.responseJson);
        contentValues.put(StringDecoder.decryptString(new byte[]{}, 55), Integer.valueOf(this.ecpm));
        contentValues.put(StringDecoder.decryptString(new byte[]{}, 196), this.sceneJson);
        contentValues.put(StringDecoder.decryptString(new byte[]{}, 156), Long.valueOf(this.createTime));
        contentValues.put(StringDecoder.decryptString(new byte[]{}, 168), Long.valueOf(this.expireTime));
        contentValues.put(Base64Decryptor.decodeString(new byte[]{}, 224), (String) null);
        return contentValues;
    }

    /**
     * Returns null for a null entry, for missing response or scene JSON, and when parsing throws
     * JSONException. The scene is parsed first because the response is rebuilt against it, and
     * each restored template is flagged as loaded from the cache.
     */
    @Nullable
    private static AdResultData toAdResult(CachedAdResult cachedAdResult) {
        if (cachedAdResult == null) {
            return null;
        }
        if (cachedAdResult.getResponseJson() == null || cachedAdResult.getSceneJson() == null) {
            Logger2.w(StringDecoder.decryptString(new byte[]{}, 123), Base64Decryptor.decodeString(new byte[]{}, 102));
            return null;
        }
        try {
            SceneImpl sceneImpl = new SceneImpl();
            sceneImpl.parseJson(new JSONObject(cachedAdResult.getSceneJson()));
            AdResultData result = AdResultData.createFromResponseJson(cachedAdResult.getResponseJson(), sceneImpl);
            for (AdTemplate adTemplate : result.getProceedTemplateList()) {
                adTemplate.fromCache = true;
            }
            return result;
        } catch (JSONException e) {
            Logger2.printStackTraceOnly(e);
            return null;
        }
    }

    /**
     * Returns null for a null cursor. Rows that throw while being read are logged and skipped.
     */
    public static List<CachedAdResult> listFromCursor(Cursor cursor) {
        if (cursor == null) {
            return null;
        }
        ArrayList results = new ArrayList();
        while (cursor.moveToNext()) {
            try {
                results.add(fromCursorRow(cursor));
            } catch (Exception e) {
                Logger2.printStackTrace(e);
            }
        }
        return results;
    }
}
