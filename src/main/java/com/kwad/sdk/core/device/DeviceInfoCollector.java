/*
 * Gathers device and environment readings into an insertion-ordered key/value map and renders them
 * as one string for the DeviceInfoProvider interface. getInfo fills the map through fillParams
 * only when it is empty, then joinParams concatenates every entry with fixed separators, and a
 * fixed prefix is put in front while the enabled flag is set. The map and the user agent are
 * cached per instance, so later calls reuse the first readings. setEnabled changes only which
 * fixed strings getInfo and getTagPrefix add. The memory flags combine ActivityManager figures
 * with this process's PSS.
 */
package com.kwad.sdk.core.device;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;
import android.net.NetworkInfo;
import android.os.Debug;
import android.os.LocaleList;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.system.memory.MemoryUtils;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.utils.AbiUtil;
import com.kwad.sdk.utils.DisplayUtils;
import com.kwad.sdk.utils.FilterKeys;
import com.kwad.sdk.utils.NetworkUtils;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import app.crypto.Base64Decryptor;

public final class DeviceInfoCollector
        implements DeviceInfoProvider {
    /**
     * Overwritten with the first locale of the default list on every call to getLocaleLanguage.
     */
    private static Locale sLocale;
    private boolean enabled = true;
    /**
     * The LinkedHashMap's insertion order fixes the order of fields in the rendered string; a key
     * put twice keeps its first position but takes the later value.
     */
    private Map<String, String> params = new LinkedHashMap<>();
    private String userAgent;

    private StringBuilder joinParams() {
        StringBuilder builder = new StringBuilder();
        // Each entry is written as a separator, the key, a second separator and the value, so the
        // output starts with a separator and an empty map gives an empty builder.
        Iterator<Map.Entry<String, String>> iterator = this.params.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            builder.append(Base64Decryptor.decodeString(new byte[]{}, 250));
            builder.append(entry.getKey());
            builder.append(Base64Decryptor.decodeString(new byte[]{}, 182));
            builder.append(entry.getValue());
        }
        return builder;
    }

    private static String getLocaleLanguage() {
        sLocale = LocaleList.getDefault().get(0);
        // LocaleList.get returns null for an empty list, in which case Chinese is used.
        if (sLocale == null) {
            sLocale = Locale.CHINESE;
        }
        return sLocale.getLanguage();
    }

    // pss is in KB; below 512000 KB a fixed 500 MB is used, otherwise a half or a third of it in bytes
    private static long calcMemoryBudget(long pss) {
        // Example: pss 1,200,000 KB gives ratio 2, so a third is taken, 400,000 KB, which becomes
        // 409,600,000 bytes; pss 600,000 KB gives ratio 1 and 300,000 KB, or 307,200,000 bytes.
        long ratio = pss / 512000L;
        long budget;
        if (ratio == 0) {
            budget = 524288000L;
        } else {
            long part;
            if (ratio == 1) {
                part = pss / 2L;
            } else {
                part = pss / 3L;
            }
            // Multiplying by 1024 turns KB into bytes, so the result can be added to
            // ActivityManager byte counts.
            budget = part * 1024L;
        }
        return budget;
    }

    private void fillParams(Context context) {
        this.params.put(Base64Decryptor.decodeString(new byte[]{}, 29), StringDecoder.decryptString(new byte[]{}, 35));
        this.params.put(Base64Decryptor.decodeString(new byte[]{}, 113), StringDecoder.decryptString(new byte[]{}, 214));
        boolean bool = AbiUtil.isArm64(context);
        this.params.put(StringDecoder.decryptString(new byte[]{}, 29), String.valueOf(bool ? 1 : 0));
        // Shifting right by 20 divides by 1,048,576 and rounds down, e.g. 4,294,967,296 becomes
        // 4096.
        long l = FilterKeys.getTotalMemory(context) >> 20;
        this.params.put(StringDecoder.decryptString(new byte[]{}, 218), String.valueOf(l));
        this.params.put(StringDecoder.decryptString(new byte[]{}, 240), Base64Decryptor.decodeString(new byte[]{}, 173));
        this.params.put(StringDecoder.decryptString(new byte[]{}, 11), Base64Decryptor.decodeString(new byte[]{}, 145));
        this.params.put(Base64Decryptor.decodeString(new byte[]{}, 62), Base64Decryptor.decodeString(new byte[]{}, 242));
        this.params.put(StringDecoder.decryptString(new byte[]{}, 243), String.valueOf(MemoryUtils.getAvailableMemory(context)));
        this.params.put(Base64Decryptor.decodeString(new byte[]{}, 235), Base64Decryptor.decodeString(new byte[]{}, 176));
        this.params.put(Base64Decryptor.decodeString(new byte[]{}, 152), getNetworkType(context));
        this.params.put(Base64Decryptor.decodeString(new byte[]{}, 152), String.valueOf(getLargeMemoryFlag(context)));
        this.params.put(Base64Decryptor.decodeString(new byte[]{}, 234), String.valueOf(getDarkModeFlag(context)));
        // Only a level from 1 to 14 sets the flag to 1; zero, negative values or 15 and above give
        // 0.
        int i = FilterKeys.getLevel(context);
        if ((i > 0) && (i < 15)) {
            bool = true;
        } else {
            bool = false;
        }
        this.params.put(Base64Decryptor.decodeString(new byte[]{}, 135), String.valueOf(bool ? 1 : 0));
        this.params.put(Base64Decryptor.decodeString(new byte[]{}, 254), getLocaleLanguage());
        this.params.put(StringDecoder.decryptString(new byte[]{}, 166), String.valueOf(DisplayUtils.getScreenHeight(context)));
        this.params.put(StringDecoder.decryptString(new byte[]{}, 227), String.valueOf(DisplayUtils.getScreenWidth(context)));
        this.params.put(StringDecoder.decryptString(new byte[]{}, 246), String.valueOf(DisplayUtils.getDensityDpi(context)));
        this.params.put(Base64Decryptor.decodeString(new byte[]{}, 252), StringDecoder.decryptString(new byte[]{}, 192));
        this.params.put(Base64Decryptor.decodeString(new byte[]{}, 87), String.valueOf(getLowMemoryFlag(context)));
    }

    private String loadUserAgent(Context context) {
        // A non-empty cached agent is returned without using the context, so a null context still
        // works once a value is stored.
        if (!TextUtils.isEmpty(this.userAgent)) return this.userAgent;
        if (context == null) return "";
        try {
            if (TextUtils.isEmpty(this.userAgent)) this.userAgent = WebSettings.getDefaultUserAgent(context);
        } catch (Exception e) {
            // On failure the field keeps its old value, which may be null, and a later call tries
            // WebSettings again.
            Logger2.printStackTraceOnly(e);
        }
        return this.userAgent;
    }

    private static String getNetworkType(Context context) {
        // A null context yields a fixed string and NetworkUtils is not called.
        if (context == null) return StringDecoder.decryptString(new byte[]{}, 247);

        String networkType;
        NetworkInfo info = NetworkUtils.getActiveNetworkInfo(context);
        if (info != null) {
            // Type 0 is ConnectivityManager.TYPE_MOBILE and 1 is TYPE_WIFI; every other type takes
            // the default constant.
            switch (info.getType()) {
                default:
                    networkType = StringDecoder.decryptString(new byte[]{}, 73);
                    break;
                case 0:
                    // mobile: subtype name, falling back to the type name
                    String subtypeName = info.getSubtypeName();
                    if (TextUtils.isEmpty(subtypeName)) subtypeName = info.getTypeName();
                    networkType = subtypeName;
                    break;
                case 1:
                    networkType = Base64Decryptor.decodeString(new byte[]{}, 246);
            }
        } else {
            // No active network takes its own constant.
            networkType = Base64Decryptor.decodeString(new byte[]{}, 137);
        }
        return networkType;
    }

    // 0 only for arm64 devices with more than 4096 MB, otherwise 1
    private static int getLargeMemoryFlag(Context context) {
        long l = FilterKeys.getTotalMemory(context) >> 20;
        // Example: an arm64 device with 6144 MB makes this false and returns 0; a device that is
        // not arm64, of any size, or an arm64 one with exactly 4096 MB returns 1.
        boolean bool = (!AbiUtil.isArm64(context)) || (l <= 4096L);
        int i = 0;
        if (bool) i = 1;
        return i;
    }

    private static int getDarkModeFlag(Context context) {
        try {
            Configuration configuration = context.getResources().getConfiguration();
            // 0x30 is Configuration.UI_MODE_NIGHT_MASK and 32 is UI_MODE_NIGHT_YES, so only night
            // mode gives 1, while undefined or not-night gives 0.
            return (configuration.uiMode & 0x30) == 32 ? 1 : 0;
        } catch (Throwable e) {
            Logger2.printStackTraceOnly(e);
        }
        return 0;
    }

    private static int getLowMemoryFlag(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Base64Decryptor.decodeString(new byte[]{}, 27));
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        // Low memory is reported when the system flag is set or available memory is at most the
        // threshold capped at 500 MB plus the PSS-based budget; e.g. a 600 MB threshold counts as
        // 524,288,000 bytes, and PSS 600,000 KB adds 307,200,000 bytes.
        boolean bool = (memoryInfo.lowMemory) || (memoryInfo.availMem <= capMemory(memoryInfo.threshold) + calcMemoryBudget(Debug.getPss()));
        return bool ? 1 : 0;
    }

    @Override
    public final String getTagPrefix() {
        // Picks one of two fixed tags by the enabled flag.
        return this.enabled ? Base64Decryptor.decodeString(new byte[]{}, 189) : StringDecoder.decryptString(new byte[]{}, 146);
    }

    @Override
    public final String getUserAgent(Context context) {
        return loadUserAgent(context);
    }

    @Override
    public final String getInfo(Context context) {
        try {
            // Readings are taken only while the map is empty, so the context of the first
            // successful call decides every later result.
            if (this.params.isEmpty()) fillParams(context);
            StringBuilder builder = joinParams();
            // Inserting at index 0 puts the prefix before the leading separator written by
            // joinParams.
            if (this.enabled) builder.insert(0, StringDecoder.decryptString(new byte[]{}, 22));
            return builder.toString();
        } catch (Throwable e) {
            Logger2.w(StringDecoder.decryptString(new byte[]{}, 107),
                    new StringBuilder(StringDecoder.decryptString(new byte[]{}, 100)).append(e.getMessage()).toString());
        }
        return "";
    }

    @Override
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Clamps to 524,288,000 bytes (500 MB); e.g. 600 MB in bytes comes back as 500 MB, while 200
     * MB is unchanged.
     */
    private static long capMemory(long value) {
        return value <= 524288000L ? value : 524288000L;
    }
}
