/*
 * Decides whether an ad image may be preloaded, then loads it and reports each rejection.
 * preloadAdWithDelay and preloadAd each run a validator that returns null on success or a reason
 * string. On success, the delayed path posts loadImage after the configured delay, and preloadAd
 * calls it at once. On failure, sendReport sends the reason. Both validators end with
 * checkFrequency, which keeps a delimited list of show timestamps in CacheStore and appends the
 * current time whenever it allows a load. A passed validation therefore uses up a frequency slot
 * even if the image later fails to load.
 */
package com.bytedance.sdk.openadsdk.core.download;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.HandlerUtils;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.CacheStore;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.permission.FeatureChecker;
import com.bytedance.sdk.openadsdk.core.report2.AdReporter;
import com.bytedance.sdk.openadsdk.settings.config.model.DownloadConfig;
import com.bytedance.sdk.openadsdk.metrics.ImageLoader;
import com.bytedance.sdk.openadsdk.event.callback.JsonCallback;

import app.crypto.Base64Decryptor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * 图片预加载类
 */
public class ImagePreloader implements AdEventListener {
    /**
     * Remote switches and limits; each getter falls back to a default when the JSON or its key is
     * absent.
     */
    private PreloadConfig config;

    public ImagePreloader(PreloadConfig config) {
        this.config = config;
    }

