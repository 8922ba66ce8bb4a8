package com.velraria.identity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.util.UUID;

import app.sdk.core.manager.SdkManager;

/**
 * The device's identity as the ad layer reports it: an identifier made once and kept in the app's
 * preferences (the user id the reward and splash requests carry), and the ROM the device runs.
 */
public final class DeviceInfo {

    private static final String PREFS = "device_info";
    private static final String KEY_ID = "stored_id";

    private static String storedIdentifier;

    private DeviceInfo() {
    }

    public static synchronized String getStoredIdentifier() {
        if (storedIdentifier != null) {
            return storedIdentifier;
        }
        Context context = SdkManager.getSharedInstance().getContext();
        if (context == null) {
            return "";
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_ID, id).apply();
        }
        storedIdentifier = id;
        return id;
    }

    public static String getRomFlag() {
        return Build.MANUFACTURER + "/" + Build.DISPLAY;
    }

    /** The app's OAID, or the stored identifier when there is none. */
    public static String getOaidOrFallback() {
        String oaid = app.binding3.AppLauncher.getInstance().getOaid();
        return oaid.isEmpty() ? getStoredIdentifier() : oaid;
    }

    /** The bytes as lower-case hex, two digits each. */
    public static String toHex(byte[] data) {
        StringBuilder builder = new StringBuilder(data.length * 2);
        for (byte b : data) {
            builder.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return builder.toString();
    }

    /** The bytes written by {@link #toHex}. */
    public static byte[] hexToBytes(String hex) {
        byte[] data = new byte[hex.length() / 2];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return data;
    }

    /** The device maker's name, as the build reports it. */
    public static String getDeviceName() {
        return Build.MANUFACTURER;
    }

    /** The text of asset file {@code name}, "" when there is no context yet or no such file. */
    public static String loadAsset(String name) {
        Context context = SdkManager.getSharedInstance().getContext();
        if (context == null) {
            return "";
        }
        return app.bitmap.FileUtils.readAssetFile(name, context);
    }

    /** The screen orientation the current activity asks for (an ActivityInfo value), unspecified without one. */
    public static int getOrientation() {
        android.app.Activity activity = SdkManager.getSharedInstance().getCurrentActivity();
        if (activity == null) {
            return android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        }
        return activity.getRequestedOrientation();
    }

    /** The system's id for this device and app signer (Settings.Secure ANDROID_ID), "" without a context. */
    public static String getSystemDeviceId() {
        Context context = SdkManager.getSharedInstance().getContext();
        if (context == null) {
            return "";
        }
        String id = android.provider.Settings.Secure.getString(context.getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** The packages installed on the device, empty without a context. */
    public static java.util.List<android.content.pm.PackageInfo> getInstalledApps() {
        Context context = SdkManager.getSharedInstance().getContext();
        if (context == null) {
            return new java.util.ArrayList<>();
        }
        return context.getPackageManager().getInstalledPackages(0);
    }

    /** The version name of installed package {@code packageName}, "" when it is not installed or has none. */
    public static String getPackageVersion(String packageName) {
        Context context = SdkManager.getSharedInstance().getContext();
        if (context == null) {
            return "";
        }
        try {
            String version = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
            return version == null ? "" : version;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
