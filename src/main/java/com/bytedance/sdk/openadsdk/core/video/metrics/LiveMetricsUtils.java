/*
 * Builds and sends click metrics for ads that open a live room, and preloads an ad's live video
 * and cover. reportLiveMetrics runs on a background executor: it resolves a room id and request id
 * from the ad or its account, maps the interaction type through toEnterFromMerge and
 * toEnterMethod, merges the result with the device map from buildDeviceParams, and posts it to the
 * given URL. preloadVideo checks isPreloadEnabled, then starts fetches for the ad's two URLs. The
 * class keeps no state between calls.
 */
package com.bytedance.sdk.openadsdk.core.video.metrics;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.OO.oO.o.OoO;
import com.bytedance.android.metrics.ActionType;
import com.bytedance.android.metrics.EnterFromMerge;
import com.bytedance.android.metrics.EnterMethod;
import com.bytedance.android.metrics.LiveMetrics;
import com.bytedance.android.metrics.LiveMetricsBuilder;
import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.utils.DeviceIdUtils;
import com.bytedance.sdk.component.utils.AppInfoUtils;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.component.image.ImageResult;
import com.bytedance.sdk.component.image.ImageCallback;
import com.bytedance.sdk.openadsdk.ats.ATSMethod;
import com.bytedance.sdk.openadsdk.core.config.AdAccount;
import com.bytedance.sdk.openadsdk.core.config.AdConfig3;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.device.DeviceIdentifiers;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.util.AdIdentityHelper;
import com.bytedance.sdk.openadsdk.core.util.AdUtils;
import com.bytedance.sdk.openadsdk.core.util.ScreenUtils2;
import com.bytedance.sdk.openadsdk.core.util.DeviceInfo3;
import com.bytedance.sdk.openadsdk.core.SdkConfig;
import com.bytedance.sdk.openadsdk.core.AdSessionInfo;
import com.bytedance.sdk.openadsdk.core.AdManagerProvider;
import com.bytedance.sdk.openadsdk.core.DeviceProperties;
import com.bytedance.sdk.openadsdk.core.network.OperatorResolver;
import com.bytedance.sdk.openadsdk.utils.AsyncExecutor;
import com.bytedance.sdk.openadsdk.metrics.ImageLoader;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import app.crypto.oOoo0O00;

import org.json.JSONObject;

/**
 * 直播指标上报工具类
 */
public class LiveMetricsUtils {

    /**
     * Matches exact density values only, so a screen reporting 420 dpi, or any value between the
     * listed buckets, gets the default label.
     */
    private static String getDpiLabel(int dpi) {
        switch (dpi) {
            case 120:
                return OoO.oOoo0O00(new byte[]{}, 54);
            case 160:
                return OoO.oOoo0O00(new byte[]{}, 25);
            case 240:
                return OoO.oOoo0O00(new byte[]{}, 113);
            case 320:
                return OoO.oOoo0O00(new byte[]{}, 84);
            case 480:
                return OoO.oOoo0O00(new byte[]{}, 64);
            case 640:
                return OoO.oOoo0O00(new byte[]{}, 177);
            default:
                return OoO.oOoo0O00(new byte[]{}, 199);
        }
    }

    /**
     * Called with the same interaction type as toEnterMethod, so type 7 yields AD_UNION_EXCITATION
     * here and LIVE_CELL there; unlisted types such as 0 give NO_VALUE in both.
     */
    public static EnterFromMerge toEnterFromMerge(int interactionType) {
        if (interactionType == 7) {
            return EnterFromMerge.AD_UNION_EXCITATION;
        } else if (interactionType == 8) {
            return EnterFromMerge.AD_UNION_INSERT;
        } else if (interactionType == 5) {
            return EnterFromMerge.AD_UNION_FEED;
        } else if (interactionType == 9) {
            return EnterFromMerge.AD_UNION_DRAW;
        } else {
            return EnterFromMerge.NO_VALUE;
        }
    }

