/*
 * Starts an H5 package download and reports its lifecycle. It calls onStart, stores the current
 * time in ApkInfo, reports a start event, then sets up the shared download client and launches a
 * task that writes to apkInfo.filePath with ApkInfo as its tag. When the task finishes with status
 * -3, the listener calls onComplete. Any other finishing status, and any download error, calls
 * onError and sends a failure report that carries the status or the exception message.
 */
package com.kwad.sdk.core.webview.download;

import androidx.annotation.NonNull;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.framework.filedownloader.DownloadClient;
import com.kwad.framework.filedownloader.DownloadListenerAdapter;
import com.kwad.framework.filedownloader.DownloadTask;
import com.kwad.sdk.apk.ApkInfo;
import com.kwad.sdk.context.ContextHelper;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.webview.cache.WebViewLoadReporter;

/**
 * H5 资源包下载器
 * 下载状态变更通过回调通知 {@link DownloadCallback}。
 */
public final class PackageDownloader {

    /**
     * 下载回调接口
     */
    public interface DownloadCallback {

        /**
         * 下载完成回调
         *
         * @param apkInfo H5 资源包信息
         */
        void onComplete(ApkInfo apkInfo);

        /**
         * 下载失败回调
         *
         * @param apkInfo H5 资源包信息，标识下载失败的资源包
         */
        void onError(ApkInfo apkInfo);

        /**
         * 开始下载回调
         *
         * @param apkInfo  H5 资源包信息，标识即将开始下载的资源包
         */
        void onStart(ApkInfo apkInfo);
    }

    /**
     * 下载 H5 资源包并上报加载状态
     *
     * @param apkInfo  H5 资源包信息，包含下载 URL、目标文件路径等参数
     * @param callback 下载回调，用于通知调用方下载状态变化
     */
    public static void download(final ApkInfo apkInfo, @NonNull final DownloadCallback callback) {
        Logger2.d(StringDecoder.decode(new byte[]{}, 210), StringDecoder.decode(new byte[]{}, 141) + apkInfo.packageUrl);
        callback.onStart(apkInfo);
        // 记录下载开始时间，上报时用于计算耗时
        apkInfo.setFileSize(System.currentTimeMillis());
        // This report reads the timestamp stored just above, so its interval is close to zero;
        // later failure reports measure from the same start.
        WebViewLoadReporter.reportHybridLoad(apkInfo, 1);
        // setup and prepare run before create on every download call.
        DownloadClient.setup(ContextHelper.getApplication2());
        DownloadClient.prepare();
        DownloadClient.create(apkInfo.packageUrl)
                .setTag(apkInfo)
                .setPath(apkInfo.filePath)
                .setForceReDownload(true)
                .setListener(new DownloadListenerAdapter() {
                    @Override
                    public final void onFinished(DownloadTask task) {
                        super.onFinished(task);
                        // Only status -3 counts as success; any other finishing status is treated
                        // as failure.
                        if (task.getStatus() == -3) {
                            callback.onComplete(apkInfo);
                        } else {
                            callback.onError(apkInfo);
                            // The failure reason is a decoded prefix followed by the numeric
                            // status.
                            WebViewLoadReporter.reportHybridFailure(apkInfo, 0, 1, StringDecoder.decode(new byte[]{}, 22) + task.getStatus());
                        }
                    }

                    @Override
                    public final void onError(DownloadTask task, Throwable e) {
                        super.onError(task, e);
                        WebViewLoadReporter.reportHybridFailure(apkInfo, 0, 1, e.getMessage());
                        // The tag is the same ApkInfo set on the task, and the exception message
                        // may be null.
                        callback.onError((ApkInfo) task.getTag());
                    }
                })
                .start();
    }
}
