/*
 * Loads images by URL for callers, serving them from a disk cache or downloading them with OkHttp.
 * Concurrent requests for one URL are merged in pendingCallbacks: the first request creates the
 * set and starts the download, later ones join it, and dispatchSuccess or dispatchFailure posts to
 * the main thread to notify every waiter and then drop the entry. Downloads that are large in area
 * or bytes are decoded with a sample size from calculateInSampleSize, recompressed by
 * compressAndStore and written by writeCacheFile, while smaller ones have their raw bytes written
 * straight to disk. filePathCache maps each URL to its saved file path and is what hasCachedFile
 * and LocalFileTask read.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import com.strings.codec.runtime.StringDecoder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Future;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import app.crypto.Base64Decryptor;
import FormatPackage.ParamBuilder.StringBuilderHelper;
import com.bumptech.glide.Glide;
import app.bitmap.AppLog2;
import app.bitmap.HashUtils;
import app.bitmap.MainThreadHelper;
import app.async.executor.AsyncExecutor;
import app.event.registry.Singleton;

/**
 * 图片加载器 —— 磁盘缓存、网络下载与自适应压缩。
 *
 * <p>加载流程：</p>
 * <ol>
 *   <li>优先从磁盘缓存读取本地文件</li>
 *   <li>未命中时从远程下载，按尺寸与大小决定是否采样压缩后再保存</li>
 * </ol>
 */
public class BitmapLoader extends Singleton {

    /** 日志标签 */
    private static final String TAG = StringDecoder.decryptString(new byte[]{}, 57);


    /** 网络请求客户端 */
    public OkHttpClient httpClient = new OkHttpClient();
    /** 虚拟机最大可用内存 (MB) */
    private float maxMemoryMb = 0;
    /** 内存档位 (MB) */
    private int tinyCacheSize = 128;
    /** 内存档位 (MB) */
    private int smallCacheSize = 256;
    /** 内存档位 (MB) */
    private int mediumCacheSize = 512;
    /** 内存档位 (MB) */
    private int largeCacheSize = 1024;
    /** 内存档位 (MB) */
    private int hugeCacheSize = 2048;

    /**
     * 格式化文件大小显示，按数量级选择单位
     */
    private static String formatSizeText(long fileSizeBytes) {
        // Picks the unit by comparing against powers of 1024 and divides by that same power; for
        // example 1536 bytes falls in the second branch and 1.5 is passed to the formatter with
        // the kilobyte suffix.
        DecimalFormat decimalFormat = new DecimalFormat(Base64Decryptor.decodeString(new byte[]{}, 149));
        String sizeText = Base64Decryptor.decodeString(new byte[]{}, 100);
        // Zero returns the default text unformatted; negative sizes are below 1024 and fall into
        // the byte branch.
        if (fileSizeBytes == 0) {
            return sizeText;
        }
        // 小于 1024 字节
        if (fileSizeBytes < 1024) {
            sizeText = decimalFormat.format((double) fileSizeBytes) + StringDecoder.decryptString(new byte[]{}, 31);
        }
        // 小于 1024 * 1024 字节
        else if (fileSizeBytes < 0x100000L) {
            // 0x100000 is 1,048,576, so this branch covers 1024 up to 1,048,575 bytes.
            double kilobytes = (double) fileSizeBytes / 1024.0;
            sizeText = decimalFormat.format(kilobytes) + Base64Decryptor.decodeString(new byte[]{}, 119);
        }
        // 小于 1024 * 1024 * 1024 字节
        else if (fileSizeBytes < 0x40000000L) {
            // For example 3,145,728 bytes gives 3.0 before formatting.
            double megabytes = fileSizeBytes * 1.0 / 1024.0 / 1024.0;
            sizeText = decimalFormat.format(megabytes) + StringDecoder.decryptString(new byte[]{}, 43);
        }
        else {
            // Everything from 0x40000000 (1 GiB) upward lands here; there is no larger unit.
            double gigabytes = fileSizeBytes * 1.0 / 1024.0 / 1024.0 / 1024.0;
            sizeText = decimalFormat.format(gigabytes) + Base64Decryptor.decodeString(new byte[]{}, 177);
        }
        return sizeText;
    }