    /**
     * 校验通过后延迟加载图片，否则上报失败原因
     *
     * @return 是否通过校验
     */
    @Override
    public boolean preloadAdWithDelay(String adId, String imageUrl, String packageName,
                                      int id, String source, String note,
                                      int effectiveFreq, String extra, String scene) {
        // validateCommand must run first because its last step, checkFrequency, records this
        // attempt; the load must not start when it returns a reason.
        String errorMsg = validateCommand(adId, imageUrl, packageName, id, source, note, effectiveFreq, extra, scene);

        // Success is an empty or null reason; getDelaySeconds is in seconds, so the default of 300
        // posts the load 300,000 ms later on the shared handler.
        if (TextUtils.isEmpty(errorMsg)) {
            // 延迟秒转毫秒
            HandlerUtils.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    startLoad(ImagePreloader.this, adId, imageUrl, packageName, id, source, extra, scene, StringDecoder.decryptString(new byte[]{}, 186));
                }
            }, config.getDelaySeconds() * 1000L);
            // True only means the load was scheduled; the image result arrives later through
            // ImageLoadListener.
            return true;
        } else {
            sendReport(StringDecoder.decryptString(new byte[]{}, 86), scene, source, Base64Decryptor.decodeString(new byte[]{}, 218), packageName, Base64Decryptor.decodeString(new byte[]{}, 10), errorMsg, StringDecoder.decryptString(new byte[]{}, 158));
        }
        return false;
    }

    /**
     * Checks run cheapest first and stop at the first failure, so the frequency record is written
     * only after every other check has passed.
     */
    private String validateCommand(String adId, String imageUrl, String packageName,
                                   int id, String source, String note,
                                   int effectiveFreq, String extra, String scene) {

        // 校验总开关
        if (!config.isPreloadEnabled()) {
            return Base64Decryptor.decodeString(new byte[]{}, 186);
        }

        // 广告下载是否开启
        DownloadConfig downloadConfig = AdSdkManager.getInstance().getDownloadConfig();
        // A null download config counts as allowed; only an explicit disallow rejects.
        if (downloadConfig != null && !downloadConfig.isAllowed()) {
            return StringDecoder.decryptString(new byte[]{}, 49);
        }
        // 频次为 0 时不预加载
        if (effectiveFreq == 0) {
            return StringDecoder.decryptString(new byte[]{}, 180);
        }

        // 检查targetSdk 版本是否大于等于 Android 13 (API 33)
        Context context = SdkContext.getContext();
        if (context != null) {
            ApplicationInfo applicationInfo = context.getApplicationInfo();

            // 仅当 targetSdk 与系统版本均不低于 Android 13 时才检查权限
            if (applicationInfo != null && applicationInfo.targetSdkVersion >= Build.VERSION_CODES.TIRAMISU && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                // The permission is required only when both the app's targetSdkVersion and the
                // device are at API 33 or higher; on older devices or targets this step is
                // skipped.
                FeatureChecker permissionChecker = FeatureChecker.getInstance();
                boolean hasPermission = permissionChecker.hasPermission(SdkContext.getContext(), Base64Decryptor.decodeString(new byte[]{}, 49));
                if (!hasPermission) {
                    return Base64Decryptor.decodeString(new byte[]{}, 236);
                }
            }
        }


        // 频率控制
        if (!checkFrequency(1440, config.getLimit(), config.getIntervalSeconds() * 1000L)) {
            // 1440 minutes is a one-day window; the interval in seconds becomes the silence time
            // in ms, so the default 1800 gives 1,800,000 ms.
            return Base64Decryptor.decodeString(new byte[]{}, 222);
        }

        return null;
    }

    /**
     * This static bridge lets the delayed Runnable call the private loadImage on the given
     * instance.
     */
    public static void startLoad(ImagePreloader preloader, String adId, String imageUrl, String packageName,
                                 int id, String source, String extra, String scene, String tag) {
        preloader.loadImage(adId, imageUrl, packageName, id, source, extra, scene, tag);
    }

    /**
     * 校验通过后立即加载图片，否则上报失败原因
     *
     * @return 是否通过校验
     */
    @Override
    public boolean preloadAd(String adId, String imageUrl, String packageName,
                             String source, int effectiveFreq,
                             String extra, String scene) {
        String errorMsg = validateImage(adId, imageUrl, packageName, source, effectiveFreq, extra, scene);

        if (TextUtils.isEmpty(errorMsg)) {
            // packageName must not be null here, because its hashCode becomes the id that
            // ImageShowTask later reports.
            loadImage(adId, imageUrl, packageName, packageName.hashCode(), source, extra, scene, Base64Decryptor.decodeString(new byte[]{}, 22));
            return true;
        } else {
            sendReport(StringDecoder.decryptString(new byte[]{}, 55), scene, source, StringDecoder.decryptString(new byte[]{}, 126), packageName, Base64Decryptor.decodeString(new byte[]{}, 54), errorMsg, Base64Decryptor.decodeString(new byte[]{}, 64));
        }
        return false;
    }

    /**
     * Starts an asynchronous load; completion is handled only in ImageLoadListener, which keeps
     * this instance as outer.
     */
    private void loadImage(String adId, String imageUrl, String packageName, int id,
                           String source, String extra, String scene, String tag) {
        ImageLoader.load(imageUrl).bitmapConfig(Bitmap.Config.ARGB_4444).setType(2)
                .execute(new ImageLoadListener(this, packageName, scene, source, tag, adId, imageUrl, id, extra), 4);
    }

    /**
     * Same order as validateCommand, except that it checks isEnabled instead of isPreloadEnabled
     * and skips the download-config check.
     */
    private String validateImage(String adId, String imageUrl, String packageName,
                                 String source, int effectiveFreq,
                                 String extra, String scene) {
        // 校验总开关
        if (!config.isEnabled()) {
            return StringDecoder.decryptString(new byte[]{}, 215);
        }
        // 频次为 0 时不预加载
        if (effectiveFreq == 0) {
            return StringDecoder.decryptString(new byte[]{}, 46);
        }

        // 检查targetSdk 版本是否大于等于 Android 13 (API 33)
        Context context = SdkContext.getContext();
        if (context != null) {
            ApplicationInfo applicationInfo = context.getApplicationInfo();

            // 仅当 targetSdk 与系统版本均不低于 Android 13 时才检查权限
            if (applicationInfo != null && applicationInfo.targetSdkVersion >= Build.VERSION_CODES.TIRAMISU && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                FeatureChecker permissionChecker = FeatureChecker.getInstance();
                boolean hasPermission = permissionChecker.hasPermission(SdkContext.getContext(), Base64Decryptor.decodeString(new byte[]{}, 160));
                if (!hasPermission) {
                    return StringDecoder.decryptString(new byte[]{}, 238);
                }
            }
        }

        // 频率控制
        if (!checkFrequency(1440, config.getLimit(), config.getIntervalSeconds() * 1000L)) {
            return StringDecoder.decryptString(new byte[]{}, 248);
        }

        return null;
    }

    /**
     * 上报数据
     */
    public static void sendReport(String adId, String eventTag, String materialId, String eventName, final String imageUrl, String errorSource, final String reason, String requestId) {
        // The extension object is built only when AdReporter invokes the callback; note that adId,
        // errorSource, eventTag and materialId are passed in a different order than they are
        // declared.
        AdReporter.sendRequest(adId, errorSource, eventTag, materialId, new JsonCallback() {
            @Override
            public void call(final JSONObject reportData) throws JSONException {
                JSONObject extBody = new JSONObject();
                extBody.put(StringDecoder.decryptString(new byte[]{}, 100), eventName);
                extBody.put(Base64Decryptor.decodeString(new byte[]{}, 229), imageUrl);
                // Empty reason or requestId values are left out of the object rather than sent as
                // blank fields.
                if (!TextUtils.isEmpty(reason)) {
                    extBody.put(StringDecoder.decryptString(new byte[]{}, 3), reason);
                }
                if (!TextUtils.isEmpty(requestId)) {
                    extBody.put(Base64Decryptor.decodeString(new byte[]{}, 23), requestId);
                }
                // When the reporter supplies no object, the built extension is dropped without
                // error.
                if (reportData != null) {
                    reportData.put(StringDecoder.decryptString(new byte[]{}, 145), extBody);
                }
            }
        });
    }

    /**
     * 生成圆角图片
     */
    public static Bitmap roundCorners(Bitmap imageUrl, float reportUrl) {
        // The output matches the source size, and the radius is applied in pixels on both axes.
        int width = imageUrl.getWidth();
        int height = imageUrl.getHeight();
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, width, height);
        final RectF rectF = new RectF(rect);
        paint.setAntiAlias(true);
        // This clears the new bitmap to fully transparent, so pixels outside the rounded rectangle
        // stay transparent.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, reportUrl, reportUrl, paint);
        // SRC_IN keeps source pixels only where the rounded rectangle was drawn, which cuts the
        // corners out of the image.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(imageUrl, rect, rect, paint);
        return output;
    }

    /**
     *
     * @param totalTime 频次控制总时间/minute
     * @param frequency 频次控制总次数
     * @param silenceTime 频次控制沉默时间/ms
     */
    public boolean checkFrequency(long totalTime, int frequency, long silenceTime) {
        try {
            // The -1 starting values let the check below reject the case where the values were not
            // set.
            long totalTimeMillis = -1L;
            int maxCount = -1;
            long minutesToMillis = 60L * totalTime * 1000L;
            try {
                totalTimeMillis = minutesToMillis;
                maxCount = frequency;
            } catch (Exception e) {
                Logger2.warn(StringDecoder.decryptString(new byte[]{}, 107), StringDecoder.decryptString(new byte[]{}, 147), e.getMessage());
            }
            // A zero or negative window or limit blocks every load; for example, getLimit
            // returning 0 makes every validation fail.
            if (totalTimeMillis < 0 || maxCount < 0 || totalTimeMillis == 0 || maxCount == 0) {
                return false;
            }

            // The stored value is a delimited list of millisecond timestamps, oldest first, and
            // each successful check appends one.
            String valueStr = loadRecords();
            StringBuilder valueBuilder = new StringBuilder();
            long currentTimeMillis = System.currentTimeMillis();

            //第一次展示
            if (TextUtils.isEmpty(valueStr)) {
                // With no history, the first call always succeeds and stores just the current
                // time.
                valueBuilder.append(currentTimeMillis);
                saveRecords(valueBuilder.toString());
                return true;
            }

            // A non-numeric entry makes parseLong throw; the outer catch logs the error and the
            // method returns false.
            String[] recordArray = valueStr.split(StringDecoder.decryptString(new byte[]{}, 115));

            //有效展示次数小于最大展示次数
            if (recordArray.length < maxCount) {
                long megTimeStr = Long.parseLong(recordArray[recordArray.length - 1]);
                // Fewer records than the limit: the only condition is that the last show is more
                // than silenceTime ago, and the whole list is kept and extended.
                boolean isSilence = currentTimeMillis - megTimeStr > silenceTime;//沉默时间是否满足配置的时长

                if (isSilence) {
                    for (int i = 0; i < recordArray.length; i++) {
                        valueBuilder.append(recordArray[i]);
                        valueBuilder.append(Base64Decryptor.decodeString(new byte[]{}, 162));
                    }

                    valueBuilder.append(currentTimeMillis);
                    saveRecords(valueBuilder.toString());
                    return true;
                } else {
                    return false;
                }

            } else {
                // At or over the limit, the record limit entries back from the end marks the start
                // of the window, and it must be older than totalTimeMillis.
                int newIndex = recordArray.length - maxCount;
                long oldIndex = Long.parseLong(recordArray[newIndex]);
                // Example with limit 1 and the defaults: records [T] allow a load only when now -
                // T > 1,800,000 and now - T > 86,400,000, so in effect once a day.
                boolean isInMinuteCount = (currentTimeMillis - Long.valueOf(Long.parseLong(recordArray[recordArray.length - 1])) > silenceTime) && currentTimeMillis - oldIndex > totalTimeMillis;

                //距最近一次展示已超过沉默时间，且距窗口内最早一次展示已超过频控总时间
                if (isInMinuteCount) {
                    for (int i = newIndex; i < recordArray.length; i++) {
                        String aRecordArray = recordArray[i];
                        // Entries before newIndex and at newIndex are dropped, so after appending
                        // now the list holds at most limit timestamps; with limit 1 it becomes
                        // just [now].
                        if (i != newIndex) {
                            if (!TextUtils.isEmpty(aRecordArray)) {
                                valueBuilder.append(aRecordArray);
                                valueBuilder.append(Base64Decryptor.decodeString(new byte[]{}, 208));
                            }

                        }
                    }
                    // The new timestamp is saved only on success, so a refused call leaves the
                    // history unchanged.
                    valueBuilder.append(currentTimeMillis);
                    saveRecords(valueBuilder.toString());
                    return true;
                } else {
                    return false;
                }
            }
        } catch (Exception e) {
            // Any failure, such as a bad number or a store error, is logged and treated as a
            // refusal.
            Logger2.error(e);
            Logger2.warn(Base64Decryptor.decodeString(new byte[]{}, 51), new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 30)).append(e.getMessage()).toString());
        }
        return false;
    }


    /**
     * An empty default means no stored history, which checkFrequency treats as the first show.
     */
    public static String loadRecords() {
        return CacheStore.getInstance().getString(StringDecoder.decryptString(new byte[]{}, 216), "");
    }

    /**
     * 保存展示记录
     *
     * @param value 值
     */
    public static void saveRecords(String value) {
        // This overwrites the whole record string; callers pass the trimmed and appended list.
        CacheStore.getInstance().setString(StringDecoder.decryptString(new byte[]{}, 60), value);
    }
}
