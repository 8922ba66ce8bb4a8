/*
 * Provides device and environment values as a single @ATS service registered as "device_info",
 * where each getter is tagged with an @ATSMethod number. No state is held: each getter reads a
 * platform API or forwards to DeviceProperties, AdRequestPayloadBuilder, DeviceInfo, AdUtils,
 * SdkMeta or ScreenUtils2. Some return values differ from what their names suggest, so the method
 * bodies decide what each tag returns.
 */
package com.bytedance.sdk.openadsdk.core.util;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.DeviceIdUtils;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.ats.ATS;
import com.bytedance.sdk.openadsdk.ats.ATSMethod;
import com.bytedance.sdk.openadsdk.core.DeviceProperties;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.meta.SdkMeta;
import com.bytedance.sdk.openadsdk.core.upload.AdRequestPayloadBuilder;

import java.text.DecimalFormat;
import java.util.Formatter;
import java.util.Locale;
import java.util.TimeZone;

import app.crypto.Base64Decryptor;

@ATS(single = true, value = "device_info")
public class DeviceInfo2 {

    @ATSMethod(23)
    public String getBuildFingerprint() {
        return DeviceProperties.getBuildFingerprint();
    }

    @ATSMethod(22)
    public String getKernelVersion() {
        return DeviceProperties.getKernelVersion();
    }

    /**
     * Returns "" when there is no SDK context; otherwise returns the global setting, which
     * Settings.Global gives as null when it is unset.
     */
    @ATSMethod(5)
    public String getGlobalSetting() {
        Context context = SdkContext.getContext();
        if (context == null) return "";
        String value = Settings.Global.getString(
                context.getContentResolver(),
                Base64Decryptor.decodeString(new byte[0], 213)
        );
        return value;
    }

    @ATSMethod(16)
    public String getManufacturer() {
        return Build.MANUFACTURER;
    }

    @ATSMethod(30)
    public String getDeviceBrand() {
        return AdRequestPayloadBuilder.getRomInfo();
    }

    @ATSMethod(9)
    public String getBootloaderVersion() {
        return DeviceProperties.getBootloaderVersion();
    }

    @ATSMethod(27)
    public String getHardwareModel() {
        return DeviceProperties.getHardwareModel();
    }

    @ATSMethod(32)
    public String getScreenInfo() {
        // The density dpi from ScreenUtils2 is mapped to a density bucket string by
        // AdRequestPayloadBuilder.
        return AdRequestPayloadBuilder.getDensityBucket(ScreenUtils2.getDensityDpi(SdkContext.getContext()));
    }

    @ATSMethod(12)
    public String getOsVersion() {
        // String concatenation turns a null release into the text "null" rather than returning
        // null.
        return "" + Build.VERSION.RELEASE;
    }

    @ATSMethod(15)
    public String getDiskInfo() {
        return String.valueOf(AdUtils.getCachedKeyLong());
    }

    /**
     * Returns DeviceInfo.getDeviceType, with false passed as the flag.
     */
    @ATSMethod(28)
    public int getStatusCode() {
        return DeviceInfo.getDeviceType(SdkContext.getContext(), false);
    }

    @ATSMethod(25)
    public String getSecurityPatch() {
        return DeviceProperties.getSecurityPatch();
    }

    @ATSMethod(24)
    public String getCpuAbi() {
        return DeviceProperties.getCpuAbi();
    }

    @ATSMethod(18)
    public String getHostInfo() {
        return DeviceProperties.getHostInfo();
    }

    @ATSMethod(3)
    public int getScreenDensity() {
        return DeviceIdUtils.getScreenDensity(SdkContext.getContext());
    }

    @ATSMethod(31)
    public int getNetworkStatus() {
        // Returns the time zone offset in hours from AdRequestPayloadBuilder.
        return AdRequestPayloadBuilder.getTimeZoneHours();
    }

    @ATSMethod(13)
    public String getTimeZoneName() {
        try {
            // Short display name, without daylight saving, in the default locale; any failure is
            // logged and gives "".
            return TimeZone.getDefault().getDisplayName(false, 0);
        } catch (Throwable th) {
            Logger2.logThrowable(th);
            return "";
        }
    }

    @ATSMethod(14)
    public String getTotalMemoryBytes() {
        // The total memory value is in kilobytes and is multiplied by 1024, so "2048000" becomes
        // 2097152000; a non-numeric value makes parseLong throw, and this method does not catch
        // it.
        return String.valueOf(Long.parseLong(AdUtils.getTotalMemoryKb()) * 1024);
    }

    @ATSMethod(29)
    public String getDeviceName() {
        return AdUtils.getDeviceName();
    }

    @ATSMethod(17)
    public String getUptime() {
        // Current wall-clock time minus elapsed time since boot gives the boot moment in seconds:
        // now at 1,000,000 ms with 400,000 ms elapsed gives 600.0.
        double h = (System.currentTimeMillis() - SystemClock.elapsedRealtime()) / 1000.0;
        String h2 = "";
        try {
            h2 = new Formatter().format(Base64Decryptor.decodeString(new byte[0], 171), Double.valueOf(h)).toString();
        } catch (Exception e) {

        }
        // If the Formatter pattern fails or gives empty text, a DecimalFormat pattern is tried
        // next; if both fail, the result is "".
        if (TextUtils.isEmpty(h2)) {
            try {
                h2 = new DecimalFormat(Base64Decryptor.decodeString(new byte[0], 95)).format(h);
            } catch (Exception e2) {

            }
        }
        return h2;
    }

    @ATSMethod(4)
    public String getRegion() {
        return DeviceProperties.getRegion();
    }

    @ATSMethod(2)
    public String getSdkInt() {
        return "" + Build.VERSION.SDK_INT;
    }

    @ATSMethod(21)
    public String getSdkChannel() {
        return SdkMeta.getChannel();
    }

    @ATSMethod(20)
    public String getAppVersion() {
        // Returns DeviceInfo.getIpv4Address.
        return DeviceInfo.getIpv4Address();
    }

    @ATSMethod(8)
    public String getAppName() {
        // Returns DeviceInfo.getLanguage.
        return DeviceInfo.getLanguage();
    }

    @ATSMethod(10)
    public String getImei() {
        return DeviceProperties.getImei();
    }

    @ATSMethod(1)
    public String getDeviceId() {
        return DeviceProperties.getDeviceId();
    }

    @ATSMethod(7)
    public String getLanguage3() {
        return Locale.getDefault().getLanguage();
    }

    @ATSMethod(19)
    public String getRomVersion() {
        return DeviceProperties.getRomVersion();
    }

    @ATSMethod(26)
    public String getMacAddress() {
        return DeviceProperties.getMacAddress();
    }

    @ATSMethod(11)
    public int getSchemaVersion() {
        return 1;
    }

}
