package com.tortarel.env;

import android.content.Context;

import com.velraria.identity.DeviceInfo;

import app.bitmap.EncryptedAssetLoader;
import app.sdk.core.manager.SdkManager;

/**
 * Static helpers that reach the SdkManager shared instance for its log level, context and config
 * text, return a system device id, and load a native library.
 */
public class AppEnv {
    public static int getStatus() {
        return SdkManager.getSharedInstance().getLogLevel();
    }

    public static Context getContext() {
        return SdkManager.getSharedInstance().getContext();
    }

    public static String getData(String key) {
        return EncryptedAssetLoader.readConfigText(SdkManager.getSharedInstance().getContext(), key);
    }

    public static String getPid() {
        return DeviceInfo.getSystemDeviceId();
    }

    public static void init(String soName) {
        // The name is given without the lib prefix or .so suffix; an UnsatisfiedLinkError is
        // thrown if it cannot be found.
        System.loadLibrary(soName);
    }
}
