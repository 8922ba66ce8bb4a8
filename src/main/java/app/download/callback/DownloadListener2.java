/*
 * Callback contract with four methods: update with three counts, failure with a Throwable, a
 * success flag, and close.
 */
package app.download.callback;

// 定义下载进度回调接口
public interface DownloadListener2 {
    void update(long totalRead, long contentLength, long c);
    void onFailed(Throwable t);
    void onSuccess(boolean success);
    void onClose();
}
