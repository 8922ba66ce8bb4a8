/*
 * Decodes the cached file for one URL on a worker thread and hands the bitmap to its callback on
 * the main thread through SuccessNotifier. The path is read from the loader's filePathCache each
 * time it is needed.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.strings.codec.runtime.StringDecoder;

import java.io.File;

import app.crypto.Base64Decryptor;
import app.bitmap.AppLog2;
import app.bitmap.MainThreadHelper;
import app.async.executor.TrackedTask;

/**
 * 本地图片加载任务
 *
 * 从磁盘缓存读取图片并解码为Bitmap
 */
public class LocalFileTask extends TrackedTask {
    /** 图片加载器实例 */
    public final BitmapLoader loader;
    /** 图片缓存键（URL） */
    public final String key;
    /** 加载回调 */
    public final BitmapLoader.LoadCallback callback;

    /**
     * Fields are public so SuccessNotifier can read key and callback.
     */
    public LocalFileTask(BitmapLoader loader, String key, BitmapLoader.LoadCallback callback) {
        this.loader = loader;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public void doWork() {
        // 检查本地文件是否存在
        File existFile = new File((String) BitmapLoader.getFilePathCache(loader).get(key));

        if (existFile.exists()) {
            Bitmap bitmap;
            String tag = Base64Decryptor.decodeString(new byte[]{}, 110);
            try {
                AppLog2.logDebug2(tag, StringDecoder.decryptString(new byte[]{}, 78) + (String) BitmapLoader.getFilePathCache(loader).get(key));

                // Decodes at full resolution; a null bitmap makes getByteCount below throw, so the
                // catch reports the failure.
                bitmap = BitmapFactory.decodeFile((String) BitmapLoader.getFilePathCache(loader).get(key));
                AppLog2.logDebug2(StringDecoder.decryptString(new byte[]{}, 101), new StringBuilder().append(StringDecoder.decryptString(new byte[]{}, 23)).append(bitmap == null).toString());

                AppLog2.logDebug2(StringDecoder.decryptString(new byte[]{}, 188), Base64Decryptor.decodeString(new byte[]{}, 253) + bitmap.getByteCount() + StringDecoder.decryptString(new byte[]{}, 12) + BitmapLoader.formatFileSize(bitmap.getByteCount()));

                MainThreadHelper.getMainHandler().post(new SuccessNotifier(this, bitmap));
            } catch (Throwable e) {
                // Failures are reported on the worker thread, unlike success, which is posted to
                // the main thread.
                callback.onLoadFail(key, Base64Decryptor.decodeString(new byte[]{}, 220));
                e.printStackTrace();
            }
        } else {
            callback.onLoadFail(key, StringDecoder.decryptString(new byte[]{}, 181));
        }
    }
}
