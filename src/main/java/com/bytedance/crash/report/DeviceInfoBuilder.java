/*
 * Gathers device, app, locale, display, build, carrier, network and host-supplied values into one
 * JSON object for crash reports. The static create method builds an instance and runs the private
 * put methods in a fixed order, and each of them writes into the same params object. Most steps
 * catch their own exceptions, so one failed probe leaves out only that group of fields. Afterwards
 * callers can add or merge extra values with the public put and merge methods, which change and
 * return that same object.
 */
package com.bytedance.crash.report;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.annotation.Nullable;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.core.config.SdkState;
import com.bytedance.vf.s.cache.ParamCollector;
import com.bytedance.diagnostics.DebugLog;
import com.bytedance.diagnostics.NetworkUtils;
import com.bytedance.diagnostics.RomInfoUtils;
import com.bytedance.diagnostics.RomDetector;
import com.bytedance.sdk.component.utils.Logger2;

import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import app.crypto.Base64Decryptor;
import FormatPackage.ParamBuilder.StringBuilderHelper;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceInfoBuilder {
    /**
     * Used to read resources, display metrics, package info and system services.
     */
    private final Context context;
    /**
     * Keys whose values mergeParams turns from String into int where it can.
     */
    private static final String[] intKeys = {};
    /**
     * One mutable object shared by every method and handed out by reference, so a change made
     * through any returned value shows in all of them.
     */
    private JSONObject params = new JSONObject();

    public DeviceInfoBuilder(Context context) {
        this.context = context;
    }
    /**
     * Builds a ROM description from three checks taken in order: a class-presence check, then a
     * build-marker check, and only if both fail, a property read. The incremental build string is
     * always appended last.
     */
    private void putBuildInfo(JSONObject params) {
        StringBuilder sb = new StringBuilder();

        try {
            if (RomDetector.isClassPresent()) {
                sb.append(Base64Decryptor.decode(new byte[]{}, 13));
            } else if (RomDetector.isBuildMarkerMatch()) {
                sb.append(StringDecoder.decrypt(new byte[]{}, 168));
            } else {
                String property = RomDetector.readDefaultValue();
                if (RomDetector.isRomMatch(property)) {
                    sb.append(Base64Decryptor.decode(new byte[]{}, 46));
                }

                // The property and its decoded suffix are added even when isRomMatch was false, as
                // long as the property is not empty.
                if (!TextUtils.isEmpty(property)) {
                    sb.append(property);
                    sb.append(StringDecoder.decrypt(new byte[]{}, 113));
                }
            }

            sb.append(Build.VERSION.INCREMENTAL);
            // The buffer is empty only if no ROM prefix matched and the incremental build string
            // is empty too.
            if (sb.length() > 0) {
                params.put(StringDecoder.decrypt(new byte[]{}, 84), sb.toString());
            }

            // Throwable is caught, so a failure while building the ROM string also skips the ROM
            // info written here.
            params.put(StringDecoder.decrypt(new byte[]{}, 105), RomInfoUtils.getRomInfo());
        } catch (Throwable ignored) {
        }

    }
    /**
     * Returns the release string unchanged if it already contains a decoded marker. Otherwise it
     * returns the release with a decoded suffix added by the helper.
     */
    private String getOsVersion() {
        String version = Build.VERSION.RELEASE;
        if (version.contains(StringDecoder.decrypt(new byte[]{}, 148))) {
            return version;
        } else {
            StringBuilder sb = StringBuilderHelper.newBuilder(version);
            return StringBuilderHelper.decodeInto(new byte[]{}, 244, sb);
        }
    }
    private void putLocaleInfo(JSONObject params) {
        try {
            // The language comes from the context's configuration locale, but the country comes
            // from the JVM default locale, so the two can differ.
            Locale locale = context.getResources().getConfiguration().locale;
            String language = locale.getLanguage();
            if (!TextUtils.isEmpty(language)) {
                params.put(Base64Decryptor.decode(new byte[]{}, 231), language);
            }

            String country = Locale.getDefault().getCountry();
            if (!TextUtils.isEmpty(country)) {
                params.put(Base64Decryptor.decode(new byte[]{}, 172), country);
            }

            // UTC offset in whole hours, clamped to [-12, 12]
            int offset = TimeZone.getDefault().getRawOffset();
            // getRawOffset ignores daylight saving, and integer division truncates toward zero.
            // For example, +5:30 is 19800000 ms, which gives 5, and -3:30 gives -3. A +14 hour
            // zone gives 14, which the clamp then cuts to 12.
            int timeOffset = offset / 3600000;
            if (timeOffset < -12) {
                timeOffset = -12;
            } else if (timeOffset > 12) {
                timeOffset = 12;
            }

            params.put(Base64Decryptor.decode(new byte[]{}, 105), timeOffset);
        } catch (Exception ignored) {
        }
    }
    /**
     * Joins every supported ABI with a decoded separator. For example, {"arm64-v8a",
     * "armeabi-v7a"} becomes the two names with the separator between them and none at the end.
     */
    private String getCpuAbi() {
        try {
            StringBuilder sb = new StringBuilder();
            if (Build.SUPPORTED_ABIS.length > 0) {
                int i = 0;
                while (i < Build.SUPPORTED_ABIS.length) {
                    String item = Build.SUPPORTED_ABIS[i];
                    sb.append(item);
                    if (i != Build.SUPPORTED_ABIS.length - 1) {
                        sb.append(Base64Decryptor.decode(new byte[]{}, 226));
                    }

                    i++;
                }
            } else {
                // Falls back to the single legacy CPU_ABI value when the supported list is empty.
                sb = new StringBuilder(Build.CPU_ABI);
            }

            // A decoded default value is used when neither source gave any text.
            if (TextUtils.isEmpty(sb.toString())) {
                sb.append(Base64Decryptor.decode(new byte[]{}, 222));
            }

            return sb.toString();
        } catch (Exception e) {
            DebugLog.logError(e);
            // Any exception gives a decoded fallback string, so the caller always gets a value.
            return StringDecoder.decrypt(new byte[]{}, 9);
        }


    }

    private void putOperatorInfo(JSONObject params) {
        try {
            // The service lookup returns null when telephony is unavailable. A wrong service type
            // makes the cast throw, and the catch below handles it.
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Base64Decryptor.decode(new byte[]{}, 20));
            if (tm != null) {
                String operatorName = tm.getNetworkOperatorName();
                if (!TextUtils.isEmpty(operatorName)) {
                    params.put(Base64Decryptor.decode(new byte[]{}, 245), operatorName);
                }

                String operator = tm.getNetworkOperator();
                if (!TextUtils.isEmpty(operator)) {
                    params.put(StringDecoder.decrypt(new byte[]{}, 30), operator);
                }
            }
        } catch (Exception e) {

            Logger2.logThrowable(e);
        }

    }
    /**
     * Runs the collectors in a fixed order on the instance's own params. JSONObject.put replaces
     * existing keys, so a later step wins when two steps write the same key.
     */
    public static DeviceInfoBuilder create(Context context) {
        DeviceInfoBuilder builder = new DeviceInfoBuilder(context);
        JSONObject params = builder.getParams();
        builder.putAppInfo(params);
        builder.putDisplayInfo(params);
        builder.putLocaleInfo(params);
        builder.putBuildInfo(params);
        builder.putSdkInfo(params);
        builder.putOperatorInfo(params);
        builder.putCustomMap(params);
        return builder;
    }
    private void putSdkInfo(JSONObject params) {
        try {
            // Stores the network type name that NetworkUtils reports for this context.
            params.put(StringDecoder.decrypt(new byte[]{}, 187), NetworkUtils.getNetworkTypeName(context));
        } catch (JSONException e) {

            Logger2.logThrowable(e);
        }

    }
    private void putDisplayInfo(JSONObject params) {
        try {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            int density = dm.densityDpi;
            String densityName;
            // Only 120, 240 and 320 dpi get their own names. Every other density, such as 160 or
            // 480, gets the decoded default name.
            switch (density) {
                case 120:
                    densityName = Base64Decryptor.decode(new byte[]{}, 212);
                    break;
                case 240:
                    densityName = StringDecoder.decrypt(new byte[]{}, 209);
                    break;
                case 320:
                    densityName = StringDecoder.decrypt(new byte[]{}, 109);
                    break;
                default:
                    densityName = Base64Decryptor.decode(new byte[]{}, 136);
                    break;
            }

            params.put(StringDecoder.decrypt(new byte[]{}, 149), density);
            params.put(StringDecoder.decrypt(new byte[]{}, 190), densityName);
            // Resolution is height, then a decoded separator, then width. For example, 2400 and
            // 1080 give "2400", the separator, then "1080".
            params.put(StringDecoder.decrypt(new byte[]{}, 233), dm.heightPixels + StringDecoder.decrypt(new byte[]{}, 217) + dm.widthPixels);

        } catch (Exception ignored) {

        }

    }
    @SuppressLint("MissingPermission")
    private void putAppInfo(JSONObject params) {
        try {
            String packageName = context.getPackageName();
            // If the package lookup throws, the catch skips every field below, including model,
            // brand and CPU ABI.
            ApplicationInfo ai = context.getPackageManager().getPackageInfo(packageName, 0).applicationInfo;
            if (ai != null) {
                int appLabel = ai.labelRes;
                // labelRes is 0 when the label is not a resource, so the label is resolved only
                // for positive ids.
                if (appLabel > 0) {
                    params.put(StringDecoder.decrypt(new byte[]{}, 228), context.getString(appLabel));
                }
            }

            // A fixed integer is stored here. It does not come from the device.
            params.put(Base64Decryptor.decode(new byte[]{}, 199), 137);
            params.put(Base64Decryptor.decode(new byte[]{}, 158), Base64Decryptor.decode(new byte[]{}, 177));
            params.put(Base64Decryptor.decode(new byte[]{}, 158), Base64Decryptor.decode(new byte[]{}, 113));
            params.put(Base64Decryptor.decode(new byte[]{}, 183), getOsVersion());
            params.put(StringDecoder.decrypt(new byte[]{}, 151), Build.VERSION.SDK_INT);
            params.put(Base64Decryptor.decode(new byte[]{}, 45), Build.MODEL);
            params.put(Base64Decryptor.decode(new byte[]{}, 167), Build.BRAND);
            params.put(StringDecoder.decrypt(new byte[]{}, 190), Build.MANUFACTURER);
            params.put(Base64Decryptor.decode(new byte[]{}, 122), getCpuAbi());
        } catch (Exception ignored) {

        }

    }
    private void putCustomMap(JSONObject params) {
        ParamCollector paramCollector = SdkState.getConfig();
        // Nothing is added when no config object is registered.
        if (paramCollector == null || params == null) {
            return;
        }
        Map<String, Object> customMap = paramCollector.getCachedParams();

        if (customMap != null) {
            try {
                JSONObject object = new JSONObject();
                // Empty keys and null values are left out, so the nested object holds only usable
                // entries.
                for (String key : customMap.keySet()) {
                    if (TextUtils.isEmpty(key)) {
                        continue;
                    }
                    final Object value = customMap.get(key);
                    if (value == null) continue;
                    object.put(key, value);
                }
                // Any exception while copying is logged, and the nested object is then not
                // attached.
                params.put(Base64Decryptor.decode(new byte[]{}, 158), object);
            } catch (Exception e) {
                DebugLog.logError(e);
            }
        }
    }
    /**
     * Empty or null input leaves params unchanged. Either way the shared object is returned.
     */
    public JSONObject putCustomParam(String value) {
        try {
            if (!TextUtils.isEmpty(value)) {
                params.put(StringDecoder.decrypt(new byte[]{}, 72), value);
            }
        } catch (JSONException e) {

            Logger2.logThrowable(e);
        }
        return params;
    }
    /**
     * Merges caller values into the collected params without replacing anything already there. A
     * null map returns params unchanged.
     */
    public JSONObject mergeParams(@Nullable Map<String, Object> customParams) {
        try {
            if (customParams == null) {
                return params;
            }
            for (Map.Entry<String, Object> entry : customParams.entrySet()) {
                // Existing keys win: only keys missing from params are copied over.
                if (!params.has(entry.getKey())) {
                    params.put(entry.getKey(), entry.getValue());
                }
            }

            for (String intKey : intKeys) {
                if (customParams.containsKey(intKey)) {
                    try {
                        // A value that is not a String, or is not numeric, throws here. The inner
                        // catch then stores it as it is.
                        int intValue = Integer.parseInt((String) customParams.get(intKey));
                        params.put(intKey, intValue);
                    } catch (Exception ignored) {
                        params.put(intKey, customParams.get(intKey));
                    }
                }
            }
            // The version value is parsed only when the first decoded key is present and the
            // second is absent.
            if (customParams.containsKey(StringDecoder.decrypt(new byte[]{}, 160)) && !customParams.containsKey(StringDecoder.decrypt(new byte[]{}, 19))) {
                // A non-numeric value throws here. The outer Throwable catch then ends the merge,
                // and params keeps the entries added so far.
                int version = Integer.parseInt((String) customParams.get(Base64Decryptor.decode(new byte[]{}, 79)));
                params.put(Base64Decryptor.decode(new byte[]{}, 26), version);
            }
            if (customParams.containsKey(Base64Decryptor.decode(new byte[]{}, 124))) {
                // Copies a caller value into params under a decoded key and then removes another
                // decoded key from params.
                params.put(StringDecoder.decrypt(new byte[]{}, 185), customParams.get(StringDecoder.decrypt(new byte[]{}, 9)));
                params.remove(StringDecoder.decrypt(new byte[]{}, 152));
            }
        } catch (Throwable ignored) {


        }
        return params;
    }

    /**
     * org.json removes the mapping when the value is null, so a null argument deletes this key and
     * does not store null.
     */
    public JSONObject putStringParam(String param) {
        try {
            params.put(Base64Decryptor.decode(new byte[]{}, 132), param);
        } catch (JSONException e) {
            Logger2.logThrowable(e);
        }
        return params;
    }

    /**
     * Returns the live object, not a copy.
     */
    public JSONObject getParams() {
        return params;
    }
}
