/*
 * Resolves and caches an identifier. It prefers an id set through setCachedId or taken from the
 * download config, and falls back to a token kept in AdConfigStore as JSON with a timestamp. The
 * three volatile statics are shared by resolveId, setCachedId and update; update writes a
 * non-empty id back to the store both as is and encoded. The other helpers build AppLogInfo
 * objects and JSON strings from an id plus an installed package's version code, and pick app-id
 * values from a SourceInfo by its type.
 */
package com.bytedance.sdk.openadsdk.core.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.bytedance.embedapplog.model.AppLogInfo;
import com.bytedance.sdk.component.utils.JsonUtils;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.config.SourceInfo;
import com.bytedance.sdk.openadsdk.core.AdManagerProvider;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.cache2.AdConfigStore;
import com.bytedance.sdk.openadsdk.core.live.LiveStateManager;
import com.bytedance.sdk.openadsdk.vf.token.TokenManager;
import com.bytedance.sdk.openadsdk.settings.config.model.DownloadConfig;
import com.bytedance.sdk.openadsdk.tools.TraceLogger;
import com.strings.codec.runtime.StringDecoder;

import org.json.JSONObject;

import app.crypto.Base64Decryptor;

/**
 * 广告标识与AppLog信息的公共方法
 */
public class AdIdentityHelper {
    /**
     * Once this is non-empty, resolveId returns it at once and never reads the store again.
     */
    private static volatile String cachedId = "";
    /**
     * Only setCachedId sets this. While it is false, every resolveId call that reaches the refresh
     * branch prepares the manager and reads the download config again.
     */
    private static volatile boolean inited = false;
    /**
     * Token read from the store. When flag is true, resolveId returns it once it is non-empty,
     * whatever its age.
     */
    private static volatile String cachedToken = "";

    /**
     * The flag decides whether a stale token is accepted. With flag true, any cached or stored
     * token is returned. With flag false, a token at least 86400000 ms old triggers a refresh.
     * Example: a token stored at time T and requested at T + 90000000 with flag false is past the
     * limit, so the download config is read. If that yields no id, the token is still returned
     * when AdSdkManager.isEnabled(); otherwise the result is the empty cachedId. Exceptions such
     * as malformed JSON drop through to returning cachedId.
     */
    public static String resolveId(boolean flag) {
        // Stays 0 when the store has no entry. A token kept from an earlier call then counts as
        // stale whenever flag is false.
        long timeTakeEffect = 0;
        if (!TextUtils.isEmpty(cachedId)) {
            return cachedId;
        }
        if (flag && !TextUtils.isEmpty(cachedToken)) {
            return cachedToken;
        }
        try {
            String tokenCacheInfo = AdConfigStore.getInstance().getStringValue(Base64Decryptor.decodeString(new byte[]{}, 191), null);
            if (!TextUtils.isEmpty(tokenCacheInfo)) {
                JSONObject jSONObject = new JSONObject(tokenCacheInfo);
                cachedToken = JsonUtils.decode(jSONObject.getString(StringDecoder.decryptString(new byte[]{}, 255)));
                timeTakeEffect = jSONObject.getLong(StringDecoder.decryptString(new byte[]{}, 70));
            }
            // the cached token stays valid for one day
            if (TextUtils.isEmpty(cachedToken) || (!flag && System.currentTimeMillis() - timeTakeEffect >= 86400000L)) {
                if (!inited) {
                    AdManagerProvider.getInstance().prepare();
                    DownloadConfig downloadConfig = AdSdkManager.getInstance().getDownloadConfig();
                    if (!(downloadConfig == null || TextUtils.isEmpty(downloadConfig.getIdentifier()))) {
                        cachedId = downloadConfig.getIdentifier();
                        update();
                    }
                    TraceLogger.record(7, cachedId == null ? "" : cachedId);
                }
                if (TextUtils.isEmpty(cachedId) && !TextUtils.isEmpty(cachedToken) && AdSdkManager.getInstance().isEnabled()) {
                    return cachedToken;
                }
            } else {
                return cachedToken;
            }
        } catch (Exception e) {
        }
        if (cachedId == null) {
            return "";
        }
        return cachedId;
    }

    /**
     * Stores the id under two keys, once as is and once through JsonUtils.encode. An empty id
     * writes nothing.
     */
    private static void update() {
        if (!TextUtils.isEmpty(cachedId)) {
            String encoded = JsonUtils.encode(cachedId);
            AdConfigStore.getInstance().putJsonWithTime(Base64Decryptor.decodeString(new byte[]{}, 144), cachedId);
            AdConfigStore.getInstance().putJsonWithTime(Base64Decryptor.decodeString(new byte[]{}, 166), encoded);
        }
    }

    /**
     * A null or empty id is ignored. Otherwise it sets inited so resolveId stops reading the
     * download config, then persists the id. Any Throwable from tracing or storage is swallowed
     * after the in-memory id has already been set.
     */
    public static void setCachedId(String id) {
        try {
            if (!TextUtils.isEmpty(id)) {
                inited = true;
                cachedId = id;
                TraceLogger.record(7, cachedId == null ? "" : cachedId);
                update();
            }
        } catch (Throwable t) {
        }
    }

    public static void onAdLoaded(SourceInfo sourceInfo) {
        // The same SourceInfo goes to TokenManager first and then to LiveStateManager.
        TokenManager.setConfig(sourceInfo);
        LiveStateManager.getInstance().update(sourceInfo);
    }

