/*
 * Works out a ROM version string for the device by checking, in a fixed order, whether certain
 * classes load, whether Build.MANUFACTURER, BRAND, DISPLAY or USER contain keywords, and whether
 * system properties have values, then joining the matching pieces with Build.DISPLAY or
 * Build.VERSION.INCREMENTAL. System properties come through lookupProperty, which asks the
 * PropertyService found by AutoService. getRomVersionSafe first reads a value stored through
 * KeyValueServiceHolder and only when that is empty runs CachedLookupTask on TaskExecutor, waiting
 * at most one second, and the task writes any non-empty result through KeyValueServiceHolder.
 * Static fields cache the class checks, the manufacturer match and the two built strings so later
 * calls skip the work; none of this caching is synchronized.
 */
package com.bytedance.sdk.openadsdk.core.util;

import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.executor.PriorityFutureTask;
import com.bytedance.sdk.component.thread.TaskExecutor;
import com.bytedance.sdk.component.property.PropertyService;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.ats.AutoService;
import com.strings.codec.runtime.StringDecoder;

import app.crypto.Base64Decryptor;
import FormatPackage.ParamBuilder.StringBuilderHelper;

import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public class DeviceInfo3 {
    // Encoded keyword fields
    private static final CharSequence displayKeyword = StringDecoder.decryptStringA(
            new byte[]{}, 169);
    private static final CharSequence secondaryKeyword = Base64Decryptor.decodeImpl(
            new byte[]{}, 42);
    /**
     * Built once at class load; isPropertyMatched looks for it in the lower-cased property value.
     */
    private static final CharSequence propertyKeyword = Base64Decryptor.decodeImpl(
            new byte[]{}, 131);
    // 0：未检测或类不存在，1：类存在
    public static int primaryClassFound = 0;
    public static int secondaryClassFound = 0;
    private static final CharSequence vendorKeyword = StringDecoder.decryptStringA(new byte[]{}, 254);

    /**
     * Compares a property read through lookupProperty with a fixed string ignoring case; a null
     * property makes equalsIgnoreCase return false, and any Throwable from the decoders or the
     * service also yields false.
     */
    public static boolean checkPropertyEquals() {
        String spValue = null;
        try {
            spValue = lookupProperty(Base64Decryptor.decodeImpl(new byte[]{}, 169));
            String address = StringDecoder.decryptStringA(new byte[]{}, 143);
            return address.equalsIgnoreCase(spValue);
        } catch (Throwable e) {

            return false;
        }
    }

    /**
     * Filled by getRomVersion; an empty result counts as not cached, so resolveRomVersion runs
     * again on the next call.
     */
    private static String cachedRomVersion;

    /**
     * Never returns null: a missing stored value plus a failed or slow lookup gives "".
     */
    public static String getRomVersionSafe() {

        return fetchPropertyWithTimeout(Base64Decryptor.decodeImpl(new byte[]{}, 162));
    }

    /**
     * The first matching check wins, so the order decides the result when several hold, for
     * example a device where both hasPrimaryClass and isVendorMatched are true gets
     * buildIncrementalVersion. Only the property-string and legacy branches are skipped when their
     * result is empty; the isDisplayPatched branch returns getDisplayIfMatched even when that is
     * "", ending the search.
     */
    private static String resolveRomVersion() {
        if (hasPrimaryClass()) {
            return buildIncrementalVersion();
        }
        if (isDisplayPatched()) {
            return getDisplayIfMatched();
        }
        if (isVendorMatched()) {
            return buildVendorVersion();
        }
        // getRomVersionSafe inside this call can block for up to one second when nothing is stored
        // yet.
        String romString = buildRomStringFromProperty();
        if (!TextUtils.isEmpty(romString)) {
            return romString;
        }
        if (isPropertyMatched()) {
            return buildPropertyPairVersion();
        }
        if (isDisplayMatched()) {
            return buildDisplayVersion();
        }
        if (isKnownOem()) {
            return buildFallbackVersion();
        }
        String legacyVersion = buildLegacyVersion();
        if (!TextUtils.isEmpty(legacyVersion)) {
            return legacyVersion;
        }
        // Lower-casing with Locale.ROOT keeps the substring test independent of the device locale,
        // unlike the default-locale toLowerCase calls elsewhere in this class.
        if (Build.MANUFACTURER.toLowerCase(Locale.ROOT).contains(StringDecoder.decryptStringA(new byte[]{}, 244))) {
            return new StringBuilder(Base64Decryptor.decodeImpl(new byte[]{}, 117)).append(Build.DISPLAY).append(StringDecoder.decryptStringA(new byte[]{}, 250)).append(Build.VERSION.INCREMENTAL).toString();
        }
        if (isBrandMatched()) {
            return new StringBuilder(Base64Decryptor.decodeImpl(new byte[]{}, 171)).append(getRomVersionSafe()).toString();
        }
        if (checkPropertyEquals()) {
            return new StringBuilder(Base64Decryptor.decodeImpl(new byte[]{}, 132)).append(getRomVersionSafe()).toString();
        }
        // Reached when no vendor check matched: DISPLAY, a separator, then INCREMENTAL.
        return Build.DISPLAY + Base64Decryptor.decodeImpl(new byte[]{}, 169) + Build.VERSION.INCREMENTAL;
    }

    public static String getRomVersion() {
        if (TextUtils.isEmpty(cachedRomVersion)) {
            cachedRomVersion = resolveRomVersion();
        }
        return cachedRomVersion;
    }

    /**
     * 版本为空时使用属性读取的版本；版本以指定字符串开头或品牌/制造商宽松匹配时返回true
     */
    public static boolean isRomMatch(String version) {
        // An empty argument is replaced by the property-based version, which itself may be "".
        if (TextUtils.isEmpty(version)) {
            version = getRomVersionSafe();
        }
        // A prefix match on the lower-cased version is enough; otherwise the answer comes from the
        // brand and manufacturer prefixes alone.
        if (!TextUtils.isEmpty(version) && version.toLowerCase().startsWith(Base64Decryptor.decodeImpl(new byte[]{}, 187))) {
            return true;
        }
        return isBrandMatchedLoose();
    }

    private static String cachedVersionValue = null;
    /**
     * Integer.MAX_VALUE marks "not checked yet"; isVendorMatched replaces it with 1 or 0 on its
     * first call and never recomputes it.
     */
    private static int vendorMatchState = Integer.MAX_VALUE;

    /**
     * 获取缓存的版本信息
     *
     * @return
     */
    public static String getCachedVersion() {
        // As with getRomVersion, an empty computed value is not kept, so computeRomVersion reruns
        // next time.
        if (TextUtils.isEmpty(cachedVersionValue)) {
            cachedVersionValue = computeRomVersion();
        }
        return cachedVersionValue;
    }

    /**
     * 获取系统版本信息
     *
     * @return
     */
    private static String computeRomVersion() {
        String displayValue = Build.DISPLAY;
        String incrementalValue = Build.VERSION.INCREMENTAL;

        // The base is DISPLAY, a separator added by StringBuilderHelper.appendAndBuild, then
        // INCREMENTAL; a prefix is then chosen by the first matching check below, and with no
        // match the base is returned unprefixed.
        StringBuilder sb = StringBuilderHelper.newBuilder(displayValue);
        String str = StringBuilderHelper.appendAndBuild(new byte[]{101}, 229, sb, incrementalValue);
        String v = android.os.Build.MANUFACTURER;
        // Class checks come before the manufacturer substrings, so a device passing both gets the
        // class-based prefix.
        if (DeviceInfo3.hasPrimaryClass()) {
            str = Base64Decryptor.decodeImpl(new byte[]{}, 252) + str;
        } else if (DeviceInfo3.hasSecondaryClass()) {
            str = Base64Decryptor.decodeImpl(new byte[]{}, 26) + str;
        } else if (v.toLowerCase(Locale.ROOT).contains(StringDecoder.decryptStringA(new byte[]{}, 26))) {
            str = StringDecoder.decryptStringA(new byte[]{}, 192) + str;
        } else if (v.toLowerCase(Locale.ROOT).contains(Base64Decryptor.decodeImpl(new byte[]{}, 32))) {
            str = Base64Decryptor.decodeImpl(new byte[]{}, 82) + str;
        } else if (v.toLowerCase(Locale.ROOT).contains(StringDecoder.decryptStringA(new byte[]{}, 227))) {
            str = StringDecoder.decryptStringA(new byte[]{}, 179)
                    + str;
        }
        return str;
    }

    /**
     * 系统版本包含指定字符串才返回系统版本
     *
     * @return
     */
    public static String getDisplayIfMatched() {
        String display = Build.DISPLAY;
        // Returns "" rather than null so callers can test the result with TextUtils.isEmpty.
        return display != null && display.toLowerCase().contains(StringDecoder.decryptStringA(new byte[]{}, 3)) ? display : "";
    }

    /**
     * 指定属性是否有值
     *
     * @return
     */
    public static boolean hasProperty() {
        // TextUtils.isEmpty treats both null and "" from the service as no value.
        return !TextUtils.isEmpty(lookupProperty(StringDecoder.decryptStringA(new byte[]{}, 121)));
    }

    /**
     * 指定类是否存在
     *
     * @return
     */
    public static boolean hasPrimaryClass() {
        if (primaryClassFound == 0) {
            try {
                Class.forName(StringDecoder.decryptStringA(new byte[]{}, 134));
                primaryClassFound = 1;
            } catch (Exception ex) {
            }
        }
        return primaryClassFound == 1;
    }

    /**
     * 另一个指定类是否存在
     *
     * @return
     */
    public static boolean hasSecondaryClass() {
        if (secondaryClassFound == 0) {
            try {
                Class.forName(Base64Decryptor.decodeImpl(new byte[]{}, 103));
                secondaryClassFound = 1;
            } catch (Exception ex) {
            }
        }
        return secondaryClassFound == 1;
    }

    /**
     * 制造商是否包含指定字符串
     *
     * @return
     */
    public static boolean isVendorA() {
        try {
            String str = Build.MANUFACTURER;
            return (!TextUtils.isEmpty(str) && str.toLowerCase().contains(Base64Decryptor.decodeImpl(new byte[]{}, 21)));
        } catch (Exception e) {

            // Any exception is logged with its message and the check falls through to false.
            Logger2.log(StringDecoder.decryptStringA(new byte[]{}, 111), e.getMessage());
        }
        return false;
    }

    /**
     * 制造商是否包含两个指定字符串之一
     *
     * @return
     */
    public static boolean isVendorB() {
        try {
            String str = Build.MANUFACTURER;
            return (!TextUtils.isEmpty(str) && (str.toLowerCase().contains(Base64Decryptor.decodeImpl(new byte[]{}, 79)) || str.toLowerCase().contains(StringDecoder.decryptStringA(new byte[]{},
                    237))));
        } catch (Exception e) {

            Logger2.log(StringDecoder.decryptStringA(new byte[]{}, 103), e.getMessage());
        }
        return false;
    }

    /**
     * 制造商是否匹配，结果缓存
     *
     * @return
     */
    public static boolean isVendorMatched() {
        // 初始化检查状态
        if (vendorMatchState == Integer.MAX_VALUE) {
            String manufacturer = Build.MANUFACTURER;

            // The expected text goes through AdUtils.replaceTokens, and only the manufacturer side
            // is lower-cased, so the expected text must already be lower case to match.
            String expectedManufacturer = AdUtils.replaceTokens(
                    Base64Decryptor.decodeImpl(new byte[]{}, 232));

            if (!TextUtils.isEmpty(manufacturer) &&
                    manufacturer.toLowerCase(Locale.ROOT).contains(expectedManufacturer)) {
                vendorMatchState = 1;
            } else {
                vendorMatchState = 0;
            }
        }
        return vendorMatchState == 1;
    }

    /**
     * 制造商匹配时拼接属性值和display
     *
     * @return
     */
    public static String buildVendorVersion() {
        // Rechecked so a direct call on a non-matching device returns "" instead of a partial
        // string; from resolveRomVersion the cached answer is already 1.
        if (isVendorMatched()) {
            return new StringBuilder(StringDecoder.decryptStringA(new byte[]{}, 160)).append(lookupProperty(StringDecoder.decryptStringA(new byte[]{}, 171))).append(Base64Decryptor.decodeImpl(new byte[]{}, 232)).append(Build.DISPLAY).toString();
        }
        return "";
    }

    /**
     * 拼接两个属性的值
     *
     * @return
     */
    public static String buildPropertyPairVersion() {
        // With no PropertyService both lookups give "", leaving only the prefix and separator; a
        // null from the service would be appended as the text "null".
        return new StringBuilder(StringDecoder.decryptStringA(new byte[]{}, 195)).append(lookupProperty(Base64Decryptor.decodeImpl(new byte[]{}, 238)))
                .append(Base64Decryptor.decodeImpl(new byte[]{}, 13)).append(lookupProperty(StringDecoder.decryptStringA(new byte[]{}, 167))).toString();
    }

    /**
     * 拼接display和属性值
     *
     * @return
     */
    public static String buildDisplayVersion() {
        // String concatenation turns a null property into the text "null" rather than failing.
        return Build.DISPLAY + StringDecoder.decryptStringA(new byte[]{}, 26) + lookupProperty(StringDecoder.decryptStringA(new byte[]{}, 147));
    }

    /**
     * 指定类存在时拼接属性值和INCREMENTAL
     *
     * @return
     */
    public static String buildIncrementalVersion() {
        // Same guard as buildVendorVersion: "" unless the primary class loads.
        if (hasPrimaryClass()) {
            return new StringBuilder(Base64Decryptor.decodeImpl(new byte[]{}, 179)).append(lookupProperty(Base64Decryptor.decodeImpl(new byte[]{}, 221))).append(StringDecoder.decryptStringA(new byte[]{}, 191)).append(Build.VERSION.INCREMENTAL).toString();
        }
        return "";
    }

    /**
     * 拼接属性值和display
     *
     * @return
     */
    public static String buildFallbackVersion() {
        return lookupProperty(StringDecoder.decryptStringA(new byte[]{}, 93)) + StringDecoder.decryptStringA(new byte[]{}, 26) + Build.DISPLAY;
    }

    /**
     * 制造商或品牌是否包含指定字符串
     *
     * @return
     */
    public static boolean isKnownOem() {
        // The empty test only passes when both fields are empty; if both were null, concatenation
        // would give "nullnull", which is not empty.
        String combined = Build.MANUFACTURER + Build.BRAND;
        if (TextUtils.isEmpty(combined)) {
            return false;
        }
        String lower = combined.toLowerCase();
        return lower.contains(StringDecoder.decryptStringA(new byte[]{}, 126))
                || lower.contains(StringDecoder.decryptStringA(new byte[]{}, 240));
    }

    /**
     * 指定属性有值时拼接属性值和display
     *
     * @return
     */
    public static String buildLegacyVersion() {
        // Calls lookupProperty twice, once inside hasProperty as the gate and once for the
        // appended value.
        return hasProperty() ? (new StringBuilder(StringDecoder.decryptStringA(new byte[]{}, 211)).append(lookupProperty(StringDecoder.decryptStringA(new byte[]{}, 44))).append(Base64Decryptor.decodeImpl(new byte[]{}, 40)).append(Build.DISPLAY)
                        .toString()
        ) : "";
    }

    /**
     * 属性读取的版本包含指定字符串时拼接display
     *
     * @return
     */
    public static String buildRomStringFromProperty() {
        String propVersion = getRomVersionSafe();
        if (propVersion != null && (propVersion.toLowerCase().contains(StringDecoder.decryptStringA(new byte[]{}, 117)) || propVersion.toLowerCase().contains(Base64Decryptor.decodeImpl(new byte[]{}, 70)))) {
            // Result is the property version, a separator, then DISPLAY.
            return StringBuilderHelper.newBuilder(propVersion).append(Base64Decryptor.decodeImpl(new byte[]{}, 21)).append(Build.DISPLAY).toString();
        }
        return "";
    }

    /**
     * 属性值是否包含指定字符串
     *
     * @return
     */
    public static boolean isPropertyMatched() {
        String property = lookupProperty(Base64Decryptor.decodeImpl(new byte[]{}, 58));
        // Either keyword in the lower-cased value counts; an empty or missing property is false.
        return (!TextUtils.isEmpty(property) && (property.toLowerCase().contains(propertyKeyword) || property.toLowerCase().contains(Base64Decryptor.decodeImpl(new byte[]{}, 235))));
    }

    /**
     * Build.DISPLAY是否包含指定字符串
     *
     * @return
     */
    public static boolean isDisplayMatched() {
        String displayValue = Build.DISPLAY;
        return (!TextUtils.isEmpty(displayValue) && displayValue.toLowerCase().contains(displayKeyword));
    }

    /**
     * 品牌或制造商是否匹配
     *
     * @return
     */
    public static boolean isBrandMatched() {
        String brand = Build.BRAND;
        // The brand prefix is tried first; only when it fails (including an empty brand) does the
        // manufacturer decide, by prefix or by exact case-insensitive equality with a second
        // string.
        if (TextUtils.isEmpty(brand) || !brand.toLowerCase().startsWith(StringDecoder.decryptStringA(new byte[]{}, 8))) {
            String manufacturer = Build.MANUFACTURER;
            return ((!TextUtils.isEmpty(manufacturer) && manufacturer.toLowerCase().startsWith(Base64Decryptor.decodeImpl(new byte[]{}, 225))) || StringDecoder.decryptStringA(new byte[]{},
                    177).equalsIgnoreCase(manufacturer));
        }
        return true;
    }

    /**
     * 品牌或制造商以指定字符串开头，出错时返回false
     *
     * @return
     */
    public static boolean isBrandMatchedLoose() {
        // Same shape as isBrandMatched with different prefixes, but any Throwable is swallowed and
        // reported as false.
        boolean result = false;
        try {
            String str = android.os.Build.BRAND;
            if (TextUtils.isEmpty(str) || !str.toLowerCase().startsWith(Base64Decryptor.decodeImpl(new byte[]{}, 126))) {
                String str1 = android.os.Build.MANUFACTURER;
                if ((TextUtils.isEmpty(str1) || !str1.toLowerCase().startsWith(StringDecoder.decryptStringA(new byte[]{}, 247)))) {
                    return result;
                }
            }
            return true;
        } catch (Throwable e) {

        }
        return result;
    }

    /**
     * Build.DISPLAY包含指定字符串或Build.USER等于指定值
     *
     * @return
     */
    public static boolean isDisplayPatched() {
        // Both tests are case-sensitive, unlike most checks here, which lower-case first.
        return Build.DISPLAY.contains(Base64Decryptor.decodeImpl(new byte[]{}, 17))
                || Build.USER.equals(StringDecoder.decryptStringA(new byte[]{}, 175));
    }

    /**
     * 先读缓存，缓存为空时在后台线程读取属性并最多等待1秒
     */
    private static String fetchPropertyWithTimeout(String propertyKey) {
        // The stored value is tried first, so the background lookup only happens while nothing has
        // been stored.
        String propValue = "";
        try {
            propValue = readCachedVersion();
            if (TextUtils.isEmpty(propValue)) {
                CachedLookupTask lookupTask = new CachedLookupTask(propertyKey);
                // Wrapping the task in a future lets this thread wait with a timeout while the
                // lookup runs on a TaskExecutor thread.
                PriorityFutureTask<String> future = new PriorityFutureTask<>(lookupTask, 5, 2);
                TaskExecutor.execute(new NamedRunnable(Base64Decryptor.decodeImpl(new byte[]{}, 139)) {
                    @Override
                    public void run() {
                        future.run();
                    }
                });
                // After one second get throws TimeoutException, caught below, and the empty stored
                // value is kept; the task keeps running and may still write its result through
                // KeyValueServiceHolder.
                propValue = future.get(1, TimeUnit.SECONDS);
            }
        } catch (Throwable e) {

        }
        // Maps null to "" so callers never receive null.
        return propValue == null ? "" : propValue;
    }

    private static String readCachedVersion() {
        String propValue = "";
        try {
            // Reads a string with "" as the default; any failure of the service is swallowed and
            // "" returned.
            propValue = KeyValueServiceHolder.newRequest(Base64Decryptor.decodeImpl(new byte[]{}, 148)).getString(
                    Base64Decryptor.decodeImpl(new byte[]{}, 182), "");
        } catch (Throwable e) {

        }
        return propValue;
    }

    /**
     * Runs lookupProperty off the caller's thread and writes non-empty results through
     * KeyValueServiceHolder before returning them to the waiting future.
     */
    public static class CachedLookupTask implements Callable<String> {
        private String propertyKey;

        public CachedLookupTask(String propertyKey) {
            this.propertyKey = propertyKey;
        }

        @Override
        public String call() throws Exception {
            long now = System.currentTimeMillis();
            String propValue = lookupProperty(propertyKey);
            long now1 = System.currentTimeMillis();
            // Empty results are not written; a failed write is swallowed and the value is still
            // returned.
            if (!TextUtils.isEmpty(propValue)) {
                try {
                    KeyValueServiceHolder.newRequest(Base64Decryptor.decodeImpl(new byte[]{}, 223))
                            .putString(Base64Decryptor.decodeImpl(new byte[]{}, 237), propValue);
                } catch (Throwable e) {

                }
            }
            return propValue;
        }
    }

    /**
     * 通过已注册的属性服务读取属性值，服务不存在时返回空字符串
     *
     * @param propertyKey 属性名称
     * @return 属性值
     */
    public static String lookupProperty(String propertyKey) {
        // The service is looked up on every call, not cached; when AutoService has none registered
        // the result is "".
        PropertyService svr = AutoService.getService(PropertyService.class);
        if (svr != null) {
            return svr.getProperty(propertyKey);
        }
        return "";

    }

    /**
     * Device state flags reported with events; none are collected here
     */
    public static int getDeviceState() {
        // Always 0; no flags are computed.
        return 0;
    }
}
