/*
 * Resolves the video cache root directory once, choosing it from the SDK's storage-type setting,
 * then hands out two lazily built cache proxies and paths under that root. getProxy(1) returns the
 * CacheFileManager proxy and any other type returns the MediaCacheProxy one. Each proxy is created
 * once under the class lock and given the root directory before init. The root is memoised in
 * cacheRootDir, which also records storageType; the video and sub-directory paths are memoised on
 * top of it. getProxyStats stands apart, building fresh managers for both storage types.
 */
package com.bytedance.sdk.openadsdk.utils;

import android.content.Context;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.cache.CacheFileManager;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.multipro.MultiProcessUtils;

import java.io.File;

import FormatPackage.ParamBuilder.StringBuilderHelper;
import app.crypto.Base64Decryptor;

public class VideoCacheManager {
    public static volatile com.bykv.vk.openvk.component.video.api.cache.CacheProxy primaryProxy;
    public static volatile com.bykv.vk.openvk.component.video.api.cache.CacheProxy secondaryProxy;
    public static String cacheRootDir;
    private static String cacheSubDir;
    private static String videoDir;
    /**
     * Stays 1 until getCacheRootDir first resolves the root, so getStorageType reports 1 before
     * then.
     */
    private static int storageType = 1;

    public static String getVideoDir() {
        // Memoised on first call, so the path keeps the root that was current at that moment.
        if (videoDir == null) {
            videoDir = buildCachePath(Base64Decryptor.decodeString(new byte[]{}, 174));
        }
        return videoDir;
    }

    private static com.bykv.vk.openvk.component.video.api.cache.CacheProxy getPrimaryProxy() {
        // Checked again inside the lock so two racing callers still create only one proxy.
        if (primaryProxy == null) {
            synchronized (VideoCacheManager.class) {
                if (primaryProxy == null) {
                    primaryProxy = new CacheFileManager();
                    primaryProxy.setCacheDir(getCacheRootDir());
                    primaryProxy.init();
                }
            }
        }
        return primaryProxy;
    }

    public static long[] getEmptyLongArray() {
        return new long[0];
    }

    public static int getStorageType() {
        return storageType;
    }

    /**
     * Type 1 selects primary storage and every other value selects secondary; the directory is
     * created if absent.
     */
    private static String createCacheDir(int type) {
        Context context = SdkContext.getContext();
        File file;
        if (type == 1) {
            Logger2.log(Base64Decryptor.decodeString(new byte[]{}, 63), StringDecoder.decryptString(new byte[]{}, 152));
            file = com.bytedance.sdk.component.utils.StorageUtils.getPrimaryStorageDir(context, MultiProcessUtils.isMultiProcess(), Base64Decryptor.decodeString(new byte[]{}, 18));
        } else {
            Logger2.log(Base64Decryptor.decodeString(new byte[]{}, 70), Base64Decryptor.decodeString(new byte[]{}, 104));
            file = com.bytedance.sdk.component.utils.StorageUtils.getSecondaryStorageDir(context, MultiProcessUtils.isMultiProcess(), StringDecoder.decryptString(new byte[]{}, 140));
        }
        // A plain file sitting at the path would block mkdirs, so it is removed first.
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    private static com.bykv.vk.openvk.component.video.api.cache.CacheProxy getSecondaryProxy() {
        if (secondaryProxy == null) {
            synchronized (VideoCacheManager.class) {
                if (secondaryProxy == null) {
                    secondaryProxy = new com.bykv.vk.openvk.component.video.impl.cache.proxy.MediaCacheProxy();
                    secondaryProxy.setCacheDir(getCacheRootDir());
                    secondaryProxy.init();
                }
            }
        }
        return secondaryProxy;
    }

    private static String getCacheRootDir() {
        // Both null and empty trigger resolution, which reads the setting, records storageType and
        // creates the directory.
        if (!TextUtils.isEmpty(cacheRootDir)) {
            return cacheRootDir;
        }
        int type = SdkContext.getSettings().getCacheStorageType();
        storageType = type;
        cacheRootDir = createCacheDir(type);
        return cacheRootDir;
    }

    public static com.bykv.vk.openvk.component.video.api.cache.CacheProxy getProxy(int type) {
        if (type == 1) {
            return getPrimaryProxy();
        }
        return getSecondaryProxy();
    }

    public static String getCacheSubDir() {
        if (cacheSubDir == null) {
            cacheSubDir = buildCachePath(StringDecoder.decryptString(new byte[]{}, 196));
        }
        return cacheSubDir;
    }

    public static String getCacheRootPrefix() {
        StringBuilder builder = new StringBuilder();
        builder.append(getCacheRootDir());
        builder.append(java.io.File.separator);
        // Yields the root, a separator and a fixed decoded suffix.
        return StringBuilderHelper.appendDecoded(new byte[]{}, 70, builder);
    }

    /**
     * For example, with root R and name N, this returns R + separator + N.
     */
    public static String buildCachePath(String name) {
        StringBuilder builder = new StringBuilder();
        builder.append(getCacheRootDir());
        return StringBuilderHelper.appendAndBuild(builder, java.io.File.separator, name);
    }

    /**
     * Ignores cacheRootDir and builds both storage-type directories directly (1 and 0). It returns
     * eight strings: four values from the primary manager, then the same four from the secondary
     * one.
     */
    public static String[] getProxyStats() {
        CacheFileManager primaryCache = new CacheFileManager();
        primaryCache.setCacheDir(createCacheDir(1));
        CacheFileManager secondaryCache = new CacheFileManager();
        secondaryCache.setCacheDir(createCacheDir(0));
        return new String[]{primaryCache.m(), primaryCache.qv(), primaryCache.s(), primaryCache.vf(), secondaryCache.m(), secondaryCache.qv(), secondaryCache.s(), secondaryCache.vf()};
    }
}
