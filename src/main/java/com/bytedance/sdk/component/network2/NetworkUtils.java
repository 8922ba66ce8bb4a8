/*
 * Sorts the device's active connection into an integer code and maps that code to a decoded label.
 * getNetworkType2 returns 0 when no active network is available, 4 for Wi-Fi, 2, 3 or 5 for mobile
 * radio technologies, and 1 for everything else, including any error. getNetworkTypeName depends
 * on that code. isNetworkAvailable is a separate check that scans all networks instead of only the
 * active one.
 */
package com.bytedance.sdk.component.network2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.Logger2;

import app.crypto.Base64Decryptor;

public class NetworkUtils {

    /**
     * 获取当前网络类型的字符串描述。
     */
    public static String getNetworkTypeName(Context context) {
        int netType = getNetworkType2(context);
        String stringValue;
        // Codes 2 to 5 each get their own label. Codes 0, 1 and any other value share the default
        // label.
        switch (netType) {
            case 2:
                stringValue = StringDecoder.decryptString(new byte[]{}, 225);
                break;
            case 3:
                stringValue = StringDecoder.decryptString(new byte[]{}, 48);
                break;
            case 4:
                stringValue = StringDecoder.decryptString(new byte[]{}, 10);
                break;
            case 5:
                stringValue = StringDecoder.decryptString(new byte[]{}, 209);
                break;
            default:
                stringValue = Base64Decryptor.decodeString(new byte[]{}, 92);
                break;
        }
        return stringValue;
    }

    /**
     * 获取设备的当前网络类型：0 表示无可用网络，4 表示 WiFi，2/3/5 按移动网络制式区分，其余为 1。
     */
    public static int getNetworkType2(Context context) {
        try {
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) context.getSystemService(StringDecoder.decryptString(new byte[]{}, 149));
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

            if (activeNetwork != null && activeNetwork.isAvailable()) {
                int type = activeNetwork.getType();
                if (type == ConnectivityManager.TYPE_MOBILE) {
                    // Literal codes are grouped with the named constants: 16 with the code-2
                    // group, 14, 15 and 17 with code 3, and 18 and 19 with code 5.
                    int Type = ((TelephonyManager) context.getSystemService(StringDecoder.decryptString(new byte[]{}, 122))).getNetworkType();
                    switch (Type) {
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                        case TelephonyManager.NETWORK_TYPE_IDEN:
                        case 16:
                            return 2;

                        case TelephonyManager.NETWORK_TYPE_UMTS:
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        case 14:
                        case 15:
                        case 17:
                            return 3;

                        case TelephonyManager.NETWORK_TYPE_LTE:
                        case 18:
                        case 19:
                            return 5;

                        default:
                            // A radio type not listed above falls back to the subtype name,
                            // compared case-insensitively against three decoded names. A match
                            // gives 3. Otherwise the flow breaks out of the switch and returns 1.
                            String subtypeName = activeNetwork.getSubtypeName();
                            if (!TextUtils.isEmpty(subtypeName)) {
                                if (subtypeName.equalsIgnoreCase(StringDecoder.decryptString(new byte[]{}, 236))
                                        || subtypeName.equalsIgnoreCase(StringDecoder.decryptString(new byte[]{}, 77))
                                        || subtypeName.equalsIgnoreCase(StringDecoder.decryptString(new byte[]{}, 251))) {
                                    return 3;
                                }
                            }
                            break;
                    }

                    return 1;
                } else if (type == ConnectivityManager.TYPE_WIFI) return 4;
                return 1;
            }
            return 0;
        } catch (Throwable e) {
            // Any throwable reports 1, the same code as an unknown connection, not 0.
            return 1;
        }
    }

    /**
     * 当前是否有可用网络（已连接或连接中）。
     */
    public static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager manager =
                    (ConnectivityManager) context.getSystemService(StringDecoder.decryptString(new byte[]{}, 169));

            if (manager == null) {
                return false;
            }

            // Returns true at the first network in CONNECTED or CONNECTING state. A null array, a
            // null manager or a thrown error all end in false.
            NetworkInfo[] info = manager.getAllNetworkInfo();

            if (info != null) {
                for (NetworkInfo anInfo : info) {
                    if (anInfo.getState() == NetworkInfo.State.CONNECTED
                            || anInfo.getState() == NetworkInfo.State.CONNECTING) {
                        return true;
                    }
                }
            }
        } catch (Throwable e) {
            Logger2.error(StringDecoder.decryptString(new byte[]{}, 224), e.toString());
        }

        return false;
    }

}