    /**
     * 构建JSON对象
     */
    private static JSONObject toJsonObject(AppLogInfo info) {
        // Returns null for null info, for an empty id, or when putOpt fails; resolveAppInfoJson
        // then uses its default string.
        if (info == null) {
            return null;
        }
        String id = info.id;
        long versionCode = info.versionCode;
        boolean flag = info.flag;
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.putOpt(StringDecoder.decryptString(new byte[]{}, 29), id);
            jSONObject.putOpt(Base64Decryptor.decodeString(new byte[]{}, 139), Boolean.valueOf(flag));
            jSONObject.putOpt(Base64Decryptor.decodeString(new byte[]{}, 35), Long.valueOf(versionCode));
            return jSONObject;
        } catch (Exception unused) {
            return null;
        }
    }

    /**
     * 构建Applog对象
     */
    public static AppLogInfo createAppLogInfo(String applogId) {
        if (TextUtils.isEmpty(applogId)) {
            return null;
        }
        // The flag is always false. The version code is 0 whenever getVersionCode finds no package
        // or fails.
        int versionCode = getVersionCode(SdkContext.getContext());
        return new AppLogInfo(applogId, false, versionCode);
    }

    /**
     * 构建包含applogId的JSON字符串
     *
     * @return jsonObject
     */
    public static String buildJsonParams(String applogId) {
        // An empty id and a JSON failure each return a fixed fallback string, so callers never get
        // null.
        if (TextUtils.isEmpty(applogId)) {
            return StringDecoder.decryptString(new byte[]{}, 243);
        }
        String str = applogId;
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.putOpt(Base64Decryptor.decodeString(new byte[]{}, 117), str);
            jSONObject.putOpt(StringDecoder.decryptString(new byte[]{}, 105), Boolean.FALSE);
            jSONObject.putOpt(Base64Decryptor.decodeString(new byte[]{}, 30), Integer.valueOf(getVersionCode(SdkContext.getContext())));
            return jSONObject.toString();
        } catch (Exception unused) {
            return StringDecoder.decryptString(new byte[]{}, 52);
        }
    }

    /**
     * 获取版本码
     *
     * @param context app上下文
     * @return 版本码
     */
    private static int getVersionCode(Context context) {
        // Probes two packages in order and reads the version of the first one installed, or of a
        // third package otherwise. PackageManager.getPackageInfo throws NameNotFoundException for
        // a missing package instead of returning null. So if the first probed package is absent,
        // control goes straight to the catch and versionCode stays 0.
        int versionCode = 0;
        try {
            PackageManager packageManager = context.getPackageManager();
            String packageName;
            if (packageManager.getPackageInfo(StringDecoder.decryptString(new byte[]{}, 4), 0) != null) {
                packageName = StringDecoder.decryptString(new byte[]{}, 107);
            } else if (packageManager.getPackageInfo(StringDecoder.decryptString(new byte[]{}, 155), 0) != null) {
                packageName = Base64Decryptor.decodeString(new byte[]{}, 143);
            } else {
                packageName = Base64Decryptor.decodeString(new byte[]{}, 37);
            }
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            if (packageInfo != null) {
                versionCode = packageInfo.versionCode;
            }
        } catch (Exception e) {
            Logger2.logThrowable(e);
        }
        return versionCode;
    }

    public static String resolveAppId(SourceInfo sourceInfo) {
        // Two source types map to fixed values. Otherwise a non-empty ad-info id is used, then a
        // default. A null sourceInfo gives null, while resolveAppInfoJson returns a string in that
        // case.
        if (sourceInfo != null) {
            String type = sourceInfo.getType();
            if (TextUtils.equals(type, Base64Decryptor.decodeString(new byte[]{}, 201))) {
                return Base64Decryptor.decodeString(new byte[]{}, 237);
            }
            if (TextUtils.equals(type, Base64Decryptor.decodeString(new byte[]{}, 184))) {
                return Base64Decryptor.decodeString(new byte[]{}, 215);
            }
            AppLogInfo appLogInfo = sourceInfo.getAdInfo();
            if (appLogInfo != null && !TextUtils.isEmpty(appLogInfo.id)) {
                return appLogInfo.id;
            }
            return Base64Decryptor.decodeString(new byte[]{}, 181);
        }
        return null;
    }

    public static String resolveAppInfoJson(SourceInfo sourceInfo) {
        // Two source types map to fixed strings. Otherwise the ad info is turned into JSON by
        // toJsonObject. A missing ad info, an empty id or a failed build falls back to one
        // default, and a null sourceInfo returns another fixed string.
        if (sourceInfo != null) {
            String type = sourceInfo.getType();
            if (TextUtils.equals(type, Base64Decryptor.decodeString(new byte[]{}, 208))) {
                return Base64Decryptor.decodeString(new byte[]{}, 232);
            }
            if (TextUtils.equals(type, StringDecoder.decryptString(new byte[]{}, 25))) {
                return StringDecoder.decryptString(new byte[]{}, 19);
            }
            AppLogInfo appLogInfo = sourceInfo.getAdInfo();
            if (appLogInfo != null && !TextUtils.isEmpty(appLogInfo.id)) {
                JSONObject jsonObject = toJsonObject(appLogInfo);
                if (jsonObject != null) {
                    return jsonObject.toString();
                }
            }
            return Base64Decryptor.decodeString(new byte[]{}, 248);
        }
        return Base64Decryptor.decodeString(new byte[]{}, 218);
    }
}
