/*
 * Static helpers that measure the default display and its system bars so floating windows can be
 * placed and clamped. Full sizes come from the display's real size or metrics. Bar heights come
 * from dimension resources found by identifier, and are 0 when the resource is absent.
 * getNavigationBarHeight counts the bar only when hasNavigationBarInstalled agrees; that check
 * applies vendor rules from RomUtils and settings reads before comparing real and app-visible
 * metrics. Width loses the bar height outside portrait, and available height loses it on displays
 * taller than wide.
 */
package app.floatwindow.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.strings.codec.runtime.StringDecoder;

import app.crypto.Base64Decryptor;

public class DisplayUtils {
    public static boolean isSecureFlagSet(Context cxt) {
        int level = 0;
        ContentResolver resolver = cxt.getContentResolver();
        // The default of 0 means a missing key reads as not set, and any nonzero value counts as
        // set.
        level = Settings.Secure.getInt(resolver, StringDecoder.decryptString(new byte[]{}, 223), level);
        return level != 0;
    }

    public static int getScreenHeight(Context cxt) {
        Point realDisplaySize = getRealDisplaySize(cxt);
        int result = realDisplaySize.y;
        return result;
    }

    public static int getViewStatusBarHeight(View anchor) {
        Context applictionContext = anchor.getContext().getApplicationContext();
        return getStatusBarHeight(applictionContext);
    }

    public static int getAvailableHeight(Context cxt) {
        Point realDisplaySize = getRealDisplaySize(cxt);
        int displayWidth = realDisplaySize.x;
        int displayHeight = realDisplaySize.y;
        // On a display wider than tall the navigation bar is not subtracted. For example, a
        // 2340x1080 display returns 1080, while 1080x2340 with a 130 px bar returns 2210.
        if (displayWidth > displayHeight) {
            return displayHeight;
        }
        int bottomHeight = getNavigationBarHeight(cxt);
        return displayHeight - bottomHeight;
    }

    public static Point getRealDisplaySize(Context cxt) {
        WindowManager window = (WindowManager) cxt.getSystemService(StringDecoder.decryptString(new byte[]{}, 104));
        Display d = window.getDefaultDisplay();
        Point size = new Point();
        // getRealSize includes areas taken by system decorations, so this is the full physical
        // size in pixels.
        d.getRealSize(size);
        return size;
    }

    public static int getNavigationBarHeightRes(Context context) {
        Resources res = context.getResources();
        int x = res.getIdentifier(StringDecoder.decryptString(new byte[]{}, 31), StringDecoder.decryptString(new byte[]{}, 196), Base64Decryptor.decodeString(new byte[]{}, 119));
        int result = 0;
        // getIdentifier returns 0 when no such resource exists, which leaves the height at 0.
        if(x > 0)
        {
            result = res.getDimensionPixelSize(x);
        }
        return result;
    }

    private static boolean hasGlobalFlagA(Context cxt) {
        int result = 0;
        ContentResolver resolver = cxt.getContentResolver();
        // Defaults to 0, so the flag is false when the key is missing. hasNavigationBarInstalled
        // consults it only on isVendorC devices.
        result = Settings.Global.getInt(resolver, Base64Decryptor.decodeString(new byte[]{}, 214), result);
        return result != 0;
    }

    public static boolean hasNavigationBar(Context cxt) {
        WindowManager window = (WindowManager) cxt.getSystemService(Base64Decryptor.decodeString(new byte[]{}, 133));
        Display d = window.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        d.getRealMetrics(displayMetrics);
        int realHeight = displayMetrics.heightPixels;
        int realWidth = displayMetrics.widthPixels;
        DisplayMetrics displayMetrics2 = new DisplayMetrics();
        d.getMetrics(displayMetrics2);
        int displayHeight = displayMetrics2.heightPixels;
        int displayWidth = displayMetrics2.widthPixels;
        // getMetrics leaves out the decoration areas that getRealMetrics includes. If the usable
        // height plus the bar resource exceeds the real height, the bar cannot fit in the gap. For
        // example, real 2340, usable 2210 and bar 130 give 2340, which is not greater, so the
        // check continues.
        int ratio = getNavigationBarHeightRes(cxt) + displayHeight;
        if(ratio > realHeight)
        {
            return false;
        }
        // A shortfall in either dimension means something is taking screen space. In the example
        // above, 2340 - 2210 = 130 > 0, so this returns true.
        return (realWidth - displayWidth > 0) || (realHeight - displayHeight > 0);
    }

    public static int getScreenWidth(Context cxt) {
        WindowManager wm = (WindowManager) cxt.getSystemService(StringDecoder.decryptString(new byte[]{}, 90));
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getRealMetrics(dm);
        // Outside portrait the navigation bar height is subtracted from the real width, for
        // example 2340 - 130 = 2210.
        int w = cxt.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? dm.widthPixels : (dm.widthPixels - getNavigationBarHeight(cxt));
        return w;
    }

    private static boolean hasGlobalFlagB(Context cxt) {
        int navDisable = 0;
        ContentResolver resolver = cxt.getContentResolver();
        // Works like hasGlobalFlagA with a different global key. It is consulted only when
        // RomUtils.hasNonEmptyProperty is true.
        navDisable = Settings.Global.getInt(resolver, StringDecoder.decryptString(new byte[]{}, 221), navDisable);
        return navDisable != 0;
    }

    public static int getNavigationBarHeight(Context context) {
        // Callers subtract this result from screen sizes, so it must be 0 whenever the bar is
        // judged absent.
        boolean bHasBar = hasNavigationBarInstalled(context);
        if(bHasBar)
        {
            return getNavigationBarHeightRes(context);
        }
        return 0;
    }

    public static int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        int x = res.getIdentifier(StringDecoder.decryptString(new byte[]{}, 45), StringDecoder.decryptString(new byte[]{}, 190), StringDecoder.decryptString(new byte[]{}, 138));
        int result = 0;
        // This uses the same resource lookup as the navigation bar height, and gives 0 when the
        // resource is missing.
        if(x > 0)
        {
            result = res.getDimensionPixelSize(x);
        }
        return result;
    }

    // Vendor-specific settings can report the navigation bar as hidden; otherwise compare display metrics.
    public static boolean hasNavigationBarInstalled(Context cxt) {
        int navDimen = getNavigationBarHeightRes(cxt);
        // A missing dimension resource returns false before any settings read or external command
        // runs.
        if(navDimen == 0)
            return false;
        if(RomUtils.isVendorC() && hasGlobalFlagA(cxt))
            return false;
        // hasNonEmptyProperty starts a process, so it runs only when the earlier checks did not
        // already return.
        if(RomUtils.hasNonEmptyProperty() && hasGlobalFlagB(cxt))
            return false;
        if(RomUtils.isSpecialVendorOne() && isSecureFlagSet(cxt))
            return false;
        // The metrics comparison decides only when no vendor rule has reported the bar as hidden.
        return hasNavigationBar(cxt);
    }
}
