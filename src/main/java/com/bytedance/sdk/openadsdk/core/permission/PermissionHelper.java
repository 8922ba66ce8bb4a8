/*
 * Thin wrappers that forward a runtime-permission request to an Activity and read this process's
 * own permission state, with a null guard.
 */
package com.bytedance.sdk.openadsdk.core.permission;

import android.app.Activity;
import android.content.Context;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.Logger2;

public class PermissionHelper {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode){
        activity.requestPermissions(permissions,requestCode);
    }

    public static int checkPermission(Context context, String permission) {
        if (permission == null) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 167));
        }
        try {
            // Returns PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1). A throw is logged and also
            // reported as -1, the same value as a denial.
            return context.checkPermission(permission,
                    android.os.Process.myPid(), android.os.Process.myUid());
        } catch (Throwable e) {
            Logger2.e(e);
        }
        return -1;
    }
}
