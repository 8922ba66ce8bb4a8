/*
 * Implements TelephonyChecker by reporting whether the data connection is in a roaming state. Only
 * on Android Q or later, and only when a runtime permission is granted, does it pick the
 * ServiceState of the default data subscription (or the TelephonyManager's own state when there is
 * none) and read an integer from it by reflection. A null context, an older OS, a missing
 * permission or any exception all give false.
 */
package com.bytedance.sdk.openadsdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.ServiceState;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.TelephonyChecker;

import java.lang.reflect.Method;

import app.crypto.Base64Decryptor;

public class DataRoamingChecker implements TelephonyChecker {
    @Override
    public boolean check(Context ctx, TelephonyManager tm) {
        return isRoaming(ctx, tm);
    }

    /**
     * Exceptions from the telephony and reflection calls are swallowed, so a null tm or a failed
     * lookup also ends in false.
     */
    private static boolean isRoaming(Context ctx, TelephonyManager tm) {
        if (ctx == null) return false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (ctx.checkSelfPermission(Base64Decryptor.decodeString(new byte[]{}, 141)) == PackageManager.PERMISSION_GRANTED) {
                try {
                    int subscriptionId = getDefaultSubscriptionId();
                    ServiceState serviceState;
                    // INVALID_SUBSCRIPTION_ID means no default data subscription exists, so the
                    // manager's default ServiceState is used instead of the per-subscription
                    // lookup.
                    if (subscriptionId == SubscriptionManager.INVALID_SUBSCRIPTION_ID) {
                        serviceState = tm.getServiceState();
                    } else {
                        // The per-subscription getter is looked up reflectively with an int
                        // parameter, and setAccessible allows it to be invoked even if it is not
                        // public.
                        Method method = TelephonyManager.class.getDeclaredMethod(StringDecoder.decryptString(new byte[]{}, 153), int.class);
                        method.setAccessible(true);
                        serviceState = (ServiceState) method.invoke(tm, subscriptionId);
                    }
                    return isRoamingState(serviceState);
                } catch (Exception ignored) {
                }
            }
        }
        return false;
    }

    private static int getDefaultSubscriptionId() {
        return SubscriptionManager.getDefaultDataSubscriptionId();
    }

    /**
     * Calls a no-argument method on the ServiceState and counts only the values 2 and 3 as
     * roaming; a null state, a non-Integer result or any reflection failure gives false.
     */
    private static boolean isRoamingState(ServiceState serviceState) {
        try {
            Method method = serviceState.getClass().getMethod(Base64Decryptor.decodeString(new byte[]{}, 16));
            if (method != null) {
                method.setAccessible(true);
                int state = (Integer) method.invoke(serviceState);
                return state == 3 || state == 2;
            }
        } catch (Exception ignored) {
        }
        return false;
    }
}
