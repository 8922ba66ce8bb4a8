/*
 * Downloads an ad's video into a proxy cache directory and reports the outcome. preload stores a
 * start time per AdModel in a shared static map. It then gives the video URL and target file to a
 * preloader from the network client. Each outcome path calls the optional callback and then
 * reports. sendReport takes that start time out of the map to compute the elapsed duration and
 * sends a tracking map to AdReporter, so a report without a recorded start gets a duration of
 * zero.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.cache;

import android.os.SystemClock;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.component.fileCache.BaseRequest;
import com.bytedance.sdk.component.fileCache.FileDownloader;
import com.bytedance.sdk.component.network.AdRequestInfo;
import com.bytedance.sdk.component.network.callback.DownloadCallback;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.config.VideoMeta;
import com.bytedance.sdk.openadsdk.core.network.ConfigManager;
import com.bytedance.sdk.openadsdk.core.report2.AdReporter;
import com.bytedance.sdk.openadsdk.core.util.AdUtils;
import com.bytedance.sdk.openadsdk.core.video.metrics.LiveMetricsUtils;
import com.bytedance.sdk.openadsdk.utils.VideoCacheManager;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import app.crypto.Base64Decryptor;
import FormatPackage.ParamBuilder.StringBuilderHelper;

/**
 * 预加载广告材料。
 * 支持缓存检查、下载、回调、事件上报。
 */
public class MaterialPreloader {

    /**
     * 预加载回调接口
     *
     * @param <T> 回调结果类型
     */
    public interface LoadCallback<T> {
        /**
         * success is true only when the downloaded file exists on disk; preload passes null as
         * result on every path, and it never calls this when it returns at its first check.
         */
        void onResult(boolean success, T result);
    }

    // 记录每个广告的预加载开始时间
    private static final Map<AdModel, Long> startTimes = StringBuilderHelper.newMap();

    /**
     * 预加载广告材料
     *
     * @param isRewardedVideo 是否为激励视频
     * @param adModel         广告模型
     * @param cb              回调
     */
    public static void preload(boolean isRewardedVideo, final AdModel adModel,
                               final LoadCallback<Object> cb) {
        // 1. 预加载开关判断
        if (LiveMetricsUtils.isPreloadEnabled(adModel)) {
            // Returns before storing a start time or calling the callback, so the caller receives
            // no result in this case.
            return;
        }
        // 2. 记录开始时间
        startTimes.put(adModel, SystemClock.elapsedRealtime());
        // A model with no video path fails at once: the callback gets false and the report uses
        // size -1, taking the start time that was just stored.
        if (TextUtils.isEmpty(VideoMeta.getVideoPath(adModel))) {
            if (cb != null) {
                cb.onResult(false, null);
            }
            sendReport(isRewardedVideo, false, adModel, -1L,
                    StringDecoder.decryptString(new byte[0],57));
            return;
        }
        String videoPath = VideoMeta.getVideoPath(adModel);
        // The file is named by getVideoSource and placed in the cache directory of the proxy
        // chosen by getCacheType; its parent and name are then passed separately to
        // initCacheFiles.
        File targetFile = resolveFile(VideoMeta.getVideoSource(adModel), adModel.getCacheType());

        FileDownloader preloadFileDownloader = ConfigManager.getInstance().getNetClient().newPreloader();
        preloadFileDownloader.setUrl(videoPath);
        preloadFileDownloader.initCacheFiles(targetFile.getParent(), targetFile.getName());
        preloadFileDownloader.download(new DownloadCallback() {
            @Override
            public void onResponse(BaseRequest baseRequest, AdRequestInfo adRequestInfo) {
                // 下载成功，文件存在
                if (adRequestInfo.isSuccess() && adRequestInfo.getFile() != null && adRequestInfo.getFile().exists()) {
                    if (cb != null) cb.onResult(true, null);
                    Logger2.debug(Base64Decryptor.decodeString(new byte[0],120), StringDecoder.decryptString(new byte[0],189));
                    // The response code goes into the size parameter of report.
                    report(isRewardedVideo, true, adModel, adRequestInfo.getCode(),
                            adRequestInfo.getMessage());
                } else {
                    if (cb != null) cb.onResult(false, null);
                    Logger2.debug(Base64Decryptor.decodeString(new byte[0],226), Base64Decryptor.decodeString(new byte[0],241));
                    report(isRewardedVideo, false, adModel, adRequestInfo.getCode(),
                            adRequestInfo.getMessage());
                }
            }

            @Override
            public void onFailure(BaseRequest baseRequest, IOException e) {
                if (cb != null) cb.onResult(false, null);
                Logger2.debug(Base64Decryptor.decodeString(new byte[0],109), Base64Decryptor.decodeString(new byte[0],1));
                // Transport failures are reported with size -2 and the exception message, which
                // sets them apart from the -1 used when the video path is missing.
                report(isRewardedVideo, false, adModel, -2L, e.getMessage());
            }
        });
    }

    /**
     * Puts fileName inside the cache directory of the proxy for this cache type.
     */
    private static File resolveFile(String fileName, int cacheType) {
        return new File(VideoCacheManager.getProxy(cacheType).getCacheDir(), fileName);
    }

    // 上报预加载结果
    public static void report(boolean isRewardedVideo, boolean success, AdModel adModel,
                              long size, String message) {
        sendReport(isRewardedVideo, success, adModel, size, message);
    }

    private static void sendReport(boolean isRewardedVideo, boolean success, AdModel adModel,
                                   long size, String message) {
        // remove rather than get, so each stored start time is used by at most one report; a
        // second report for the same model gets duration 0.
        Long start = startTimes.remove(adModel);
        // elapsedRealtime is not affected by wall-clock changes. Example: start at 10000 and
        // report at 12500 give a duration of 2500 ms.
        long duration = start == null ? 0 : SystemClock.elapsedRealtime() - start;
        String result = success ? Base64Decryptor.decodeString(new byte[]{98, 65, 78, 103, 67, 86, 52, 87, 98, 97, 76, 110, 53, 73, 108, 106, 88, 110, 100, 50, 104, 72, 101, 99, 10},216)
                : Base64Decryptor.decodeString(new byte[]{98, 103, 70, 105, 67, 49, 119, 85, 98, 54, 68, 108, 53,111, 116, 51, 84, 88, 86, 52, 110, 81, 61, 61, 10},1);
        // The message is passed only for failures; on success null is passed even if a message
        // exists.
        Map<String, Object> extMap = AdUtils.buildTrackMapWithVideo(success, adModel, duration, size, message != null && !success ? message : null);
        // 复用 AdReporter 上报逻辑
        String tag;
        // The tracking tag is one of two fixed strings, chosen by isRewardedVideo.
        if (isRewardedVideo) {
            tag = Base64Decryptor.decodeString(new byte[0],108);
        } else {
            tag = StringDecoder.decryptString(new byte[0],170);
        }
        AdReporter.reportMapTrack(adModel,tag, result, extMap);
    }
}
