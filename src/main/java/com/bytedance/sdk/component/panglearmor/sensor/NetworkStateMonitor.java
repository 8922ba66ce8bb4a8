/*
 * Classifies the device's current connection from ConnectivityManager, reports SIM state from
 * TelephonyManager, and turns per-hour counts held in RecordStore into fixed-length arrays indexed
 * by hours back from a reference hour. The constructor fetches both system services once from the
 * app context and sizes the window from SensorConfig's window length in whole hours. The two stats
 * methods read a RecordStore list and differ only in the reference hour: the wall clock or the
 * newest record. refreshNetworkType caches the latest classification in a volatile field.
 */
package com.bytedance.sdk.component.panglearmor.sensor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.panglearmor.AppContextProvider;

import java.lang.reflect.Method;
import java.util.LinkedList;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public class NetworkStateMonitor {

    /**
     * Stays null when no context is available, in which case getNetworkType falls through to 0.
     */
    private ConnectivityManager connectivityManager = null;
    /**
     * Holds -1 until refreshNetworkType runs for the first time.
     */
    private volatile int networkType = -1;
    private TelephonyManager telephonyManager = null;
    private static volatile NetworkStateMonitor instance = null;
    /**
     * Kept in 1..168 by setWindowHours and used as the length of both stats arrays.
     */
    private volatile int windowHours;

    public NetworkStateMonitor() {
        Context context = AppContextProvider.getContext();
        if (context != null) {
            connectivityManager = ((ConnectivityManager) context.getSystemService((Base64Decryptor.decodeString(new byte[]{}, 65))));
            telephonyManager = ((TelephonyManager) context.getSystemService((StringDecoder.decryptString(new byte[]{}, 242))));
        }
        // Converts milliseconds to whole hours, truncating: 18,000,000 ms gives 5, and anything
        // under one hour gives 0, which setWindowHours raises to 1.
        setWindowHours((int)(SensorConfig.getInstance().getWindowMillis() / 1000 / 60 / 60));
    }

    public static NetworkStateMonitor getInstance() {
        // Double-checked locking; the volatile field makes a fully constructed instance visible to
        // other threads.
        if (instance == null) {
            synchronized (NetworkStateMonitor.class) {
                if (instance == null) {
                    instance = new NetworkStateMonitor();
                }
            }
        }
        return instance;
    }

    // 返回值：3 = WiFi且移动数据开启，1 = WiFi，2 = 蜂窝网络，0 = 其他/无网络
    private int getNetworkType() {
        // Needs available active network info and non-null capabilities before classifying; any
        // exception thrown along the way also yields 0.
        try {
            NetworkInfo networkInfo = null;
            if (connectivityManager != null) {
                networkInfo = connectivityManager.getActiveNetworkInfo();
            }

            if (networkInfo != null && networkInfo.isAvailable()) {
                Network net = connectivityManager.getActiveNetwork();
                if (net != null) {
                    NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(net);
                    if (capabilities != null) {
                        final boolean isCellular = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
                        final boolean isWifi = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);

                        // isMobileDataOn runs first because of operand order, so the reflective
                        // call happens even off WiFi; WiFi is tested before cellular, so a network
                        // with both transports reports WiFi.
                        if (NetworkStateMonitor.isMobileDataOn(connectivityManager) && isWifi) {
                            return 3;
                        } else if (isWifi) {
                            return 1;
                        } else if (isCellular) {
                            return 2;
                        }
                    }
                }
            }
        } catch (Exception e) {
        }

        return 0;
    }

    public int getSimState() {
        // Returns the platform SIM state constant, or -1 when no TelephonyManager was obtained.
        if (telephonyManager != null) {
            return telephonyManager.getSimState();
        }
        return -1;
    }

    /**
     * 以当前小时为基准的每小时记录计数统计
     */
    @NonNull
    public int[] getCurrentHourStats() {
        // Zero-filled, so hours with no record read as 0; index 0 is the reference hour and the
        // last index the oldest.
        final int[] stats = new int[windowHours];

        final LinkedList<JSONObject> list = RecordStore.getInstance().getRecords((Base64Decryptor.decodeString(new byte[]{}, 163)));
        if (list != null && list.size() > 0) {
            int currentHour = (int)(System.currentTimeMillis() / 1000 / 60 / 60);
            for (JSONObject item : list) {
                // A missing timestamp reads as 0, and epoch hour 0 lies far outside any window of
                // at most 168 hours, so that record is skipped.
                final long timestamp = item.optLong((StringDecoder.decryptString(new byte[]{}, 131)), 0L);
                final int count = item.optInt((Base64Decryptor.decodeString(new byte[]{}, 114)), 0);

                // Example: current hour 480000 and a record in hour 479998 give diffHour 2, so
                // stats[2]; future records give a negative difference and are dropped, and a later
                // record in the same hour overwrites an earlier one.
                int diffHour = currentHour - (int)(timestamp / 1000 / 60 / 60);
                if (diffHour >= 0 && diffHour < windowHours) {
                    stats[diffHour] = count;
                }
            }
        }
        return stats;
    }

    /**
     * Also returns the value so callers need not read the field.
     */
    public int refreshNetworkType() {
        networkType = getNetworkType();
        return networkType;
    }

    /**
     * 以最后一条记录所在小时为基准的每小时记录计数统计
     */
    @NonNull
    public int[] getLastRecordStats() {
        final int[] stats = new int[windowHours];

        final LinkedList<JSONObject> list = RecordStore.getInstance().getRecords((StringDecoder.decryptString(new byte[]{}, 201)));
        if (list != null && list.size() > 0) {
            // The last element is taken as the newest, so it maps to index 0 and older records map
            // to higher indexes.
            final long timestamp = list.getLast().optLong((Base64Decryptor.decodeString(new byte[]{}, 189)), 0L);
            final int currentHour = (int)(timestamp / 1000 / 60 / 60);

            for (JSONObject item : list) {
                final long itemTimestamp = item.optLong((Base64Decryptor.decodeString(new byte[]{}, 116)), 0L);
                final int count = item.optInt((StringDecoder.decryptString(new byte[]{}, 238)), 0);

                int diffHour = currentHour - (int)(itemTimestamp / 1000 / 60 / 60);
                if (diffHour >= 0 && diffHour < windowHours) {
                    stats[diffHour] = count;
                }
            }
        }
        return stats;
    }

    /**
     * Reflectively calls a no-argument declared method on ConnectivityManager whose name is built
     * at runtime; a missing method, denied access or a non-boolean result all end in false.
     */
    private static boolean isMobileDataOn(final ConnectivityManager cm) {
        try {
            final Method method = ConnectivityManager.class.getDeclaredMethod((Base64Decryptor.decodeString(new byte[]{}, 62)));
            method.setAccessible(true);
            return (boolean)method.invoke(cm);
        } catch (Exception e) {
        }
        return false;
    }

    public void setWindowHours(int windowHours) {
        // Examples: 0 or -3 become 1, 200 becomes 168, and 24 is kept as is.
        if (windowHours <= 0) {
            this.windowHours = 1;
        } else if (windowHours > 168) {
            this.windowHours = 168;
        } else {
            this.windowHours = windowHours;
        }
    }

}