    /**
     * Returns at once because the work runs on AsyncExecutor; failures never reach the caller,
     * since the whole body is caught and logged.
     */
    public static void reportLiveMetrics(final String url, final AdModel ad, final long duration) {
        AsyncExecutor.execute(new NamedRunnable(OoO.oOoo0O00(new byte[]{}, 180)) {
            @Override
            public void run() {
                try {
                    // A null ad throws here and ends in the catch below, so nothing is sent.
                    final AdAccount account = ad.getAccount();
                    String roomId = ad.getRoomId();

                    // The ad's own room id wins; the account's is only a fallback when the ad's is
                    // empty.
                    if (TextUtils.isEmpty(roomId) && account != null) {
                        roomId = account.getRoomId();
                    }
                    // Without a room id there is nothing to report, so the event is skipped
                    // silently.
                    if (TextUtils.isEmpty(roomId)) {
                        // no room id
                        return;
                    }
                    // Opposite priority to the room id: the account's request id is preferred and
                    // the ad's is used only when the account's is null or empty.
                    String req = null;
                    if (account != null) {
                        req = account.getRequestId();
                    }
                    if (TextUtils.isEmpty(req)) {
                        req = ad.getRequestId();
                    }
                    final String reqId = req;
                    // Long.parseLong throws NumberFormatException for a non-numeric room id, which
                    // the catch turns into a log entry and no event.
                    final JSONObject event = LiveMetrics.filterParam(
                            new LiveMetricsBuilder()
                                    .roomId(Long.parseLong(roomId))
                                    .anchorId(account != null ? account.getAnchorId() : "")
                                    .requestId(reqId)
                                    .enterFromMerge(LiveMetricsUtils.toEnterFromMerge(AdUtils.getInteractionType(ad)))
                                    .enterMethod(LiveMetricsUtils.toEnterMethod(AdUtils.getInteractionType(ad)))
                                    .actionType(ActionType.CLICK)
                                    .duration(duration)
                                    .build(),
                            LiveMetricsUtils.buildDeviceParams(SdkContext.getContext()));

                    // The extra data is put on the JSON returned by filterParam, after the device
                    // map was merged in.
                    event.put(oOoo0O00.oOoo0O00(new byte[]{}, 82), ad.getMetricsExtra());
                    AdManagerProvider.sendEvent(url, event);

                } catch (Throwable e) {
                    Logger2.error(oOoo0O00.oOoo0O00(new byte[]{}, 203),
                            OoO.oOoo0O00(new byte[]{}, 255), e);
                }
            }
        });
    }

    /**
     * Collects app, SDK, OS, screen, locale, time zone, identifier and carrier values into a new
     * map on every call; a null value from any helper is stored as null.
     */
    public static Map<String, String> buildDeviceParams(Context context) {
        final Map<String, String> params = new HashMap<>();
        params.put(OoO.oOoo0O00(new byte[]{}, 253), AdSessionInfo.getAppId());
        params.put(oOoo0O00.oOoo0O00(new byte[]{}, 56), SdkConfig.SDK_VERSION);
        params.put(OoO.oOoo0O00(new byte[]{}, 18), oOoo0O00.oOoo0O00(new byte[]{}, 228));
        params.put(oOoo0O00.oOoo0O00(new byte[]{}, 192), Build.VERSION.RELEASE);
        params.put(OoO.oOoo0O00(new byte[]{}, 83), AdSessionInfo.getAppName());
        // Screen size is width, a separator, then height, e.g. 1080 and 2340 joined into one
        // string.
        params.put(oOoo0O00.oOoo0O00(new byte[]{}, 115), ScreenUtils2.getScreenWidth(context) + oOoo0O00.oOoo0O00(new byte[]{}, 42) + ScreenUtils2.getScreenHeight(context));
        params.put(oOoo0O00.oOoo0O00(new byte[]{}, 7), Locale.getDefault().getLanguage());
        // Hours from the raw offset, truncated and clamped to [-12, 12].
        params.put(oOoo0O00.oOoo0O00(new byte[]{}, 13), String.valueOf(getTimeZoneOffsetHours()));
        params.put(OoO.oOoo0O00(new byte[]{}, 222), DeviceIdUtils.getDeviceId(context));
        params.put(oOoo0O00.oOoo0O00(new byte[]{}, 46), AdSessionInfo.getPackageName());

        params.put(OoO.oOoo0O00(new byte[]{}, 188), OoO.oOoo0O00(new byte[]{}, 113));
        params.put(oOoo0O00.oOoo0O00(new byte[]{}, 44), DeviceIdentifiers.getAdvertisingId());
        params.put(OoO.oOoo0O00(new byte[]{}, 226), DeviceIdentifiers.getVendorId());
        params.put(OoO.oOoo0O00(new byte[]{}, 91), DeviceProperties.getRegion());
        params.put(oOoo0O00.oOoo0O00(new byte[]{}, 234), Locale.getDefault().getCountry());
        params.put(oOoo0O00.oOoo0O00(new byte[]{}, 184), Calendar.getInstance().getTimeZone().getID());
        // Unlike the value above, this uses the full offset at the current instant, including
        // daylight saving, in seconds: UTC+5:30 gives 19800.
        params.put(OoO.oOoo0O00(new byte[]{}, 109), String.valueOf(Calendar.getInstance().getTimeZone().getOffset(System.currentTimeMillis()) / 1000));
        params.put(oOoo0O00.oOoo0O00(new byte[]{}, 20), getRomVersion());

        params.put(oOoo0O00.oOoo0O00(new byte[]{}, 119), Build.MANUFACTURER);
        // The entry below is added only when the package query returns a non-empty list; null or
        // empty leaves the key absent.
        final ArrayList<String> softNames = AppInfoUtils.queryPackages(context, OoO.oOoo0O00(new byte[]{}, 192));
        if (softNames != null && !softNames.isEmpty()) {
            params.put(oOoo0O00.oOoo0O00(new byte[]{}, 82), Build.MANUFACTURER);
        }
        // Density is read twice, once for the label here and once as the raw number further down.
        params.put(oOoo0O00.oOoo0O00(new byte[]{}, 14), getDpiLabel(ScreenUtils2.getDensityDpi(context)));
        params.put(oOoo0O00.oOoo0O00(new byte[]{}, 26), String.valueOf(Build.VERSION.SDK_INT));
        params.put(OoO.oOoo0O00(new byte[]{}, 3), String.valueOf(ScreenUtils2.getDensityDpi(context)));
        params.put(OoO.oOoo0O00(new byte[]{}, 64), Build.BRAND);
        params.put(OoO.oOoo0O00(new byte[]{}, 21), AdSessionInfo.getVersionName());

        params.put(oOoo0O00.oOoo0O00(new byte[]{}, 93), OperatorResolver.getOperatorName());
        params.put(oOoo0O00.oOoo0O00(new byte[]{}, 131), AdSessionInfo.getVersionCode());
        params.put(oOoo0O00.oOoo0O00(new byte[]{}, 116), Build.CPU_ABI);
        params.put(oOoo0O00.oOoo0O00(new byte[]{}, 191), AdIdentityHelper.resolveId(false));
        return params;
    }

