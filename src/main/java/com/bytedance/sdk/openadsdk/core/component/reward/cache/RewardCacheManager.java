/*
 * Process-wide singleton that serves cached ads of type 7 (reward) or 8 (other) from
 * AdCacheManager, turns a cached ad into a JSON summary, and hands AdRequest storage to a
 * MaterialCache. getCachedJson is throttled by a per-sign interval measured from the last
 * successful hit. It loads through loadAd, drops entries whose getLastClickTime plus
 * getAdPlacementId has passed, and otherwise records the hit and returns toJson's output.
 * clearCacheFiles empties both ad-type caches and deletes matching files from the cache directory.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.cache;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.component.utils.FileHelper;
import com.bytedance.sdk.openadsdk.api.plugin.PluginDirs;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.config.VideoMeta;
import com.bytedance.sdk.openadsdk.core.cache.db.AdCacheManager;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.util.AdTypeChecker;
import com.bytedance.sdk.openadsdk.core.video.metrics.LiveMetricsUtils;
import com.bytedance.sdk.openadsdk.model.ad.request.AdRequest;
import com.bytedance.sdk.openadsdk.utils.NetworkTypeUtils;

import java.io.File;
import java.io.FileFilter;

import app.crypto.Base64Decryptor;

import org.json.JSONException;
import org.json.JSONObject;

public class RewardCacheManager {
    @SuppressLint("StaticFieldLeak")
    private static volatile RewardCacheManager instance;
    /**
     * The application context is kept so the static instance does not hold an Activity.
     */
    private final Context context;
    private final MaterialCache materialCache;
    /**
     * A single timestamp shared across all signs and both ad types; it starts at 0, so the first
     * call is never throttled by a realistic interval.
     */
    private long lastHitTime;

    private RewardCacheManager(Context context) {
        this.context = context == null ? SdkContext.getContext() : context.getApplicationContext();
        materialCache = new MaterialCache();
    }

    /**
     * Double-checked locking on a volatile field; the instance is always built from
     * SdkContext.getContext().
     */
    public static RewardCacheManager getInstance() {
        if (instance == null) {
            synchronized (RewardCacheManager.class) {
                if (instance == null) {
                    instance = new RewardCacheManager(SdkContext.getContext());
                }
            }
        }
        return instance;
    }

    /**
     * 清理广告缓存数据及文件
     */
    public void clearCacheFiles() {
        AdCacheManager.forType(7).clear();
        AdCacheManager.forType(8).clear();
        File dir;
        // Uses the internal cache dir when the storage state differs from a fixed value while
        // external storage is removable, or when there is no external cache dir.
        if ((!StringDecoder.decryptString(new byte[0],200).equals(NetworkTypeUtils.getStorageState()) && Environment.isExternalStorageRemovable())
                || PluginDirs.getExternalCacheDir(context) == null) {
            dir = PluginDirs.getInternalCacheDir(context);
        } else {
            dir = PluginDirs.getExternalCacheDir(context);
        }
        if (dir != null && dir.exists() && dir.isDirectory()) {
            // Keeps only files whose names contain a fixed substring; a null pathname is rejected.
            File[] files = dir.listFiles(new FileFilter() {
                @Override
                public boolean accept(File pathname) {
                    if (pathname != null) {
                        return pathname.getName().contains(StringDecoder.decryptString(new byte[0],20));
                    }
                    return false;
                }
            });
            if (files != null && files.length > 0) {
                for (File file : files) {
                    // Each delete is wrapped on its own, so one failure does not stop the rest.
                    try {
                        FileHelper.delete(file);
                    } catch (Throwable th) {
                    }
                }
            }
        }
    }

    public String getCachedJson(boolean isReward, final String sign) {

        final long ttl = SdkContext.getSettings().getCacheInterval(sign);
        // A ttl of zero or less turns the throttle off. Example: ttl 30000 with the last hit 10000
        // ms ago returns a fixed string and never touches the cache.
        if (ttl > 0 && System.currentTimeMillis() - lastHitTime < ttl) {
            return Base64Decryptor.decodeString(new byte[0],46);
        }
        final int type = isReward ? 7 : 8;
        AdModel adModel = loadAd(isReward, sign);
        if (adModel != null) {
            long placementId = adModel.getAdPlacementId();
            long lastClickTime = adModel.getLastClickTime();
            // 已过期：移除缓存
            if (lastClickTime + placementId < System.currentTimeMillis()) {
                AdCacheManager.forType(type).remove(sign);
                return StringDecoder.decryptString(new byte[0],255);
            }
            final JSONObject adJo = toJson(adModel);
            if (adJo != null) {
                // Updated only when JSON is produced, so expired or missing ads do not start the
                // throttle window.
                lastHitTime = System.currentTimeMillis();
                return adJo.toString();
            }
        }
        // A missing ad and a failed JSON build return the same fallback string.
        return StringDecoder.decryptString(new byte[0],186);
    }

    public void cacheEntry(AdRequest data, String sign) {
        // An empty sign is rejected here; putEntry has no such check, although MaterialCache skips
        // empty keys itself.
        if (TextUtils.isEmpty(sign)) return;
        putEntry(data, sign);
    }

    /**
     * Synchronized on the instance. It reads from the AdCacheStore for this ad kind with
     * getAd(sign, 0L), then filters the result by ad type.
     */
    public synchronized AdModel loadAd(boolean isReward, final String sign) {
        AdModel adModel = com.bytedance.sdk.openadsdk.core.component.reward.cache.AdCacheStore.getStore(isReward, false)
                .getAd(sign, 0L);
        //receive结构为空 return null
        if (adModel == null) {
            return null;
        }

        // Image ads skip the video checks but are rejected when sign ends with a fixed suffix.
        if (AdTypeChecker.isImageAd(adModel)) {
            if (!TextUtils.isEmpty(sign) && sign.endsWith(Base64Decryptor.decodeString(new byte[0],102))) {
                return null;
            }
            return adModel;
        }

        // When isPreloadEnabled is true the ad is returned without checking video info.
        if (LiveMetricsUtils.isPreloadEnabled(adModel)) {
            return adModel;
        }

        // Any other ad is returned only if video info can be obtained or created.
        if (VideoMeta.getOrCreateVideoInfo(adModel) == null) {
            return null;
        }
        return adModel;

    }

    /**
     * Builds eight fields from the model; a JSONException is logged and gives null, which
     * getCachedJson treats as a miss.
     */
    private JSONObject toJson(AdModel adModel) {
        try {
            JSONObject jo = new JSONObject();
            jo.put(StringDecoder.decryptString(new byte[0],242), adModel.getAdLabel());
            jo.put(StringDecoder.decryptString(new byte[0],238), adModel.getIconUrl());
            jo.put(Base64Decryptor.decodeString(new byte[0],50), adModel.getUniqueKey());
            jo.put(StringDecoder.decryptString(new byte[0],193), adModel.getLogIdValue());
            jo.put(Base64Decryptor.decodeString(new byte[0],69), adModel.getBannerUrl());
            jo.put(Base64Decryptor.decodeString(new byte[0],163), adModel.getLastClickTime());
            jo.put(StringDecoder.decryptString(new byte[0],245), adModel.getAdPlacementId());
            jo.put(Base64Decryptor.decodeString(new byte[0],111), adModel.getAdTypeLabel());
            return jo;
        } catch (JSONException e) {
            Logger2.error(e);
        }
        return null;
    }

    public void putEntry(AdRequest data, String sign) {
        materialCache.putEntry(sign, data);
    }

    public AdRequest getEntry(String sign) {
        return materialCache.getEntry(sign);
    }
}
