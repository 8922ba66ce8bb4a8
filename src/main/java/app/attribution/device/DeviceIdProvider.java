/*
 * Supplies a device identifier for attribution, reading it from MMKV first and querying the
 * telephony service only when the stored value is empty. getDeviceId loads the stored value and,
 * if it is empty, resolves a fresh one through resolveDeviceId and readImei, writes it back
 * through saveId, then reads storage again. The static cachedId mirrors the last value loaded or
 * saved. Refusals and failures all become an empty string, so callers get "" rather than null or
 * an exception.
 */
package app.attribution.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.tencent.mmkv.MMKV;

import app.session.store.SessionStore;
import guard.strings.cipher.core.impl.StringCipher;
import app.startup.base.AppContextHolder;

/**
 * 设备 ID 提供器。
 *
 * 获取设备 IMEI（为空时取 MEID）作为唯一标识：
 * - 优先使用缓存的 ID
 * - 无缓存时从 TelephonyManager 获取
 * - Android 10+ 上不可用
 *
 * 功能：
 * - getDeviceId(): 获取或计算设备 ID
 * - readImei(): 从 TelephonyManager 读取 IMEI
 * - saveId(): 持久化缓存到 MMKV
 */
public final class DeviceIdProvider {
    /** 单例实例 */
    public static final DeviceIdProvider INSTANCE = new DeviceIdProvider();
    /**
     * Last id read from or written to storage; starts empty and is overwritten by every load and
     * save.
     */
    private static String cachedId = "";

    private DeviceIdProvider() {
    }

    /**
     * Persists the id under a stored key and mirrors it into cachedId; an empty id is stored too.
     */
    private final void saveId(String str) {
        SessionStore.INSTANCE.getMmkv().putString(StringDecoder.decryptString(new byte[]{}, 17), str);
        cachedId = str;
    }

    /**
     * Returns "" on API 29 and above (Android 10+), for a null context, or when the permission
     * check fails, logging the first and last cases; otherwise it delegates to readImei.
     */
    private final String resolveDeviceId(Context context) {
        if (Build.VERSION.SDK_INT >= 29) {
            SessionStore.INSTANCE.getRemoteConfig().logMessage(StringCipher.decrypt(new byte[]{}, 94));
            return "";
        } else if (context == null) {
            return "";
        } else {
            // checkSelfPermission returns 0 (PERMISSION_GRANTED) when granted, so any other value
            // means the permission is denied.
            if (context.checkSelfPermission(StringCipher.decrypt(new byte[]{}, 52)) != 0) {
                SessionStore.INSTANCE.getRemoteConfig().logMessage(StringDecoder.decryptString(new byte[]{}, 245));
                return "";
            }
            return readImei(context);
        }
    }

    /**
     * Prefers getImei and falls back to getMeid when the IMEI is null or empty; the MEID may
     * itself be null, which getDeviceId turns into "". Any Exception or Error is logged and yields
     * "".
     */
    @SuppressLint({"MissingPermission", "NewApi"})
    private final String readImei(Context context) {
        if (context == null) {
            return "";
        }
        try {
            Object systemService = context.getSystemService(StringCipher.decrypt(new byte[]{}, 84));
            if (systemService != null) {
                TelephonyManager telephonyManager = (TelephonyManager) systemService;
                String imei = telephonyManager.getImei();
                return TextUtils.isEmpty(imei) ? telephonyManager.getMeid() : imei;
            }
            // A missing service is raised as an exception so it goes through the same logging path
            // as other failures.
            throw new NullPointerException(StringDecoder.decryptString(new byte[]{}, 52));
        } catch (Exception e) {
            SessionStore.INSTANCE.getRemoteConfig().logError(e.getMessage());
            return "";
        } catch (Error e2) {
            SessionStore.INSTANCE.getRemoteConfig().logError(e2.getMessage());
            return "";
        }
    }

    /**
     * Reads with "" as the default, also maps a null result to "", and refreshes cachedId.
     */
    private final String loadCachedId() {
        MMKV mmkv = SessionStore.INSTANCE.getMmkv();
        String decryptString = StringDecoder.decryptString(new byte[]{}, 140);
        String string = mmkv.getString(decryptString, "");
        if (string == null) {
            string = "";
        }
        cachedId = string;
        return string;
    }

    public final String getDeviceId() {
        // Only an empty stored value triggers a lookup; a non-empty one is returned without
        // touching the telephony service.
        if ((loadCachedId().length() == 0 ? 1 : 0) != 0) {
            String resolveDeviceId = resolveDeviceId(AppContextHolder.INSTANCE.getContext());
            if (resolveDeviceId == null) {
                resolveDeviceId = "";
            }
            saveId(resolveDeviceId);
        }
        // Returns what storage holds after the save rather than the resolved value directly.
        return loadCachedId();
    }
}