    /** 文件路径缓存：URL -> 本地文件路径 */
    private LruCache<String, String> filePathCache = new LruCache<>(500);

    /** 待加载回调集合 */
    private ConcurrentHashMap<String, CopyOnWriteArraySet<LoadCallback>> pendingCallbacks = new ConcurrentHashMap<>();

    /**
     * 根据虚拟机最大可用内存选择所在档位
     *
     * @return tiny/small/medium/large/huge 之一
     */
    private int pickCacheSize() {
        // The limit is read once and kept in maxMemoryMb, so later calls only compare. For example
        // a 268,435,456-byte limit gives 256.0, which fails the 128 test and passes the 256 test,
        // returning 256; anything above 1024 returns 2048.
        if (maxMemoryMb == 0) {
            maxMemoryMb = (float) ((double) Runtime.getRuntime().maxMemory() * 1.0 / 1024.0 / 1024.0);
        }

        if (maxMemoryMb <= tinyCacheSize) {
            return tinyCacheSize;
        } else if (maxMemoryMb <= smallCacheSize) {
            return smallCacheSize;
        } else if (maxMemoryMb <= mediumCacheSize) {
            return mediumCacheSize;
        } else if (maxMemoryMb <= largeCacheSize) {
            return largeCacheSize;
        }
        return hugeCacheSize;
    }

    /** 内存缓存 */
    private LruCache<String, Bitmap> bitmapCache = new LruCache<>(500);

    /**
     * 图片加载回调接口
     */
    public interface LoadCallback {
        /**
         * 加载成功回调
         */
        void onLoadSuccess(String imageUrl, Bitmap bitmap);
        /**
         * 加载失败回调
         */
        void onLoadFail(String imageUrl, String errorMessage);
    }

    /**
     * 从本地文件加载图片
     */
    private void loadCachedFile(final String url, final LoadCallback callback) {
        // A miss is reported synchronously on the caller's thread; only a hit moves to the
        // executor.
        if (filePathCache == null || filePathCache.get(url) == null) {
            callback.onLoadFail(url, Base64Decryptor.decodeString(new byte[]{}, 181));
            return;
        }
        // LocalFileTask looks the path up again when it runs, not the value checked here.
        AsyncExecutor.getInstance().submit(new LocalFileTask(this, url, callback));
    }

