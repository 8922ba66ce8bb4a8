/*
 * Builds the JSON body for batched ad and event uploads and turns it into gzip-compressed,
 * encrypted bytes, serving as the upload engine's configuration through the EngineConfig
 * overrides. buildRequestJson takes the queued items, puts each item's JSON into one array, reads
 * a version and timestamp from the first item, and wraps the array with a device-info object from
 * buildDeviceInfo, a fixed value and the build time. encodeForUpload and encryptPayload gzip such
 * a payload and choose an encryption path from a count argument. The shared instance keeps the
 * last nonzero version and timestamp and a cached network label across calls, so later payloads
 * reuse them.
 */
package com.bytedance.sdk.openadsdk.core.upload;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.embedapplog.util.TTEncryptUtils;
import com.bytedance.sdk.component.engine.api.EngineConfig;
import com.bytedance.sdk.component.eventlog.api.RequestItem;
import com.bytedance.sdk.component.engine.api.request.RequestBuilder;
import com.bytedance.sdk.component.engine.session.EngineRegistry;
import com.bytedance.sdk.component.ei.logging.ReportHelper;
import com.bytedance.sdk.component.panglearmor.PangleArmorCodec;
import com.bytedance.sdk.component.utils.AppInfoUtils;
import com.bytedance.sdk.component.utils.DeviceIdUtils;
import com.bytedance.sdk.component.utils.JsonUtils;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.config.DeviceInfoUtils;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AdSessionInfo;
import com.bytedance.sdk.openadsdk.core.CacheConfig;
import com.bytedance.sdk.openadsdk.core.SdkConfig;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.device.DeviceInfo;
import com.bytedance.sdk.openadsdk.core.settings.ConfigManager;
import com.bytedance.sdk.openadsdk.core.util.AdIdentityHelper;
import com.bytedance.sdk.openadsdk.core.util.AdUtils;
import com.bytedance.sdk.openadsdk.core.util.DeviceInfo3;
import com.bytedance.sdk.openadsdk.core.util.ScreenUtils2;

