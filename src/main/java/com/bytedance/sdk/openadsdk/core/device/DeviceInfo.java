package com.bytedance.sdk.openadsdk.core.device;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.guard.strings.codec.StringDecoder;
import com.bytedance.component.sdk.annotation.HungeonFlag;
import com.bytedance.sdk.component.utils.UserAgentUtils;
import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.openadsdk.core.SdkManager;
import com.bytedance.sdk.openadsdk.core.cache2.AdConfigStore;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.net.NetworkUtils;
import com.bytedance.sdk.openadsdk.core.AppIdProvider;

import java.util.Locale;
import java.util.Objects;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public class DeviceInfo {

    private static String deviceId;
    private static volatile String metaDataJson;
    private static volatile String appLabelCache;

    public static String getUserId() {
        return SdkManager.getInstance().getUserId();
    }

    @HungeonFlag
    public static String getDeviceId() {
        try {
            if (!TextUtils.isEmpty(deviceId)) return deviceId;
            String lastDeviceId = AdConfigStore.getInstance().getString(
                    StringDecoder.decryptString(new byte[]{}, 42),
                    2592000000L);
            deviceId = lastDeviceId;
            if (!TextUtils.isEmpty(deviceId)) return deviceId;
            String tempDeviceId = com.bytedance.sdk.component.utils.DeviceIdReader.read(SdkContext.getContext());
            deviceId = tempDeviceId;
            if (isValidIdList(tempDeviceId)) {
                deviceId = tempDeviceId.toUpperCase(Locale.getDefault());
                AdConfigStore.getInstance().putString(
                        StringDecoder.decryptString(new byte[]{}, 203), deviceId);
                return deviceId;
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    public static String getOsType() {
        return StringDecoder.decryptString(new byte[]{}, 161);
    }

    public static String getNetworkType() {
        return NetworkUtils.getNetworkType();
    }

    public static String getSdkName() {
        return Base64Decryptor.decodeString(new byte[]{}, 175);
    }

    public static String getAppId() {
        return AppIdProvider.getAppId();
    }

    public static String getSdkType() {
        return Base64Decryptor.decodeString(new byte[]{}, 56);
    }

    public static String getUserAgent() {
        return UserAgentUtils.getUserAgent(SdkContext.getContext());
    }

    public static int getTargetSdkVersion(Context context) {
        int targetSdkVersion = 0;
        try {
            targetSdkVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo.targetSdkVersion;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.exception(e);
        }
        return targetSdkVersion;
    }

    public static String getAppLabel(Context context) {
        try {
            if (appLabelCache != null) return appLabelCache;
            PackageManager packageManager = context.getApplicationContext().getPackageManager();
            ApplicationInfo appInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            appLabelCache = (String) packageManager.getApplicationLabel(appInfo);
        } catch (Exception ignored) {
        }
        return appLabelCache;
    }

    public static String getMetaDataJson(Context context) {
        try {
            if (metaDataJson != null) {
                return metaDataJson;
            }
            ApplicationInfo appInfo = context.getPackageManager().
                    getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo == null) {
                return "";
            }
            JSONObject metaData = new JSONObject();
            Bundle metaDataBundle = appInfo.metaData;
            if (metaDataBundle != null && metaDataBundle.keySet() != null) {
                for (String key : metaDataBundle.keySet()) {
                    if (key == null ||
                            !key.toLowerCase().contains(Base64Decryptor.decodeString(new byte[]{}, 211))) {
                        continue;
                    }
                    Object valueObj = metaDataBundle.get(key);
                    String value = Objects.toString(valueObj, "");
                    metaData.putOpt(key, value);
                }
            }
            metaDataJson = metaData.toString();
        } catch (Throwable e) {
            Logger.error(Base64Decryptor.decodeString(new byte[]{}, 197), e);
        }
        return metaDataJson;
    }

    private static boolean isValidIdList(String idList) {
        if (TextUtils.isEmpty(idList)) return false;
        String[] idArray = idList.split(Base64Decryptor.decodeString(new byte[]{}, 0));
        if (idArray == null || idArray.length < 20) return false;
        for (String id : idArray) {
            if (Base64Decryptor.decodeString(new byte[]{}, 198).equals(id))
                continue;
            return true;
        }
        return false;
    }
}
