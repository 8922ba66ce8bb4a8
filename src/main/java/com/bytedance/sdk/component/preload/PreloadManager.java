/*
 * Submits a background preload of one video to the video engine and tracks how it ends. vf derives
 * how many bytes to fetch, checks the engine's existing cache to mark the model as already fully
 * cached, then queues a URL preload item. The item's listener forwards finish, cancel and error
 * statuses to the caller's callback. Static counters shared by every instance record submitted
 * tasks and each outcome, and are changed under the single static lock that the listener reaches
 * through getLock().
 */
package com.bytedance.sdk.component.preload;

import android.content.Context;

import com.OO.oO.o.OoO;
import com.bykv.vk.component.ttvideo.DataLoaderHelper;
import com.bykv.vk.component.ttvideo.IPreLoaderItemCallBackListener;
import com.bykv.vk.component.ttvideo.PreLoaderItemCallBackInfo;
import com.bykv.vk.component.ttvideo.PreloaderURLItem;
import com.bykv.vk.component.ttvideo.TTVideoEngine;
import com.bykv.vk.openvk.component.video.api.m.qv;
import com.bykv.vk.openvk.component.video.api.x.m;

import app.crypto.oOoo0O00;

public class PreloadManager implements com.bykv.vk.openvk.component.video.api.cy.vf {

    private static Object lock = new Object();
    /**
     * Each increment of these counters in this class happens inside a block synchronized on lock,
     * which keeps concurrent ++ operations from losing updates.
     */
    public static volatile int taskCount = 0;
    public static volatile int finishCount = 0;
    public static volatile int errorCount = 0;
    public static volatile int cancelCount = 0;

    public static Object getLock() {
        return lock;
    }

    @Override
    public void vf(Context context, final qv model, final vf_2 callback) {
        // A full-cache model switches to the whole-video value, and a positive custom size then
        // overrides both, falling back to the whole-video value once it reaches n(). For example,
        // x()=500 with s()=0 gives 500, while s()=2000 with n()=1500 gives 2147483647.
        long size = model.x();
        if (model.p()) {
            size = 2147483647L;
        }
        int customSize = model.s();
        if (customSize > 0) {
            size = (long) customSize;
            if (size >= model.n()) {
                size = 2147483647L;
            }
        }
        long preloadSize = size;
        boolean fullyCached = false;
        DataLoaderHelper.DataLoaderCacheInfo cacheInfoByFilePath = TTVideoEngine.getCacheInfoByFilePath(model.kk(), model.cy());
        m.vf(OoO.oOoo0O00(new byte[]{}, 23), oOoo0O00.oOoo0O00(new byte[]{}, 248), Integer.valueOf(0), oOoo0O00.oOoo0O00(new byte[]{}, 192), Long.valueOf(preloadSize));
        if (cacheInfoByFilePath != null) {
            // 2147483647L 表示整个视频都要缓存
            if (preloadSize == 2147483647L) {
                // A whole-video request counts as done once the bytes cached from zero reach
                // either n() or the media size reported by the engine.
                if (cacheInfoByFilePath.mCacheSizeFromZero >= model.n() || cacheInfoByFilePath.mCacheSizeFromZero >= cacheInfoByFilePath.mMediaSize) {
                    fullyCached = true;
                }
            } else if (cacheInfoByFilePath.mCacheSizeFromZero >= preloadSize) {
                fullyCached = true;
            }
            m.vf(OoO.oOoo0O00(new byte[]{}, 220), oOoo0O00.oOoo0O00(new byte[]{}, 122), Long.valueOf(cacheInfoByFilePath.mCacheSizeFromZero), oOoo0O00.oOoo0O00(new byte[]{}, 145), Long.valueOf(cacheInfoByFilePath.mMediaSize), oOoo0O00.oOoo0O00(new byte[]{}, 196), Integer.valueOf(fullyCached ? 1 : 0));
        }
        // The task is still submitted below even when the model is flagged as fully cached.
        model.v(fullyCached ? 1 : 0);
        PreloaderURLItem preloaderURLItem = new PreloaderURLItem(model.kk(), null, preloadSize, new String[]{model.q()}, model.cy());
        preloaderURLItem.setCallBackListener(new IPreLoaderItemCallBackListener() {
            @Override
            public void preloadItemInfo(PreLoaderItemCallBackInfo preLoaderItemCallBackInfo) {
                synchronized (PreloadManager.getLock()) {
                    if (preLoaderItemCallBackInfo == null){
                        return;
                    }
                    int itemPreloadCallbackStatus = preLoaderItemCallBackInfo.getKey();
                    m.vf(oOoo0O00.oOoo0O00(new byte[]{}, 236), oOoo0O00.oOoo0O00(new byte[]{}, 180), Integer.valueOf(itemPreloadCallbackStatus), OoO.oOoo0O00(new byte[]{}, 180), model.kk());
                    // Only statuses 2, 5 and 3 reach the caller and move a counter; any other
                    // status is only logged.
                    switch (itemPreloadCallbackStatus) {
                        case 2:
                            if (callback != null) {
                                callback.vf(model, preLoaderItemCallBackInfo.getKey());
                            }
                            finishCount++;
                            break;
                        case 5:
                            if (callback != null) {
                                callback.s(model, preLoaderItemCallBackInfo.getKey());
                            }
                            cancelCount++;
                            break;
                        case 3:
                            if (callback != null) {
                                callback.vf(model, preLoaderItemCallBackInfo.getKey(), oOoo0O00.oOoo0O00(new byte[]{}, 127));
                            }
                            errorCount++;
                            break;
                    }
                    // The logged done total is the sum of the three outcome counters, shown beside
                    // taskCount; with 5 tasks, 2 finished and 1 failed, it is 3.
                    m.vf(OoO.oOoo0O00(new byte[]{}, 214), oOoo0O00.oOoo0O00(new byte[]{}, 250), taskCount, OoO.oOoo0O00(new byte[]{}, 38), (finishCount + errorCount + cancelCount), oOoo0O00.oOoo0O00(new byte[]{}, 50), finishCount,
                            OoO.oOoo0O00(new byte[]{}, 120), errorCount, oOoo0O00.oOoo0O00(new byte[]{}, 210), cancelCount);
                }
            }
        });
        m.vf(oOoo0O00.oOoo0O00(new byte[]{}, 255), oOoo0O00.oOoo0O00(new byte[]{}, 163), model.kk(),
                oOoo0O00.oOoo0O00(new byte[]{}, 49), model.q(),
                oOoo0O00.oOoo0O00(new byte[]{}, 40), model.g(), oOoo0O00.oOoo0O00(new byte[]{}, 67), model.x(),
                oOoo0O00.oOoo0O00(new byte[]{}, 155), model.cy());
        // taskCount rises before addTask, so a callback for this item can never log more outcomes
        // than submitted tasks.
        synchronized (lock) {
            taskCount++;
        }
        TTVideoEngine.addTask(preloaderURLItem);
        m.vf(OoO.oOoo0O00(new byte[]{}, 207), OoO.oOoo0O00(new byte[]{}, 139), model.kk());
    }
}
