/*
 * Reports a delayed ad event to the host's interaction listener, gated by a config switch and a
 * rolling cap per 24 hours. reportAdEvent checks the config and the listener, then asks
 * checkAndRecord whether another report fits. checkAndRecord keeps a separator-joined list of
 * millisecond timestamps in CacheStore through loadRecord and saveRecord. When a report is
 * allowed, the event map is built and delivered on the main handler after the configured delay.
 */
package com.bytedance.sdk.openadsdk.core.download;

import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.HandlerUtils;
import com.bytedance.sdk.component.utils.JsonUtils;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.TTAdInteractionListener;
import com.bytedance.sdk.openadsdk.core.CacheStore;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.fc.bridge2.DownloadBridge;
import com.bytedance.sdk.openadsdk.core.util.AdUtils;

import java.util.HashMap;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public class AdEventReporter implements AdEventListener {

    /**
     * Supplies the enable switch, the delay in seconds and the maximum report count, all read
     * again on each call.
     */
    private PreloadConfig config;

    public AdEventReporter(PreloadConfig preloadConfig) {
        this.config = preloadConfig;
    }

    /**
     * Returns true only once an event has been scheduled; the listener runs later, so true does
     * not mean it has already been called.
     */
    @Override
    public boolean reportAdEvent(final String category, final String tag, final String tagAdId, final int tagAdExtraInt, final String clickAction, final String backupUrl, final int position, final String deeplinkUrl, final String downloadScript) {
        if (!config.isImageCacheEnabled()) {
            return false;
        }

        long delaySec = config.getDelaySeconds();

        TTAdInteractionListener interactionListener = DownloadBridge.getInteractionListener();
        if (interactionListener == null) {
            return false;
        }

        // 60 * 24 minutes is one day. checkAndRecord stores the current timestamp on every path
        // past its input check that does not throw, including the rolling case that returns false,
        // so a refused call still counts.
        if (!checkAndRecord(60L * 24, config.getMaxCount())) {
            return false;
        }

        // The delay is converted from seconds to milliseconds: with getDelaySeconds 3, the
        // listener runs about 3000 ms later on the main handler's thread.
        HandlerUtils.getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {

                final HashMap<String, Object> params = new HashMap<>();
                params.put(StringDecoder.decryptString(new byte[]{}, 210), category);
                params.put(Base64Decryptor.decodeString(new byte[]{}, 20), tag);
                params.put(Base64Decryptor.decodeString(new byte[]{}, 212), tagAdExtraInt);
                params.put(StringDecoder.decryptString(new byte[]{}, 152), tagAdId);

                JSONObject extJson = new JSONObject();

                // Any JSON failure is swallowed, so the extra payload may hold only the entries
                // put before it. putOpt leaves the entry out when deeplinkUrl is null.
                try {
                    extJson.put(StringDecoder.decryptString(new byte[]{}, 28), downloadScript);
                    extJson.put(StringDecoder.decryptString(new byte[]{}, 32), clickAction);
                    extJson.putOpt(Base64Decryptor.decodeString(new byte[]{}, 192), deeplinkUrl);
                } catch (Exception e) {
                    // do nothing
                }

                // tagAdId is checked as a package name; an installed package selects event type
                // 102, otherwise 101.
                final boolean isInstalled = AdUtils.isPackageInstalled(SdkContext.getContext(), tagAdId);
                final int eventType = isInstalled ? 102 : 101;
                String stringValue = JsonUtils.format(extJson.toString());

                params.put(Base64Decryptor.decodeString(new byte[]{}, 163), stringValue);

                interactionListener.onAdEvent(eventType, params);
            }
        }, delaySec * 1000);

        return true;
    }

    // 按时间窗口限制次数，记录最近的时间戳
    public boolean checkAndRecord(long periodMinutes, int maxHitCount) {
        // Returns true when another event fits in a window of periodMinutes holding at most
        // maxHitCount timestamps. Any exception, such as a non-numeric stored stamp, is logged and
        // yields false.
        try {
            long periodMillis = -1L;
            int maxCount = -1;

            // Converts minutes to milliseconds: 1440 minutes gives 60 * 1440 * 1000 = 86,400,000
            // ms.
            long timeWindowMs = 60 * periodMinutes * 1000;

            try {
                periodMillis = timeWindowMs;
                maxCount = maxHitCount;
            } catch (Exception e) {
                Logger2.w(Base64Decryptor.decodeString(new byte[]{}, 51), StringDecoder.decryptString(new byte[]{}, 134), e.getMessage());
            }

            // A zero or negative window or count refuses the event without touching the stored
            // record.
            if (periodMillis < 0 || maxCount < 0 || periodMillis == 0L || maxCount == 0) {
                return false;
            }

            final String rawRecord = loadRecord();
            StringBuilder buffer = new StringBuilder();
            final long now = System.currentTimeMillis();

            // On first use, an empty record starts the list with only now, and the event is
            // allowed.
            if (TextUtils.isEmpty(rawRecord)) {
                saveRecord(buffer.append(now).toString());
                return true;
            }

            final String[] segments = rawRecord.split(Base64Decryptor.decodeString(new byte[]{}, 87));
            final int totalLen = segments.length;

            // Under the cap, every stored entry is kept, now is appended and the event is allowed;
            // with maxCount 3, two stamps become three. Parsing the last entry first sends a
            // corrupt record into the catch, which returns false.
            if (totalLen < maxCount) {
                Long.parseLong(segments[totalLen - 1]);
                for (int i = 0; i < totalLen; i++) {
                    buffer.append(segments[i]);
                    buffer.append(StringDecoder.decryptString(new byte[]{}, 199));
                }
                saveRecord(buffer.append(now).toString());
                return true;
            }

            // 超过上限，滚动更新
            final int startIndex = totalLen - maxCount;
            // At or over the cap, the entry maxCount places from the end is the oldest that
            // counts. With maxCount 3 and stamps [t1,t2,t3,t4], startIndex is 1, so t2 is
            // compared.
            final String startStamp = segments[startIndex];
            final long elapsed = now - Long.valueOf(Long.parseLong(startStamp));
            // The event is allowed only when that oldest counted stamp is older than the window.
            final boolean shouldReport = elapsed > periodMillis;

            // Keeps the non-empty entries after startIndex and then appends now, trimming the list
            // back to maxCount entries: [t3,t4,now] in the example.
            for (int i = startIndex; i < totalLen; i++) {
                final String item = segments[i];
                if (i != startIndex && !TextUtils.isEmpty(item)) {
                    buffer.append(item);
                    buffer.append(Base64Decryptor.decodeString(new byte[]{}, 168));
                }
            }
            saveRecord(buffer.append(now).toString());
            return shouldReport;
        } catch (Exception e) {
            Logger2.e(e);
        }

        return false;
    }

    public static String loadRecord() {
        // Returns an empty string when nothing is stored, which checkAndRecord treats as first
        // use.
        return CacheStore.getInstance().getString(StringDecoder.decryptString(new byte[]{}, 45), "");
    }

    public static void saveRecord(String key) {
        CacheStore.getInstance().putString(StringDecoder.decryptString(new byte[]{}, 154), key);
    }

    @Override
    public boolean onSimpleEvent(String category, String tag, String tagAdId, String clickAction, int position, String backupUrl, String deeplinkUrl) {
        // Always declines simple events.
        return false;
    }
}