    /**
     * Both fetches are started without waiting; a null ad or a disabled preload does nothing.
     */
    public static void preloadVideo(AdModel ad) {
        if (ad == null) {
            return;
        }

        if (!isPreloadEnabled(ad)) {
            return;
        }

        String videoUrl = AdConfig3.getSource(ad);
        String coverUrl = AdConfig3.getChannel(ad);

        if (!TextUtils.isEmpty(videoUrl)) {
            // Both callbacks are empty, so a success or failure of this fetch has no effect here.
            ImageLoader.load(videoUrl).fetch(new ImageCallback() {
                @Override
                @ATSMethod(1)
                public void onSuccess(ImageResult result) {

                }

                @Override
                @ATSMethod(2)
                public void onFailure(int code, String message, Throwable throwable) {

                }
            });
        }

        // The cover fetch is independent of the video fetch; either URL may be empty and only that
        // fetch is skipped.
        if (!TextUtils.isEmpty(coverUrl)) {
            ImageLoader.load(coverUrl).fetch(new ImageCallback() {
                @Override
                @ATSMethod(1)
                public void onSuccess(ImageResult result) {

                }

                @Override
                @ATSMethod(2)
                public void onFailure(int code, String message, Throwable throwable) {

                }
            });
        }
    }
    /**
     * 获取时区偏移值
     *
     * @return int [-12, 12]
     */
    private static int getTimeZoneOffsetHours() {
        // Integer division truncates toward zero: UTC+5:30 is 19,800,000 ms, giving 5; UTC+14
        // gives 14, clamped to 12.
        int rawOffset = TimeZone.getDefault().getRawOffset();
        int hours = rawOffset / (60 * 60 * 1000);
        // Offsets west of -12 are clamped to -12.
        if (hours < -12) {
            return -12;
        }
        return hours > 12 ? 12 : hours;
    }

    /**
     * Type 5 maps to the card entry; types 7, 8 and 9 share the cell entry.
     */
    public static EnterMethod toEnterMethod(int interactionType) {

        switch (interactionType) {
            case 5:
                return EnterMethod.LIVE_CARD;
            case 7:
            case 8:
            case 9:
                return EnterMethod.LIVE_CELL;
            default:
                return EnterMethod.NO_VALUE;
        }
    }

    // 是否开启了预加载

    public static boolean isPreloadEnabled(AdModel ad) {
        // Needs both the global switch and the per-ad setting; if the global switch is off, the
        // ad's setting is not read.
        return SdkConfig.isLivePreloadEnabled() && AdConfig3.isEnabled(ad);
    }

    /**
     * Builds a vendor prefix or an inner version plus separator, then appends the incremental
     * build string.
     */
    private static String getRomVersion() {
        final StringBuilder sb = new StringBuilder();
        try {
            // The two vendor checks take priority, and those branches skip the inner-version
            // lookup entirely.
            if (DeviceInfo3.isVendorA()) {
                sb.append(oOoo0O00.oOoo0O00(new byte[]{}, 201));
            } else if (DeviceInfo3.isVendorB()) {
                sb.append(oOoo0O00.oOoo0O00(new byte[]{}, 200));
            } else {
                final String innerVersion = DeviceInfo3.getRomVersionSafe();
                // The prefix depends on the inner version matching, but the version itself is
                // appended whenever it is non-empty, so either can appear without the other.
                if (DeviceInfo3.isRomMatch(innerVersion)) {
                    sb.append(oOoo0O00.oOoo0O00(new byte[]{}, 215));
                }
                if (!TextUtils.isEmpty(innerVersion)) {
                    sb.append(innerVersion);
                    sb.append(oOoo0O00.oOoo0O00(new byte[]{}, 117));
                }
            }
            // This append sits inside the try, so if any DeviceInfo3 call throws, the incremental
            // string is missing and only whatever was appended before the failure is returned.
            sb.append(Build.VERSION.INCREMENTAL);
        } catch (Throwable ignored) {
        }
        return sb.toString();
    }
}
