/*
 * Detects blank web pages. A JSON config decides whether checks run and supplies a sampling value.
 * On the calling thread, the WebView's parent is drawn into a bitmap. A background task then
 * counts pure-white pixels and reports the ad when the page is almost all white. fromJson or
 * fromJsonObject builds the detector. captureAndCheck captures the bitmap and passes it to
 * checkAndReport, which delegates to reportIfBlank. The background task owns the bitmap and
 * ensures it is recycled whether or not the check succeeds.
 */
package com.bytedance.sdk.openadsdk.core.web.detect;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.thread.TaskExecutor;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.upload.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.tracing.TraceSwitch;

import app.crypto.Base64Decryptor;

import org.json.JSONException;
import org.json.JSONObject;

public class BlankScreenDetector {
    /**
     * The raw config. When it is null, isEnabled returns false and toString returns an empty
     * string.
     */
    private JSONObject config;

    @Override
    public String toString() {
        if (config == null) {
            return "";
        }
        return config.toString();
    }

    public boolean isEnabled() {
        if (config == null) {
            return false;
        }
        // A non-positive value under the first key disables checks. Otherwise the answer comes
        // from TraceSwitch, given the second key's value as a float.
        if (config.optInt(StringDecoder.decryptString(new byte[]{}, 194)) <= 0) {
            return false;
        }
        return TraceSwitch.isSampled((float) config.optDouble(StringDecoder.decryptString(new byte[]{}, 94)), false);
    }

    public static BlankScreenDetector fromJson(String json) {
        // Empty or unparsable JSON yields null instead of a detector.
        if (TextUtils.isEmpty(json)) {
            return null;
        }

        try {
            JSONObject jsonObject = new JSONObject(json);
            return fromJsonObject(jsonObject);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Keeps the object as given. A null object is accepted and leaves the detector disabled.
     */
    public static BlankScreenDetector fromJsonObject(JSONObject json) {
        BlankScreenDetector detector = new BlankScreenDetector();
        detector.config = json;
        return detector;
    }

    public void captureAndCheck(final WebView webView, final AdModel ad) {
        if (!isEnabled()) {
            return;
        }
        if (webView == null) {
            return;
        }
        try {
            long time = System.currentTimeMillis();
            // Capture happens only on API 28 and above, and only when the WebView uses a hardware
            // layer. Otherwise nothing is drawn or reported.
            if (Build.VERSION.SDK_INT < 28) {
                return;
            }

            if (webView.getLayerType() != View.LAYER_TYPE_HARDWARE) {
                return;
            }

            final View parent = (View) webView.getParent();
            if (parent == null) {
                return;
            }

            // The bitmap is 60% of the parent's measured size on each side, e.g. a 1080x1920
            // parent gives 648x1152. The parent is drawn at full size and clipped to that area,
            // not scaled.
            int w = (int) (parent.getMeasuredWidth() * 0.6);
            int h = (int) (parent.getMeasuredHeight() * 0.6);
            if (!hasEnoughMemory(SdkContext.getContext(), w, h)) {
                return;
            }

            // RGB_565 uses 2 bytes per pixel, which matches the size estimate in hasEnoughMemory.
            final Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            parent.draw(canvas);
            time = System.currentTimeMillis() - time;
            // The pixel scan runs off the calling thread. The finally block frees the bitmap if
            // reportIfBlank threw before recycling it.
            TaskExecutor.execute(new NamedRunnable("") {
                @Override
                public void run() {
                    try {
                        long time = System.currentTimeMillis();
                        checkAndReport(BlankScreenDetector.this, bitmap, ad);
                        time = System.currentTimeMillis() - time;
                    } catch (Throwable e) {
                        e.getMessage();
                    } finally {
                        try {
                            if (!bitmap.isRecycled()) {
                                bitmap.recycle();
                            }
                        } catch (Throwable e) {
                            //ignore
                        }
                    }
                }
            });
        } catch (Throwable e) {
            e.getMessage();
        }
    }

    private void reportIfBlank(Bitmap bitmap, AdModel ad) throws JSONException {
        Matrix matrix = new Matrix();
        // Scales each side to 40% before counting, e.g. 648x1152 becomes about 259x461, so only
        // about 16% of the pixels are scanned.
        matrix.setScale(0.4f, 0.4f);
        Bitmap degraded = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        try {
            // The input bitmap is recycled once the smaller copy exists, so only the copy is held
            // during the scan.
            bitmap.recycle();
        } catch (Throwable e) {
            e.getMessage();
        }
        float white = 0;
        final float all = degraded.getWidth() * degraded.getHeight();
        for (int i = 0; i < degraded.getWidth(); i++) {
            for (int j = 0; j < degraded.getHeight(); j++) {
                int p = degraded.getPixel(i, j);
                // Only exact opaque white counts; near-white pixels do not.
                if (p == Color.WHITE) {
                    white += 1;
                }
            }
        }
        try {
            degraded.recycle();
        } catch (Throwable e) {
            e.getMessage();
        }

        // The blank share is white pixels as a percentage of all pixels, e.g. 96,000 white of
        // 100,000 gives 96 and is reported, while exactly 95 is not.
        final float blank = white / all * 100.0f;
        if (blank <= 95.0f) {
            return;
        }

        // more than 95% white pixels: report the page as blank
        final JSONObject payload = new JSONObject();
        // With a null ad an empty payload is reported.
        if (ad != null) {
            payload.put(StringDecoder.decryptString(new byte[]{}, 148), ad.getAdSlotId());
            payload.put(StringDecoder.decryptString(new byte[]{}, 66), ad.getIconUrl());
            payload.put(Base64Decryptor.decodeString(new byte[]{}, 217), ad.getUniqueKey());
        }
        AdEventReporter.getInstance().reportJsonPayload(payload);
    }

    public boolean hasEnoughMemory(Context context, int width, int height) {
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decryptString(new byte[]{}, 37));
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(memoryInfo);
            if (memoryInfo.lowMemory) {
                return false;
            }
            // The threshold is the largest of 2% of total memory, 50 MB, and twice the bitmap's
            // 2-byte-per-pixel size. For 4 GB total and a 648x1152 bitmap, the terms are about 82
            // MB, 50 MB and 2.99 MB, so available memory must exceed about 82 MB.
            long memoryCriticalThreshold = Math.max((long) Math.max(0.02 * (double) memoryInfo.totalMem, (double) (50L * 1024L * 1024L)),
                    (long) (width * height * 2 * 2.0f));
            return memoryInfo.availMem > memoryCriticalThreshold;
        } catch (Exception ignored) {
            // do nothing, we assume we don't have enough memory to do deep check in case of crash
        }
        // A low-memory state or any exception also counts as not enough memory.
        return false;
    }

    /**
     * Static entry point used by the background task. JSON errors propagate, and that task's catch
     * swallows them.
     */
    public static void checkAndReport(BlankScreenDetector detector, Bitmap bitmap, AdModel ad) throws JSONException {
        detector.reportIfBlank(bitmap, ad);
    }
}
