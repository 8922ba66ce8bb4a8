/*
 * Verifies that the host app has declared the permissions, activities and download service that
 * the ad code depends on. checkAdComponents loads each component class by the name
 * CustomPkgConstants returns and passes it to the helpers. Each helper builds an explicit Intent
 * for each class and asks the PackageManager to resolve it. A helper logs the first missing item
 * and returns false, and it turns any Throwable into a logged false, so callers only ever see a
 * boolean.
 */
package com.qq.e.comm;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.strings.codec.runtime.StringDecoder;
import com.qq.e.comm.constants.CustomPkgConstants;
import com.qq.e.comm.util.GDTLogger;

import obfuscator.strings.codec.second.decoder.SecondStringDecoder;

public class AdComponentChecker {
    public static boolean checkAdComponents(Context context) {
        try {
            // The && chain stops at the first failed check, so later Class.forName calls run only
            // after the earlier checks pass; a class that cannot be loaded throws and ends in the
            // catch below.
            if (arePermissionsGranted(context) && areActivitiesRegistered(context, Class.forName(CustomPkgConstants.getADActivityName()))
                    && areActivitiesRegistered(context, Class.forName(CustomPkgConstants.getPortraitADActivityName()))
                    && areActivitiesRegistered(context, Class.forName(CustomPkgConstants.getLandscapeADActivityName()))

                    && areServicesRegistered(context, Class.forName(CustomPkgConstants.getDownLoadServiceName()))) {
                return true;
            }
        } catch (Throwable tr) {
            GDTLogger.e(SecondStringDecoder.decode(new byte[]{}, 145), tr);
        }
        return false;
    }


    /**
     * Returns true for an empty argument list, because the loop then never runs.
     */
    public static boolean areActivitiesRegistered(Context context, Class<?>... activityClasses) {
        try {
            for (int i = 0; i < activityClasses.length; i++) {
                Intent intent = new Intent();
                intent.setClass(context, activityClasses[i]);
                // A null result means no declared activity matches this explicit component, so the
                // class counts as unregistered.
                if (context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) == null) {
                    GDTLogger.e(String.format(StringDecoder.decryptString(new byte[]{}, 78), activityClasses[i].getName()));
                    return false;
                }
            }
        } catch (Throwable tr) {
            GDTLogger.e(SecondStringDecoder.decode(new byte[]{}, 113), tr);
            return false;
        }
        return true;
    }

    public static boolean arePermissionsGranted(Context context) {
        String[] permissions = {};
        try {
            for (int i = 0; i < 2; i++) {
                String permission = permissions[i];
                // Stops at the first permission reported as PERMISSION_DENIED and logs its name.
                if (context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_DENIED) {
                    GDTLogger.e(String.format(SecondStringDecoder.decode(new byte[]{}, 107), permission));
                    return false;
                }
            }
        } catch (Throwable tr) {
            GDTLogger.e(StringDecoder.decryptString(new byte[]{}, 213), tr);
            return false;
        }
        return true;
    }

    public static boolean areServicesRegistered(Context context, Class<?>... serviceClasses) {
        try {
            for (Class<?> serviceClass : serviceClasses) {
                Intent intent = new Intent();
                intent.setClass(context, serviceClass);
                // Same test as for activities, but resolveService looks only at declared services.
                if (context.getPackageManager().resolveService(intent, PackageManager.MATCH_DEFAULT_ONLY) == null) {
                    GDTLogger.e(String.format(SecondStringDecoder.decode(new byte[]{}, 9), serviceClass.getName()));
                    return false;
                }
            }
        } catch (Throwable tr) {
            GDTLogger.e(StringDecoder.decryptString(new byte[]{}, 31), tr);
            return false;
        }
        return true;
    }
}
