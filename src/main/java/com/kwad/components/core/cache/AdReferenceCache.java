/*
 * Tracks objects that hold ad templates through weak references in a concurrent map keyed by
 * strings, so tracking them does not keep them alive. add and remove build keys from an ad
 * template's unit id and ad id. contains builds its key from a cached result's position id and ad
 * id and reports whether a still-reachable object is stored under it.
 */
package com.kwad.components.core.cache;

import androidx.annotation.NonNull;

import com.kwad.components.core.internal.api.AdTemplateHolder;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.strings.codec.runtime.StringDecoder;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

import FormatPackage.ParamBuilder.StringBuilderHelper;
import app.crypto.Base64Decryptor;

public class AdReferenceCache {
    private static volatile AdReferenceCache instance;
    private ConcurrentHashMap<String, WeakReference<Object>> referenceMap = new ConcurrentHashMap<>();

    private static String templateKey(AdTemplate adTemplate) {
        long adUnitId = AdInfoHelper2.getAdUnitId(adTemplate);
        long adId = AdInfoHelper2.getAdId(adTemplate);
        StringBuilder sb = new StringBuilder();
        sb.append(adUnitId);
        return StringBuilderHelper.formatElapsed(new byte[]{}, 139, sb, adId);
    }

    private static String entryKey(CachedAdResult cachedAdResult) {
        String posId = cachedAdResult.getPosId();
        String adId = cachedAdResult.getAdId();
        StringBuilder newBuilder = StringBuilderHelper.newBuilder(posId);
        return StringBuilderHelper.formatTimer(new byte[]{}, 164, newBuilder, adId);
    }

    @NonNull
    public static AdReferenceCache getInstance() {
        if (instance == null) {
            synchronized (AdReferenceCache.class) {
                if (instance == null) {
                    instance = new AdReferenceCache();
                }
            }
        }
        return instance;
    }

    /**
     * An entry whose referent has already been garbage-collected counts as absent, and the stale
     * entry is left in the map.
     */
    public final boolean contains(CachedAdResult cachedAdResult) {
        String entryKey = entryKey(cachedAdResult);
        StringBuilderHelper.logKey(new StringBuilder(StringDecoder.decryptString(new byte[]{}, 118)), entryKey, Base64Decryptor.decodeString(new byte[]{}, 104));
        if (!this.referenceMap.containsKey(entryKey)) {
            return false;
        }
        WeakReference<Object> weakReference = this.referenceMap.get(entryKey);
        boolean alive = weakReference != null && weakReference.get() != null;
        if (alive) {
            Logger2.d(Base64Decryptor.decodeString(new byte[]{}, 163), new StringBuilder(StringDecoder.decryptString(new byte[]{}, 4)).append(weakReference.get()).toString());
        }
        return alive;
    }

    /**
     * Objects that are not AdTemplateHolder instances are ignored. A second object with the same
     * key replaces the first.
     */
    public final void add(Object obj) {
        if (obj instanceof AdTemplateHolder) {
            String templateKey = templateKey(((AdTemplateHolder) obj).getAdTemplate());
            this.referenceMap.put(templateKey, new WeakReference<>(obj));
        }
    }

    /**
     * Uses the same key builder as add, so it drops the entry that add stored for the same
     * template.
     */
    public final void remove(AdTemplate adTemplate) {
        this.referenceMap.remove(templateKey(adTemplate));
    }

}
