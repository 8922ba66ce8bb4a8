/*
 * Runnable posted to the main thread that passes the task's key and decoded bitmap to its
 * callback.
 */
package app.image;

import android.graphics.Bitmap;

/**
 * 图片加载成功回调通知器
 *
 * 在主线程中回调加载成功的图片数据
 */
public class SuccessNotifier implements Runnable {
    /** 所属的本地文件加载任务 */
    private final LocalFileTask owner;
    /** 加载到的Bitmap */
    private final Bitmap bitmap;

    public SuccessNotifier(LocalFileTask owner, Bitmap bitmap) {
        this.owner = owner;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        try {
            // A throwing callback is caught here so it cannot escape the handler.
            owner.callback.onLoadSuccess(owner.key, bitmap);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