import app.crypto.Base64Decryptor;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdRequestPayloadBuilder implements EngineConfig {

    /**
     * Created once in the static initializer; the constructor is private, so every caller shares
     * this object's fields.
     */
    public static final AdRequestPayloadBuilder instance;

    static {
        instance = new AdRequestPayloadBuilder();
    }

    /**
     * Set only by updateVersionInfo to the last nonzero value parsed from a request id; it stays 0
     * until one is found and is written into every device-info object.
     */
    private int serverVersion;
    private long serverTimestamp;
    /**
     * Filled on the first buildDeviceInfo call and not looked up again while non-empty, so a later
     * change of connection is not reflected in this label.
     */
    private String networkType;

    private AdRequestPayloadBuilder() {
    }

    @Override
    public boolean isEnabled() {
        return SdkConfig.isEnabled();
    }

    @Override
    public JSONObject decorateJson(JSONObject payload) {
        return JsonUtils.transform(payload);
    }

    /**
     * A new writer is made on each call from the upload config current at that moment, so settings
     * changes only affect writers created afterwards.
     */
    @Override
    public RequestBuilder createWriter() {
        return new PayloadWriter(ConfigManager.getInstance().getSettings().getUploadConfig());
    }

    /**
     * Returns null for a null or empty list and also when any JSONException occurs, so null means
     * nothing to send. Example: with three items where only the second has the matching type, all
     * three are sent, only the second gains the advertising id, and the device block gets its
     * extra fields.
     */
    @Override
    public JSONObject buildRequestJson(List<RequestItem> items, boolean forceParse) {
        if (items == null || items.isEmpty()) {
            return null;
        }
        JSONObject payload = new JSONObject();
        try {
            // Only the first item is consulted; it must run before buildDeviceInfo, which writes
            // the version and timestamp fields this sets.
            updateVersionInfo(items.get(0));

            JSONArray adList = new JSONArray();
            boolean isPreload = false;
            for (RequestItem item : items) {
                // The item's own JSON object is changed and placed in the array as-is, not copied.
                JSONObject adObj = item.getJson();
                String reqType = adObj.optString(Base64Decryptor.decodeString(new byte[]{}, 178));
                if (TextUtils.equals(StringDecoder.decryptString(new byte[]{}, 124), reqType)) {
                    if (!isPreload) {
                        isPreload = true;
                    }
                    // putOpt leaves the key out when the advertising id is null.
                    adObj.putOpt(StringDecoder.decryptString(new byte[]{}, 129), DeviceIdUtils.getAdvertisingId(SdkContext.getContext()));
                }
                adList.put(adObj);
            }
            // Built after the loop so the flag reflects every item in the batch.
            payload.put(Base64Decryptor.decodeString(new byte[]{}, 43), buildDeviceInfo(items, isPreload, forceParse));
            payload.put(Base64Decryptor.decodeString(new byte[]{}, 231), adList);
            payload.put(Base64Decryptor.decodeString(new byte[]{}, 177), Base64Decryptor.decodeString(new byte[]{}, 13));
            // Wall-clock milliseconds at the moment this payload is built.
            payload.put(StringDecoder.decryptString(new byte[]{}, 135), System.currentTimeMillis());
        } catch (JSONException e) {
            Logger2.logMessage(e.getMessage());
            payload = null;
        }
        return payload;
    }

    private void updateVersionInfo(RequestItem item) {
        if (item == null) {
            return;
        }
        JSONObject payload = item.getJson();
        // The request id is read from a nested object when present, otherwise from a top-level
        // key; a missing id becomes an empty string before parsing.
        JSONObject subObj = payload.optJSONObject(StringDecoder.decryptString(new byte[]{}, 28));
        String reqId;
        if (subObj != null) {
            reqId = subObj.optString(Base64Decryptor.decodeString(new byte[]{}, 221), "");
        } else {
            reqId = payload.optString(Base64Decryptor.decodeString(new byte[]{}, 76), "");
        }
        long timestamp = AdUtils.parseTimeMillis(reqId);
        int version = AdUtils.getTypeCode(reqId);
        // Zero means "not present": keep the previously known values
        this.serverTimestamp = timestamp == 0 ? this.serverTimestamp : timestamp;
        this.serverVersion = version == 0 ? this.serverVersion : version;
    }

    @SuppressLint("HardwareIds")
    private JSONObject buildDeviceInfo(List<RequestItem> items, boolean checkPreload, boolean frequentCheck) {
        JSONObject deviceInfo = new JSONObject();
        Context context = SdkContext.getContext();
        try {
            if (checkPreload) {
                deviceInfo.put(Base64Decryptor.decodeString(new byte[]{}, 169), SdkConfig.sdkVersion);
                deviceInfo.put(StringDecoder.decryptString(new byte[]{}, 206), DeviceInfo.getUserId());
                deviceInfo.put(Base64Decryptor.decodeString(new byte[]{}, 193), DeviceInfo.getNetworkType());
                deviceInfo.put(StringDecoder.decryptString(new byte[]{}, 76), com.bytedance.sdk.openadsdk.core.AdSessionInfo.getDeviceModel());
                deviceInfo.put(Base64Decryptor.decodeString(new byte[]{}, 118), Locale.getDefault().getCountry());
                deviceInfo.put(Base64Decryptor.decodeString(new byte[]{66, 72, 52, 106, 81, 67, 108, 54, 68, 81, 61, 61, 10}, 110), Calendar.getInstance().getTimeZone().getID());
                // getOffset is in milliseconds and includes daylight saving; dividing by 1000
                // gives seconds, e.g. a +5:30 zone gives 19800000 / 1000 = 19800.
                deviceInfo.put(Base64Decryptor.decodeString(new byte[]{116, 115, 121, 82, 56, 53, 51, 70, 112, 71, 111, 43, 10}, 33), Calendar.getInstance().getTimeZone().getOffset(System.currentTimeMillis()) / 1000);
                ArrayList<String> values = AppInfoUtils.queryValues(context, Base64Decryptor.decodeString(new byte[]{}, 181));
                // Only the first returned value is sent; the key is skipped for a null or empty
                // list.
                if (values != null && !values.isEmpty()) {
                    deviceInfo.put(Base64Decryptor.decodeString(new byte[]{121, 97, 68, 70, 108, 47, 101, 111, 121, 81, 111, 61, 10}, 37), values.get(0));
                }
                deviceInfo.put(Base64Decryptor.decodeString(new byte[]{57, 112, 80, 106, 110, 102, 121, 116, 48, 83, 86, 109, 90, 84, 80, 80, 10}, 212), AdUtils.getHardwareId());
            }
            deviceInfo.put(Base64Decryptor.decodeString(new byte[]{}, 39), com.bytedance.sdk.component.utils.DeviceIdUtils.getDeviceId(SdkContext.getContext()));
            // Adds further fields into this same object; a later put with an equal key overwrites
            // what it wrote.
            DeviceInfoUtils.appendDeviceInfo(context, deviceInfo);
            deviceInfo.put(StringDecoder.decryptString(new byte[]{}, 6), AdSessionInfo.getInstallId());
            deviceInfo.put(StringDecoder.decryptString(new byte[]{}, 79), AdIdentityHelper.resolveId(false));
            String configStr = StringDecoder.decryptString(new byte[]{-31, -123, -40, -90, -54, -97, -46, 15, 74, 84, 21, -27, -62, -26}, 196);
            deviceInfo.put(configStr, SdkConfig.sdkVersion);
            deviceInfo.put(StringDecoder.decryptString(new byte[]{0, 108, 27, 113, 16, 64, 13, -48, -107, -117, -54, 58, 29, 57}, 46), Base64Decryptor.decodeString(new byte[]{107, 98, 43, 78, 114, 112, 101, 72, 112, 81, 61, 61, 10}, 235));
            deviceInfo.put(StringDecoder.decryptString(new byte[]{}, 163), SdkConfig.isEnabled());
            JSONObject oaidJson = new JSONObject();
            oaidJson.put(StringDecoder.decryptString(new byte[]{}, 187), com.bytedance.sdk.openadsdk.core.util.DeviceInfo.getOaid((String) null));
            oaidJson.put(StringDecoder.decryptString(new byte[]{}, 237), com.bytedance.sdk.openadsdk.core.util.DeviceInfo.getOaidVersion());
            deviceInfo.put(StringDecoder.decryptString(new byte[]{}, 152), oaidJson);
            deviceInfo.put(Base64Decryptor.decodeString(new byte[]{}, 92), AdSessionInfo.getSessionId());
            deviceInfo.put(StringDecoder.decryptString(new byte[]{}, 21), frequentCheck ? 1 : 0);
            // Unlike the offset above, this uses the raw offset without daylight saving, in whole
            // clamped hours.
            deviceInfo.put(Base64Decryptor.decodeString(new byte[]{84, 105, 100, 73, 73, 70, 73, 68, 102, 55, 69, 61, 10}, 101), getTimeZoneHours());
            deviceInfo.put(Base64Decryptor.decodeString(new byte[]{}, 99), DeviceIdUtils.getAndroidId(context));
            deviceInfo.put(StringDecoder.decryptString(new byte[]{}, 92), StringDecoder.decryptString(new byte[]{}, 180));
            deviceInfo.put(StringDecoder.decryptString(new byte[]{53, 70, 27, 96, 13, 65, 32, -30, -83, -81}, 149), Build.VERSION.RELEASE);
            deviceInfo.put(Base64Decryptor.decodeString(new byte[]{}, 145), Build.VERSION.SDK_INT);
            // Computed only while the cached label is null or empty.
            if (TextUtils.isEmpty(this.networkType)) {
                this.networkType = this.getNetworkType(context);
            }
            deviceInfo.put(Base64Decryptor.decodeString(new byte[]{84, 105, 116, 102, 79, 49, 65, 76, 82, 112, 110, 65, 51, 73, 115, 61, 10}, 13), this.networkType);
            deviceInfo.put(Base64Decryptor.decodeString(new byte[]{53, 73, 72, 49, 107, 102, 113, 104, 55, 67, 112, 108, 98, 84, 114, 80, 10}, 28), AdSessionInfo.getAppVersion());
            deviceInfo.put(StringDecoder.decryptString(new byte[]{}, 222), Build.BRAND);
            deviceInfo.put(Base64Decryptor.decodeString(new byte[]{90, 65, 70, 49, 69, 88, 111, 104, 98, 75, 114, 114, 54, 97, 53, 82, 101, 70, 70, 72, 112, 86, 101, 113, 101, 103, 61, 61, 10}, 24), Build.MANUFACTURER);
            deviceInfo.put(Base64Decryptor.decodeString(new byte[]{47, 74, 51, 120, 109, 43, 97, 53, 122, 65, 73, 61, 10}, 114), Locale.getDefault().getLanguage());
            // Width and height are joined by a fixed separator string into one value.
            deviceInfo.put(StringDecoder.decryptString(new byte[]{}, 91), ScreenUtils2.getScreenWidth(context) + Base64Decryptor.decodeString(new byte[]{}, 235) + ScreenUtils2.getScreenHeight(context));
            // Both the bucket label and the raw dpi are sent; the dpi is read twice.
            deviceInfo.put(StringDecoder.decryptString(new byte[]{-28, -115, -4, -127, -27, -70, -47, 37, 97, 104, 52, -34, -1, -63, -38}, 124), getDensityBucket(ScreenUtils2.getDensityDpi(context)));
            deviceInfo.put(Base64Decryptor.decodeString(new byte[]{86, 68, 70, 100, 73, 48, 73, 73, 89, 53, 102, 84, 122, 53, 81, 61, 10}, 86), ScreenUtils2.getDensityDpi(context));
            deviceInfo.put(Base64Decryptor.decodeString(new byte[]{65, 109, 99, 84, 100, 120, 120, 72, 67, 115, 105, 77, 10}, 139), AdSessionInfo.getAppId());
            // A nonzero retry count is sent as a string under one key; zero instead puts a fixed
            // value under a different key, so exactly one of the two appears.
            int retryCount = ReportHelper.extractRetryCount(items, EngineRegistry.getCachedConfig(Base64Decryptor.decodeString(new byte[]{}, 232)));
            if (retryCount != 0) {
                deviceInfo.put(Base64Decryptor.decodeString(new byte[]{}, 158), String.valueOf(retryCount));
            } else {
                deviceInfo.put(StringDecoder.decryptString(new byte[]{}, 113), Base64Decryptor.decodeString(new byte[]{}, 223));
            }
            deviceInfo.put(Base64Decryptor.decodeString(new byte[]{}, 117), getRomInfo());
            deviceInfo.put(Base64Decryptor.decodeString(new byte[]{89, 120, 78, 107, 78, 108, 56, 68, 101, 65, 61, 61, 10}, 200), Build.CPU_ABI);
            deviceInfo.put(StringDecoder.decryptString(new byte[]{}, 77), AdSessionInfo.getPackageName());
            // Both come from updateVersionInfo and are 0 until a nonzero value has been parsed.
            deviceInfo.put(StringDecoder.decryptString(new byte[]{}, 169), serverVersion);
            deviceInfo.put(Base64Decryptor.decodeString(new byte[]{}, 183), serverTimestamp);
            deviceInfo.put(Base64Decryptor.decodeString(new byte[]{98, 103, 70, 103, 68, 71, 103, 122, 102, 114, 110, 52, 43, 113, 57, 68, 97, 107, 100, 65, 10}, 1), com.bytedance.sdk.openadsdk.core.util.DeviceInfo.getHardwareInfo());
            // Rounded up to one decimal place
            deviceInfo.put(Base64Decryptor.decodeString(new byte[]{112, 99, 97, 50, 51, 114, 80, 106, 114, 109, 99, 49, 77, 71, 87, 85, 113, 65, 61, 61, 10}, 115), Math.ceil(com.bytedance.sdk.openadsdk.core.util.DeviceInfo.getScreenSizeInches() * 10.0F) / 10.0d);
            // Inverted flag: 0 when the debug check is true, 1 otherwise.
            deviceInfo.put(StringDecoder.decryptString(new byte[]{15, 124, 33, 95, 52, 120, 15, -63, -113, -68, -31, 30, 48}, 11), com.bytedance.sdk.openadsdk.core.util.DebugDetector.isDebuggable() ? 0 : 1);
            if (context != null) {
                deviceInfo.put(Base64Decryptor.decodeString(new byte[]{79, 108, 85, 103, 81, 121, 100, 50, 66, 99, 113, 49, 117, 117, 65, 89, 80, 104, 111, 100, 53, 103, 61, 61, 10}, 143), DeviceInfo.getMetaDataJson(context));
            }
            // Sent only for a positive limit, and as a string rather than a number.
            if (CacheConfig.getCacheLimit() > 0) {
                deviceInfo.put(Base64Decryptor.decodeString(new byte[]{67, 87, 111, 97, 99, 104, 57, 80, 76, 117, 50, 105, 117, 116, 99, 54, 71, 122, 119, 55, 10}, 69), String.valueOf(CacheConfig.getCacheLimit()));
            }
            deviceInfo.put(Base64Decryptor.decodeString(new byte[]{}, 131), AdSessionInfo.getLaunchTime());
            deviceInfo.put(Base64Decryptor.decodeString(new byte[]{}, 4), AdSessionInfo.getUserAgent());
            deviceInfo.put(StringDecoder.decryptString(new byte[]{112, 17, 125, 47, 68, 21, 99, -83, -46, -51, -102, 113, 80, 123, 117}, 104), StringDecoder.decryptString(new byte[]{}, 243));
        } catch (Throwable throwable) {
            Logger2.logTagged(Base64Decryptor.decodeString(new byte[]{}, 102), throwable.getMessage());
        }
        return deviceInfo;
    }

    /**
     * Integer division truncates toward zero, so -3:30 (-12600000 ms) gives -3 and +5:45 gives 5;
     * the result is then clamped to -12..12, so +14 gives 12.
     */
    public static int getTimeZoneHours() {
        int offset = TimeZone.getDefault().getRawOffset() / 3600000;
        if (offset < -12) {
            offset = -12;
        }
        return offset > 12 ? 12 : offset;
    }

    // Maps a density dpi value to its bucket label
    public static String getDensityBucket(int dpi) {
        // Only the exact dpi values 120, 160, 240, 320, 480 and 640 get their own label; anything
        // else, such as 420 or 560, falls to the last default label.
        return dpi != 120 ? dpi != 160 ? dpi != 240 ? dpi != 320 ? dpi != 480 ? dpi != 640 ? StringDecoder.decryptString(new byte[]{}, 157) : StringDecoder.decryptString(new byte[]{}, 94) : StringDecoder.decryptString(new byte[]{}, 219) : Base64Decryptor.decodeString(new byte[]{}, 163) : Base64Decryptor.decodeString(new byte[]{}, 128) : StringDecoder.decryptString(new byte[]{}, 201) : Base64Decryptor.decodeString(new byte[]{}, 56);
    }

    /**
     * Two vendor checks are tried first; otherwise an optional prefix and the ROM version plus a
     * separator are added. Build.VERSION.INCREMENTAL is appended in all three cases, and any
     * Throwable returns whatever was built so far, possibly empty.
     */
    public static String getRomInfo() {
        StringBuilder sb = new StringBuilder();
        try {
            if (DeviceInfo3.isVendorA()) {
                sb.append(Base64Decryptor.decodeString(new byte[]{}, 8));
            } else if (DeviceInfo3.isVendorB()) {
                sb.append(StringDecoder.decryptString(new byte[]{}, 7));
            } else {
                String romVersion = DeviceInfo3.getRomVersion();
                if (DeviceInfo3.isRomMatch(romVersion)) {
                    sb.append(StringDecoder.decryptString(new byte[]{}, 85));
                }
                if (!TextUtils.isEmpty(romVersion)) {
                    sb.append(romVersion).append(Base64Decryptor.decodeString(new byte[]{}, 159));
                }
            }
            sb.append(Build.VERSION.INCREMENTAL);
        } catch (Throwable th) {
        }
        return sb.toString();
    }

    /**
     * Wi-Fi is checked before mobile, so a device reporting both gets the Wi-Fi label; any
     * exception yields the same fallback label as the no-match case.
     */
    public String getNetworkType(Context context) {
        try {
            if (com.bytedance.sdk.component.utils.DeviceIdUtils.isWifi(context)) {
                return Base64Decryptor.decodeString(new byte[]{}, 159);
            }
            if (com.bytedance.sdk.openadsdk.core.util.DeviceInfo.isMobile(context)) {
                return Base64Decryptor.decodeString(new byte[]{}, 137);
            }
            return StringDecoder.decryptString(new byte[]{}, 100);
        } catch (Throwable ignored) {
            return StringDecoder.decryptString(new byte[]{}, 100);
        }
    }

    @Override
    public byte[] encodeForUpload(JSONObject payload, int retryCount) {
        byte[] raw = gzipJson(payload);
        if (raw == null) {
            return null;
        }
        if (retryCount > 3) {
            byte[] encrypted = PangleArmorCodec.getInstance().encrypt(raw);
            if (encrypted == null) {
                AdEventReporter.getInstance().reportTagged(3, -1L, StringDecoder.decryptString(new byte[]{}, 99));
            }
            return encrypted;
        }
        return TTEncryptUtils.a(raw, raw.length);
    }

    @Override
    public byte[] encryptPayload(JSONObject payload, int queueSize) {
        byte[] compressed = gzipJson(payload);
        byte[] encrypted = null;
        if (compressed != null && PangleArmorCodec.isAvailable() && queueSize > 3) {
            encrypted = PangleArmorCodec.getInstance().encrypt(compressed);
            if (encrypted == null) {
                AdEventReporter.getInstance().reportTagged(3, -1L, StringDecoder.decryptString(new byte[]{}, 240));
            }
        }
        return encrypted;
    }

    /**
     * Null only for a null object. The buffer is read after close in the finally block, since
     * closing finishes the gzip stream and writes its trailer; the 8192 is just the starting
     * buffer size.
     */
    private byte[] gzipJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(8192);
        GZIPOutputStream gzip = null;
        try {
            gzip = new GZIPOutputStream(buffer);
            gzip.write(json.toString().getBytes());
        } catch (Exception ex) {
            Logger2.logError(ex);
        } finally {
            if (gzip != null) {
                try {
                    gzip.close();
                } catch (IOException ex) {
                    Logger2.logError(ex);
                }
            }
        }
        return buffer.toByteArray();
    }

    @Override
    public String getChannel() {
        return AdUtils.getChannel();
    }

    @Override
    public String getRegion() {
        return com.bytedance.sdk.openadsdk.core.DeviceProperties.getRegion();
    }

    @Override
    public boolean isSdkReady() {
        return AdSdkManager.getInstance().isReady();
    }

    @Override
    public String getSessionKey() {
        // The key is built from a fixed string passed to AdUtils.buildSessionKey.
        return AdUtils.buildSessionKey(Base64Decryptor.decodeString(new byte[]{}, 9));
    }

    @Override
    public int getPolicyLevel() {
        // Returns level 4 when the extended policy setting is on, otherwise 3.
        return SdkContext.getSettings().isExtendedPolicy() ? 4 : 3;
    }

    @Override
    public long getTimeout() {
        long timeout = SdkContext.getSettings().getUploadTimeout();
        // A negative value or Integer.MAX_VALUE falls back to 5000; zero and any other value are
        // returned unchanged.
        if (timeout < 0 || timeout == Integer.MAX_VALUE) {
            timeout = 5000;
        }
        return timeout;
    }

    @Override
    public JSONObject getExtraInfo() {
        JSONObject extra = new JSONObject();
        try {
            // The object holds only the app id; any exception makes the method return null
            // instead.
            extra.put(StringDecoder.decryptString(new byte[]{}, 72), AdSessionInfo.getAppId());
        } catch (Exception ex) {
            extra = null;
        }
        return extra;
    }

    @Override
    public int getMaxRetryCount() {
        int maxRetry = SdkContext.getSettings().getMaxRetryCount();
        // A negative value or Integer.MAX_VALUE falls back to 10; zero is kept, so a setting of 0
        // reaches the caller as 0.
        if (maxRetry < 0 || maxRetry == Integer.MAX_VALUE) {
            maxRetry = 10;
        }
        return maxRetry;
    }
}
