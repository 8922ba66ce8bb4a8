/*
 * Resolves and lazily creates cache subdirectories under a configurable base directory, and
 * reports whether a preload model's video is cached far enough from offset zero. The base set
 * through vf(String) feeds all four directory getters; each getter builds its path once, creates
 * the folder if absent and keeps the path until the base changes. vf(qv) stores the cached byte
 * count that s(qv) later returns, so s(qv) reflects the most recent vf(qv) lookup that found cache
 * info.
 */
package com.bytedance.sdk.component.cache;

import android.text.TextUtils;

import com.OO.oO.o.OoO;
import com.bykv.vk.component.ttvideo.DataLoaderHelper;
import com.bykv.vk.component.ttvideo.TTVideoEngine;
import com.bykv.vk.openvk.component.video.api.m.qv;
import com.bykv.vk.openvk.component.video.api.cache.CacheProxy;

import java.io.File;

import app.crypto.oOoo0O00;

public class CacheFileManager extends CacheProxy {
    /**
     * Bytes cached from offset zero, as last recorded by vf(qv); it stays 0 until a lookup returns
     * cache info and is left unchanged when a lookup finds none.
     */
    private long cachedBytes;
    private String mediaDirName = oOoo0O00.oOoo0O00(new byte[]{}, 125);
    private String videoDirName = oOoo0O00.oOoo0O00(new byte[]{}, 176);
    private String extraDirName = OoO.oOoo0O00(new byte[]{}, 179);
    private String dataDirName = oOoo0O00.oOoo0O00(new byte[]{}, 226);
    private String cachedPath = null;
    /**
     * Each resolved path is null until its getter first runs, and vf(String) sets them back to
     * null when the base directory changes.
     */
    private String mediaDirPath = null;
    private String videoDirPath = null;
    private String extraDirPath = null;
    private String baseDir = null;
    private String dataDirPath = null;

    @Override
    public String m() {
        // The path is built and the folder created only on the first call after a reset; later
        // calls return the stored path without touching the file system.
        if (videoDirPath == null) {
            videoDirPath = baseDir + File.separator + this.videoDirName;
            File cacheDir = new File(videoDirPath);
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
        }
        return videoDirPath;
    }

    @Override
    public String qv() {
        if (extraDirPath == null) {
            extraDirPath = baseDir + File.separator + this.extraDirName;
            File cacheDir = new File(extraDirPath);
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
        }
        return extraDirPath;
    }

    @Override
    public String s() {
        if (mediaDirPath == null) {
            mediaDirPath = baseDir + File.separator + this.mediaDirName;
            File cacheDir = new File(mediaDirPath);
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
        }
        return mediaDirPath;
    }

    @Override
    public void vf(String videoCachePathDir) {
        // Stored paths are dropped only when a non-empty base is replaced by a different one:
        // setting /a and then /a again keeps them, while /a followed by /b clears them.
        if(!TextUtils.isEmpty(baseDir) && !baseDir.equals(videoCachePathDir)){
            cachedPath = null;
            dataDirPath = null;
            mediaDirPath = null;
            videoDirPath = null;
            extraDirPath = null;
        }

        this.baseDir = videoCachePathDir;
    }

    /**
     * 获取已缓存字节数
     * @return 上次检查缓存时记录的已缓存字节数
     */
    @Override
    public long s(qv model) {
        return cachedBytes;
    }

    @Override
    public String vf() {
        if (dataDirPath == null) {
            dataDirPath = baseDir + File.separator + this.dataDirName;
            File cacheDir = new File(dataDirPath);
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
        }
        return dataDirPath;
    }

    @Override
    public void cy() {

    }

    /**
     * 判断缓存是否完成
     * @param model 预加载对象实体类
     */
    @Override
    public boolean vf(qv model) {

        DataLoaderHelper.DataLoaderCacheInfo cacheInfo =
                TTVideoEngine.getCacheInfoByFilePath(model.kk(), model.cy());
        if (cacheInfo != null) {
            boolean isFullCache = model.p();
            cachedBytes = cacheInfo.mCacheSizeFromZero;

            // The target is the custom size when positive, else x(), and a full-cache model
            // overrides both with n(). For example, s()=0, x()=300 and 500 cached bytes returns
            // true, but with p() true and n()=1000 the same 500 bytes returns false.
            int limitLength =
                    model.s() > 0 ? model.s() : model.x();
            if (isFullCache) {
                limitLength = (int) model.n();
            }
            if (cacheInfo.mCacheSizeFromZero >= limitLength) {
                return true;
            }
        }
        return false;
    }

}
