/*
 * Reads the installed app's version code and name from PackageManager, caches them in static
 * fields, and compares them with copies kept in Prefs to detect a version change. getVersionCode
 * fills both fields, so isVersionChanged and saveVersion call it before reading versionName.
 */
package app.version;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import app.bitmap.Prefs;
import app.crypto.DecryptConstants;
import com.strings.codec.runtime.StringDecoder;

public class AppVersion {
    private static final String TAG = DecryptConstants.decryptString(new byte[]{}, 85);
    private static String versionName = "";
    /**
     * -1 means not yet read or lookup failed; any other value makes later calls return the cached
     * code at once.
     */
    private static long versionCode = -1;

    public static long getVersionCode(Context context) {
        if (versionCode != -1) {
            return versionCode;
        }
        PackageManager packMgr = context.getPackageManager();
        try {
            PackageInfo pi = packMgr.getPackageInfo(context.getPackageName(), 0);
            // API 28 added the long version code; older releases only expose the int field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                versionCode = pi.getLongVersionCode();
            } else {
                versionCode = pi.versionCode;
            }
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException ex) {
            ex.printStackTrace();
            // Reset to -1 so the next call retries the lookup instead of caching a failure.
            versionCode = -1;
        }
        return versionCode;
    }


    // True unless the stored version code and name match the installed ones.
    public static boolean isVersionChanged(Context ctx) {
        // A missing stored entry means no saved version, so it counts as changed.
        if (!Prefs.contains(DecryptConstants.decryptString(new byte[]{}, 66), "")) {
            return true;
        }
        if (!Prefs.contains(DecryptConstants.decryptString(new byte[]{}, 1), "")) {
            return true;
        }
        long currentCode = getVersionCode(ctx);
        return currentCode != Prefs.getLong(StringDecoder.decode(new byte[]{}, 53), "", -1) || !versionName.equals(Prefs.getString(DecryptConstants.decryptString(new byte[]{}, 1), "", ""));
    }

    public static void saveVersion(Context ctx) {
        long currentCode = getVersionCode(ctx);
        Prefs.putLong4(DecryptConstants.decryptString(new byte[]{}, 127), "", currentCode);
        Prefs.putString4(DecryptConstants.decryptString(new byte[]{}, 1), "", versionName);
    }
}
