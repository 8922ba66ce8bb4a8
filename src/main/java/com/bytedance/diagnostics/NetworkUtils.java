/*
 * Classifies the device's active network connection and turns it into a text label.
 * getNetworkType3 queries the connectivity service and, for mobile links, the telephony service to
 * pick a NetworkType2 value, and getNetworkTypeName passes that value to networkTypeToName.
 * isNetworkAvailable repeats only the first availability check. Each method catches its own
 * exceptions and returns a default instead of throwing.
 */
package com.bytedance.diagnostics;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.strings.codec.runtime.StringDecoder;

import app.crypto.Base64Decryptor;

import com.bytedance.upload.RuntimeFlags.NetworkType2;

public final class NetworkUtils {

    /**
     * Returns NONE when there is no service or no available active network, and WIFI for
     * connection type 1. Type 0 gets a mobile class picked from the telephony subtype, while any
     * other type, and any exception, gives MOBILE.
     */
    private static NetworkType2 getNetworkType3(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decryptString(new byte[]{}, 241));
            if (connectivityManager == null) {
                return NetworkType2.NONE;
            }
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo == null || !activeNetworkInfo.isAvailable()) {
                return NetworkType2.NONE;
            }
            int type = activeNetworkInfo.getType();
            if (1 == type) {
                return NetworkType2.WIFI;
            }
            if (type == 0) {
                // Mobile connection: classify by telephony network subtype.
                switch (((TelephonyManager) context.getSystemService(StringDecoder.decryptString(new byte[]{}, 167))).getNetworkType()) {
                    // These telephony subtype codes are all reported as MOBILE_3G, and only code
                    // 13 counts as MOBILE_4G. Every code not listed falls to plain MOBILE.
                    case 3:
                    case 5:
                    case 6:
                    case 8:
                    case 9:
                    case 10:
                    case 12:
                    case 14:
                    case 15:
                        return NetworkType2.MOBILE_3G;
                    case 13:
                        return NetworkType2.MOBILE_4G;
                    default:
                        return NetworkType2.MOBILE;
                }
            }
            return NetworkType2.MOBILE;
        } catch (Throwable ignored) {
            // This also covers a null telephony service, whose dereference above throws, so such a
            // device is reported as MOBILE and not NONE.
            return NetworkType2.MOBILE;
        }
    }

    /**
     * Unlike getNetworkType3, an exception here yields false, the same result as having no
     * network.
     */
    public static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Base64Decryptor.decodeString(new byte[]{}, 62));
            if (connectivityManager == null) {
                return false;
            }
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            return activeNetworkInfo != null && activeNetworkInfo.isAvailable();
        } catch (Exception e) {
            return false;
        }
    }

    public static String getNetworkTypeName(Context context) {
        return networkTypeToName(getNetworkType3(context));
    }

    /**
     * Maps each NetworkType2 value to a fixed label. A null argument makes the switch throw, which
     * the catch turns into an empty string, the same result as any value not listed.
     */
    public static String networkTypeToName(NetworkType2 networkType) {
        String str = "";
        try {
            switch (networkType) {
                case NONE:
                    str = Base64Decryptor.decodeString(new byte[]{}, 178);
                    return str;
                case WIFI:
                    str = Base64Decryptor.decodeString(new byte[]{}, 59);
                    return str;
                case MOBILE_3G:
                    str = StringDecoder.decryptString(new byte[]{}, 50);
                    return str;
                case MOBILE_4G:
                    str = StringDecoder.decryptString(new byte[]{}, 185);
                    return str;
                case MOBILE:
                    str = Base64Decryptor.decodeString(new byte[]{}, 51);
                    return str;
                default:
                    return str;
            }
        } catch (Exception ignored) {
            return str;
        }
    }
}