    /**
     * 准备磁盘缓存目录，清理已失效的缓存
     */
    private void prepareCacheDir(File cacheDir) {
        // Runs before every write. An existing directory is emptied while filePathCache has no
        // entries, since files from an earlier process cannot be found through the in-memory map;
        // in practice the first write of each process clears it.
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        } else {
            // 如果内存中没有缓存记录，清理磁盘上的缓存文件
            if (filePathCache.size() == 0) {
                File[] cachedFiles = cacheDir.listFiles();
                if (cachedFiles != null && cachedFiles.length > 0) {
                    for (File file : cachedFiles) {
                        file.delete();
                    }
                }
            }
        }
    }

    /**
     * 清理待加载回调
     */
    private void removePending(String url) {
        // After removal a new fetchImage for the same URL starts a fresh download instead of
        // joining.
        pendingCallbacks.remove(url);
    }

    /**
     * 通知所有等待该URL的回调加载成功
     */
    private void dispatchSuccess(final String url, final Bitmap bitmap) {
        // This check runs on the calling thread; the set is looked up again inside the runnable,
        // so callbacks added between post and run are also notified.
        if (!pendingCallbacks.containsKey(url)) {
            return;
        }
        MainThreadHelper.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                // Iterating a CopyOnWriteArraySet walks a snapshot, so concurrent add calls do not
                // disturb the loop.
                CopyOnWriteArraySet<LoadCallback> callbacks = pendingCallbacks.get(url);
                if (callbacks != null && callbacks.size() > 0) {
                    for (LoadCallback callback : callbacks) {
                        try {
                            // 复制Bitmap以防原bitmap被回收后回调使用
                            Bitmap copy = bitmap.copy(Bitmap.Config.RGB_565, true);
                            // RGB_565 uses two bytes per pixel and has no alpha channel, so
                            // transparent areas are not kept in the copies each waiter receives.
                            if (copy != null) {
                                callback.onLoadSuccess(url, copy);
                            } else {
                                callback.onLoadFail(url, Base64Decryptor.decodeString(new byte[]{}, 72));
                            }
                        } catch (Exception ex) {
                            // A throw from either the copy or the callback's own onLoadSuccess is
                            // turned into onLoadFail for that callback only, and the loop moves on
                            // to the rest.
                            callback.onLoadFail(url, StringDecoder.decryptString(new byte[]{}, 130));
                        }
                    }
                    // 清空回调
                    callbacks.clear();
                    // 回收原bitmap
                    if (bitmap != null && !bitmap.isRecycled()) {
                        // The source bitmap is recycled only when at least one waiter was present;
                        // with no callbacks it is left as is.
                        bitmap.recycle();
                    }
                }
                // 移除待加载记录
                removePending(url);
            }
        });
    }

    /**
     * 通知所有等待该URL的回调加载失败
     */
    private void dispatchFailure(final String url, final String errorMessage) {
        // Mirrors dispatchSuccess, without a bitmap to copy or release.
        if (!pendingCallbacks.containsKey(url)) {
            return;
        }
        MainThreadHelper.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                CopyOnWriteArraySet<LoadCallback> callbacks = pendingCallbacks.get(url);
                if (callbacks != null && callbacks.size() > 0) {
                    for (LoadCallback callback : callbacks) {
                        callback.onLoadFail(url, errorMessage);
                    }
                    // 清空回调
                    callbacks.clear();
                }
                // 移除待加载记录
                removePending(url);
            }
        });
    }

    /**
     * 压缩Bitmap并写入磁盘缓存
     *
     * @return 实际保存的Bitmap（PNG 超出上限时为重新采样后的Bitmap）
     */
    private Bitmap compressAndStore(Context context, int quality, String url, Bitmap bitmap) {
        // Returns the bitmap passed in unless the PNG branch resamples, in which case the new,
        // smaller bitmap is returned.
        Bitmap result = bitmap;
        try {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            if (!bitmap.hasAlpha()) {
                AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 150), Base64Decryptor.decodeString(new byte[]{}, 22));
                // 无透明通道：JPEG，逐步降低质量直到不超过上限
                for (; outputStream.toByteArray().length > MAX_COMPRESSED_BYTES && quality > 5 || quality == 90; quality -= 5) {
                    outputStream.reset();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
                }
            } else {
                AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 121), Base64Decryptor.decodeString(new byte[]{}, 193));
                // Android ignores the quality value for PNG, so this single lossless pass is not
                // repeated like the JPEG loop.
                bitmap.compress(Bitmap.CompressFormat.PNG, quality, outputStream);
                // Only PNG output above 81,920 bytes is resampled.
                if (outputStream.toByteArray().length > MAX_COMPRESSED_BYTES) {
                    AppLog2.logDebug2(StringDecoder.decryptString(new byte[]{}, 70), Base64Decryptor.decodeString(new byte[]{}, 233) + formatSizeText(outputStream.toByteArray().length));
                    // PNG 超出上限：按面积重新采样后再压缩
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    // A bounds-only decode fills outWidth and outHeight without allocating pixels.
                    BitmapFactory.decodeStream(new ByteArrayInputStream(outputStream.toByteArray()), null, options);
                    // With reqSize -1 only the 65,536-pixel area limit applies; for example
                    // 1024x1024 gives sqrt(1,048,576 / 65,536) = 4, so the image decodes at
                    // 256x256.
                    options.inSampleSize = calculateInSampleSize(options, -1, DECODE_AREA_LIMIT);
                    options.inJustDecodeBounds = false;
                    // RGB_565 drops alpha, so the re-encoded PNG is of an opaque image.
                    options.inPreferredConfig = Bitmap.Config.RGB_565;
                    result = BitmapFactory.decodeStream(new ByteArrayInputStream(outputStream.toByteArray()), null, options);
                    outputStream.reset();
                    // The resampled image is compressed once and not checked against the limit
                    // again.
                    result.compress(Bitmap.CompressFormat.PNG, quality, outputStream);
                }
            }
            // Writes whichever encoding the stream holds last: the final JPEG pass, the original
            // PNG or the resampled PNG.
            writeCacheFile(context, url, outputStream.toByteArray());
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The call in fetchImage ignores this value and dispatches the bitmap it decoded.
        return result;
    }

    /**
     * 将图片字节写入缓存目录，并记录 URL -> 文件路径
     */
    private void writeCacheFile(Context context, String url, byte[] data) {
        // getDir with mode 0 (MODE_PRIVATE) returns an app-private directory and creates it if
        // needed.
        File cacheDir = context.getDir(Base64Decryptor.decodeString(new byte[]{}, 121), 0);
        prepareCacheDir(cacheDir);
        try {
            // The name is a hex digest of the original URL, so one URL always maps to one file and
            // a later write overwrites it.
            String fileName = HashUtils.digestHex(url);
            File file = new File(cacheDir.getAbsolutePath(), fileName);
            AppLog2.logDebug2(StringDecoder.decryptString(new byte[]{}, 148), StringDecoder.decryptString(new byte[]{}, 165) + file.getAbsolutePath());
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(data);
            AppLog2.logDebug2(StringDecoder.decryptString(new byte[]{}, 142), StringDecoder.decryptString(new byte[]{}, 6) + formatSizeText(file.length()));
            fileOutputStream.flush();
            fileOutputStream.close();
            // The path is recorded only after the write and close succeed, so an IOException
            // leaves no entry and later lookups miss.
            filePathCache.put(url, file.getAbsolutePath());
        } catch (IOException e) {
            AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 208), Base64Decryptor.decodeString(new byte[]{}, 220) + e.getMessage());
        }
    }

    /**
     * 从字节数组解码Bitmap
     */
    public static Bitmap decodeBitmap(byte[] data) {
        // Decodes at full resolution; the result is null when the bytes cannot be decoded.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        InputStream inputStream = new ByteArrayInputStream(data);
        Bitmap bitmap = new SoftReference<>(BitmapFactory.decodeStream(inputStream, null, options)).get();
        try {
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /** 通知加载成功 */
    public static void notifySuccess(BitmapLoader loader, String url, Bitmap bitmap) {
        // These static forwarders give the anonymous OkHttp callback and LocalFileTask access to
        // private members.
        loader.dispatchSuccess(url, bitmap);
    }

    /** 通知加载失败 */
    public static void notifyFailure(BitmapLoader loader, String url, String errorMessage) {
        loader.dispatchFailure(url, errorMessage);
    }

    /** 压缩并保存Bitmap */
    public static Bitmap compressAndSave(BitmapLoader loader, Context context, int quality, String url, Bitmap bitmap) {
        return loader.compressAndStore(context, quality, url, bitmap);
    }

    /** 保存图片字节到磁盘缓存 */
    public static void saveToDisk(BitmapLoader loader, Context context, String url, byte[] data) {
        loader.writeCacheFile(context, url, data);
    }

    /** 获取文件路径缓存 */
    public static LruCache getFilePathCache(BitmapLoader loader) {
        // Returns the field itself with a raw type, so callers see current entries and must cast
        // values to String.
        return loader.filePathCache;
    }

    /** 获取待加载回调集合 */
    public static ConcurrentHashMap getPendingCallbacks(BitmapLoader loader) {
        return loader.pendingCallbacks;
    }

    /** 移除待加载记录 */
    public static void dropPending(BitmapLoader loader, String url) {
        loader.removePending(url);
    }

    /** 格式化文件大小 */
    public static String formatFileSize(long fileSizeBytes) {
        return formatSizeText(fileSizeBytes);
    }

    /** 单例获取 */
    public static BitmapLoader getDefault() {
        return (BitmapLoader) getInstance(BitmapLoader.class);
    }

    /** 已弃用的构造函数，请通过单例获取 */
    @Deprecated
    public BitmapLoader() {
    }

    /**
     * 加载图片
     */
    public void loadImage(Context context, String url, LoadCallback callback) {
        // Uses priority 2, but fetchImage takes no priority, so the value has no effect.
        loadImageWithPriority(context, url, 2, callback);
    }

    /**
     * 加载图片
     *
     * @param priority 优先级（当前未使用）
     */
    public void loadImageWithPriority(Context context, String url, int priority, LoadCallback callback) {
        fetchImage(context, url, callback);
    }

    /**
     * 检查本地是否有缓存的图片文件
     */
    private boolean hasCachedFile(String url) {
        // 检查文件路径缓存
        if (filePathCache.get(url) != null) {
            // 验证文件是否可以正常解码
            if (BitmapFactory.decodeFile(filePathCache.get(url)) != null) {
                // A recorded file counts as a hit only if it fully decodes; a file that is missing
                // or unreadable is a miss and triggers a new download.
                return true;
            }
        }
        return false;
    }

    /**
     * 获取图片（核心方法）
     */
    public void fetchImage(final Context context, final String url, LoadCallback callback) {
        // 第1步：检查本地缓存
        if (hasCachedFile(url)) {
            // A hit never touches pendingCallbacks; LocalFileTask calls this callback directly.
            AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 129), StringBuilderHelper.appendDecoded(new byte[]{}, 246, new StringBuilder(), url));
            // 从本地缓存加载
            loadCachedFile(url, callback);
            return;
        }

        // 第2步：检查待加载队列
        if (pendingCallbacks.containsKey(url)) {
            // A download for this URL is already running, so the callback joins its set and no
            // second request is made.
            AppLog2.logDebug2(StringDecoder.decryptString(new byte[]{}, 85), StringBuilderHelper.concatDecoded(new byte[]{}, 64, new StringBuilder(), url));
            // 已在加载中，添加回调等待
            CopyOnWriteArraySet<LoadCallback> waitingCallbacks = pendingCallbacks.get(url);
            if (waitingCallbacks == null) {
                waitingCallbacks = new CopyOnWriteArraySet<>();
            }
            waitingCallbacks.add(callback);
            return;
        }

        // 第3步：从网络下载
        try {
            // 处理URL中的文件名编码
            String processedUrl = url;
            // Without the separator lastIndexOf gives -1, the index becomes 0 and the URL is used
            // unchanged; with it at index 20 the tail starts at 21.
            int separatorIndex = url.lastIndexOf(Base64Decryptor.decodeString(new byte[]{}, 250)) + 1;
            if (separatorIndex > 0) {
                String fileNamePart = url.substring(separatorIndex);
                // 检查是否需要URL编码
                if (needsUrlEncoding(fileNamePart)) {
                    // Only the tail after the last separator is encoded, leaving the earlier part
                    // intact; URLEncoder turns spaces into '+'.
                    fileNamePart = URLEncoder.encode(fileNamePart, Base64Decryptor.decodeString(new byte[]{}, 50));
                }
                processedUrl = url.substring(0, separatorIndex) + fileNamePart;
            }

            // 构建网络请求
            Request request = new Request.Builder().get().url(processedUrl).build();
            AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 97), Base64Decryptor.decodeString(new byte[]{}, 199) + url);
            AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 58), Base64Decryptor.decodeString(new byte[]{}, 233) + processedUrl);

            // 加入待加载队列
            CopyOnWriteArraySet<LoadCallback> initialCallbacks = new CopyOnWriteArraySet<>();
            initialCallbacks.add(callback);
            // The entry is keyed by the original URL, matching the cache keys and the dispatch
            // lookups.
            pendingCallbacks.put(url, initialCallbacks);

            // 发起网络请求
            httpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, final IOException e) {
                    // 加载失败
                    notifyFailure(BitmapLoader.this, url, StringDecoder.decryptString(new byte[]{}, 17) + e.getMessage());
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        // 读取完整的图片数据
                        byte[] imageBytes = response.body().bytes();

                        // 解码Bitmap，只读取尺寸信息
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        ByteArrayInputStream tempInputStream = new ByteArrayInputStream(imageBytes);
                        // Bounds-only decode to get dimensions for the sample size.
                        BitmapFactory.decodeStream(tempInputStream, null, options);
                        // 关闭输入流
                        tempInputStream.close();

                        // 计算期望的采样大小（根据文件大小）
                        // MAX_COMPRESSED_BYTES = 81920
                        int expectedSampleSize = (imageBytes.length / 81920) - 1;
                        // 计算实际的采样大小（根据图片实际尺寸）
                        int actualSampleSize = calculateInSampleSize(options, -1, SCALE_AREA_LIMIT);
                        // For a 2000x1500 image, sqrt(3,000,000 / 262,144) is about 3.38, which
                        // rounds up to 4 and then to the power of two 4.
                        options.inSampleSize = actualSampleSize;
                        // 如果实际采样大于1，重新计算期望采样大小
                        if (actualSampleSize > 1) {
                            // With sampling, the byte size is scaled down by the area factor; a
                            // 300,000-byte image at sample 4 gives 300,000 / 16 / 81,920 = 0, then
                            // -1, whereas without sampling 300,000 / 81,920 - 1 = 2.
                            expectedSampleSize = imageBytes.length / (actualSampleSize * actualSampleSize) / MAX_COMPRESSED_BYTES;
                            expectedSampleSize = expectedSampleSize - 1;
                        }

                        AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 48), Base64Decryptor.decodeString(new byte[]{}, 168) + BitmapLoader.formatFileSize((long) imageBytes.length));

                        // This branch only logs.
                        if (expectedSampleSize > 1) {
                            AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 51), Base64Decryptor.decodeString(new byte[]{}, 74) + options.inSampleSize);
                        }

                        Bitmap decodedBitmap = null;

                        // Without sampling the decode path needs expectedSampleSize >= 0, that is,
                        // at least 81,920 bytes; a 50,000-byte 400x400 image gives -1 and sample
                        // 1, so its raw bytes are saved, while 100,000 bytes gives 0 and is
                        // decoded and recompressed.
                        if (actualSampleSize >= 2 || expectedSampleSize >= 0) {
                            // 需要压缩的图片，按采样大小解码
                            options.inJustDecodeBounds = false;
                            tempInputStream = new ByteArrayInputStream(imageBytes);
                            decodedBitmap = BitmapFactory.decodeStream(tempInputStream, null, options);
                            // 关闭输入流
                            tempInputStream.close();
                            // 如果解码成功，保存到缓存
                            if (decodedBitmap != null) {
                                AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 11), Base64Decryptor.decodeString(new byte[]{}, 46));
                                // 压缩并保存Bitmap
                                compressAndSave(BitmapLoader.this, context, 90, url, decodedBitmap);
                                // 通知加载成功
                                notifySuccess(BitmapLoader.this, url, decodedBitmap);
                            } else {
                                // 解码失败
                                notifyFailure(BitmapLoader.this, url, Base64Decryptor.decodeString(new byte[]{}, 132));
                            }
                        } else {
                            // 不需要缩放，直接保存原图
                            AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 29), StringDecoder.decryptString(new byte[]{}, 191));
                            // 直接保存网络图片字节到本地（不经过Bitmap解码）
                            saveToDisk(BitmapLoader.this, context, url, imageBytes);
                            // 获取本地缓存文件路径
                            AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 96), StringDecoder.decryptString(new byte[]{}, 81) + filePathCache.get(url));
                            // If writeCacheFile failed there is no path, and constructing File
                            // from null throws, which the catch below reports as a failure.
                            File localFile = new File(filePathCache.get(url));
                            // getTotalSpace reports the size of the partition holding the file,
                            // not the file's length.
                            AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 48), localFile.exists() + StringDecoder.decryptString(new byte[]{}, 253) + filePathCache.get(url) + StringDecoder.decryptString(new byte[]{}, 56) + localFile.getTotalSpace());
                            // 验证文件是否可以解码
                            if (BitmapFactory.decodeFile(filePathCache.get(url)) == null) {
                                AppLog2.logDebug2(StringDecoder.decryptString(new byte[]{}, 239), Base64Decryptor.decodeString(new byte[]{}, 222));

                                // 尝试直接从内存解码
                                decodeBitmap(imageBytes);
                            }

                            // 从下载的字节解码
                            tempInputStream = new ByteArrayInputStream(imageBytes);
                            // Decoded from memory at full resolution, since this path only handles
                            // images under both the area and byte thresholds.
                            decodedBitmap = BitmapFactory.decodeStream(tempInputStream);
                            tempInputStream.close();
                            // 通知加载成功
                            if (decodedBitmap != null) {
                                notifySuccess(BitmapLoader.this, url, decodedBitmap);
                                return;
                            } else {
                                // Glide fetches the URL again and future.get blocks this OkHttp
                                // thread until it finishes; any error leaves decodedBitmap null.
                                Future future = Glide.with(context).asBitmap().load(url).submit();
                                try {
                                    decodedBitmap = (Bitmap) future.get();
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                }
                                if (decodedBitmap != null) {
                                    notifySuccess(BitmapLoader.this, url, decodedBitmap);
                                    return;
                                }
                            }

                            // 解码最终失败
                            notifyFailure(BitmapLoader.this, url, Base64Decryptor.decodeString(new byte[]{}, 132));
                        }

                    } catch (Throwable e) {
                        // Catching Throwable also turns out-of-memory errors from large decodes
                        // into a failure notice for the waiters.
                        e.printStackTrace();
                        notifyFailure(BitmapLoader.this, url, StringDecoder.decryptString(new byte[]{}, 25) + e.getMessage());
                    }
                }
            });

        } catch (Throwable e) {
            // Covers errors raised synchronously while encoding the file name or building and
            // enqueuing the request.
            notifyFailure(BitmapLoader.this, url, Base64Decryptor.decodeString(new byte[]{}, 3) + e.getMessage());
        }
    }

    /**
     * 检查URL文件名是否匹配需要编码的模式
     */
    public boolean needsUrlEncoding(String fileName) {
        // find() reports a match anywhere in the name, not only a full match; the pattern is
        // compiled on every call.
        String pattern = Base64Decryptor.decodeString(new byte[]{}, 147);
        if (Pattern.compile(pattern).matcher(fileName).find()) {
            return true;
        }
        return false;
    }

    /**
     * 最大压缩字节数
     */
    private static final int MAX_COMPRESSED_BYTES = 80 * 1024;
    /**
     * 解码区域限制
     */
    private static final int DECODE_AREA_LIMIT = 256 * 256;
    /**
     * 缩放区域限制
     */
    private static final int SCALE_AREA_LIMIT = 512 * 512;

    /**
     * 计算采样大小
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqSize, int maxDim) {
        // Rounds the raw size up: values up to 8 go to the next power of two (3 to 4, 5 to 8),
        // larger ones to the next multiple of 8 (9 or 12 to 16, 17 to 24). When outWidth is 0 the
        // raw size is 0 and the result is 1.
        final int sampleSize = calculateSampleSize(options, reqSize, maxDim);
        if (sampleSize <= 8) {
            int power2 = 1;
            while (power2 < sampleSize) {
                power2 <<= 1;
            }
            return power2;
        }
        return (sampleSize + 7) / 8 * 8;
    }

    /**
     * 计算采样大小（内部方法）
     */
    private static int calculateSampleSize(BitmapFactory.Options options, int reqSize, int maxDim) {
        final double width = options.outWidth;
        final double height = options.outHeight;
        // Area-based: the factor whose square brings width times height under maxDim.
        int widthSample = maxDim == -1 ? 1 : (int) Math.ceil(Math.sqrt(width * height / maxDim));
        // 128 is the value used when reqSize is -1; otherwise it is the smaller of the per-side
        // divisions.
        int heightSample = reqSize == -1 ? 128 : (int) Math.min(Math.floor(width / reqSize), Math.floor(height / reqSize));

        // With reqSize set the result is the larger of the two values; with reqSize -1 it is the
        // area value, which is 1 when maxDim is also -1.
        if (heightSample < widthSample) {
            return widthSample;
        }

        if (maxDim == -1 && reqSize == -1) {
            return 1;
        } else if (reqSize != -1) {
            return heightSample;
        }

        return widthSample;
    }
}
