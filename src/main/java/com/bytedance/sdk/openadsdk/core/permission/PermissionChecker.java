/*
 * Decides whether the app may use a permission by asking the system app-op service, not the
 * install-time grant table. hasPermission passes the name to checkAppOp, which maps it to an
 * app-op name, queries AppOpsManager for the calling uid and this package, and reports true only
 * for MODE_ALLOWED. A package-manager grant check sits alongside it.
 */
package com.bytedance.sdk.openadsdk.core.permission;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Binder;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.Logger2;

import guard.strings.cipher.core.impl.StringCipher;

/**
 * 判断app是否具有指定权限
 */
public final class PermissionChecker {
    private static final String TAG = "";

    /**
     * Private so the class stays a holder of static helpers and is never instantiated.
     */
    private PermissionChecker() {

    }

    /**
     * 判断权限是否已授予
     * @param context 获取权限的上下文
     * @param permission 权限名称
     */
    private static boolean isGranted(Context context, String permission) {
        int status = context.getPackageManager().checkPermission(permission, context.getPackageName());
        return (status == PackageManager.PERMISSION_GRANTED);
    }
    
    private static boolean checkAppOp(Context context, String permission) {
        Logger2.d(TAG, StringCipher.decrypt(new byte[]{}, 88) + permission);
        // Starts true, so if any step below throws, the method still reports allowed.
        boolean result = true;

        try {
            String permissionToOp;
            // Three specific permission names get fixed op names. For any other name, the first
            // match of a pattern is replaced and the result is lower-cased to form the op name.
            if (permission.equals(StringDecoder.decode(new byte[]{}, 231))) {
                permissionToOp = StringDecoder.decode(new byte[]{}, 50);
            } else if (permission.equals(StringCipher.decrypt(new byte[]{}, 115))) {
                permissionToOp = StringDecoder.decode(new byte[]{}, 156);
            } else if (permission.equals(StringCipher.decrypt(new byte[]{}, 33))) {
                permissionToOp = StringCipher.decrypt(new byte[]{}, 151);
            } else {
                permissionToOp = permission.replaceFirst(StringCipher.decrypt(new byte[]{}, 154), StringCipher.decrypt(new byte[]{}, 162))
                        .toLowerCase();
            }
            // The uid comes from Binder.getCallingUid, which is this process's own uid when no
            // incoming binder call is being handled.
            final int mode = ((AppOpsManager) context.getSystemService(
                    StringDecoder.decode(new byte[]{}, 238)))
                    .checkOp(permissionToOp, Binder.getCallingUid(), context.getPackageName());
            Logger2.d(TAG, StringDecoder.decode(new byte[]{}, 56) + mode
                    + StringDecoder.decode(new byte[]{}, 76) + permissionToOp);
            // Only MODE_ALLOWED counts; ignored, errored and default modes all give false.
            if (mode == AppOpsManager.MODE_ALLOWED) {
                result = true;
            } else {
                result = false;
                Logger2.d(TAG, StringCipher.decrypt(new byte[]{}, 22) + permissionToOp);
            }
        }
        catch (Exception e)
        {
            Logger2.d(TAG, StringCipher.decrypt(new byte[]{}, 42) + e);
        }
        return result;
    }

    /**
     * 判断当前App是否有对应权限
     * @param context Application Context
     * @param permission Permission
     * @return TRUE if has Granted
     */
    public static boolean hasPermission(Context context, String permission) {

            // The answer depends only on the app-op mode for the mapped op name.
            return checkAppOp(context, permission);

    }

}
