/*
 * Static helpers that convert screen measures between pixels and density-independent units. pxToDp
 * and getScreenWidth divide by the display density and treat a non-positive density as 1.
 * getScreenHeight reads the real display height in pixels and runs a chain of device checks to
 * decide whether to take off the getStatusBarHeight value. It then converts the result with
 * pxToDp. isFeatureEnabled is the last link of that chain.
 */
package ad.express.loader;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.WindowInsets;
import android.view.WindowManager;

import app.bitmap.AppLog2;
import app.crypto.Base64Decryptor;
import com.strings.codec.runtime.StringDecoder;
import com.cynoria.headline.HeadlineAdAdapter;

import java.lang.reflect.InvocationTargetException;

public class ScreenUtils2 {

    /**
     * Adding 0.5 before the int cast rounds to nearest: with density 2.75, 1000 px gives 363.6 +
     * 0.5 = 364.1, so 364.
     */
    public static int pxToDp(Context context, float pxValue) {
        float density = context.getResources().getDisplayMetrics().density;
        float divisor = density;
        if (density <= 0.0F) {
            divisor = 1.0F;
        }

        return (int)(pxValue / divisor + 0.5F);
    }

    public static float getStatusBarHeight(Context context) {
        // Looks up a dimension resource by name through getIdentifier on the application resources
        // and returns its pixel size. An identifier of 0 means the resource was not found and
        // gives 0.
        int identifier = context.getApplicationContext().getResources().getIdentifier(Base64Decryptor.decodeString(new byte[] {}, 150), StringDecoder.decryptString(new byte[] {}, 102), StringDecoder.decryptString(new byte[] {}, 191));
        return identifier > 0 ? (float)context.getApplicationContext().getResources().getDimensionPixelSize(identifier) : 0.0F;
    }

    public static float getScreenWidth(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        float width = (float)context.getResources().getDisplayMetrics().widthPixels;
        AppLog2.logDebug2(HeadlineAdAdapter.TAG, StringDecoder.decryptString(new byte[] {}, 128) + density + Base64Decryptor.decodeString(new byte[] {}, 36) + width);
        float divisor = density;
        if (density <= 0.0F) {
            divisor = 1.0F;
        }

        // The 0.5 is added but the result stays a float: density 3.0 and 1080 px give 360.5.
        return width / divisor + 0.5F;
    }

    public static float getScreenHeight(Activity activity) {
        // A null activity returns 0 at once. A failure while setting the window flags is only
        // printed, and the measurement still goes on.
        if (activity != null) {
            try {
                // Immersive layout with the navigation bar hidden and translucent.
                activity.getWindow().getDecorView().setSystemUiVisibility(3842);
                activity.getWindow().addFlags(134217728);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            return 0.0F;
        }

        Display display = ((WindowManager)activity.getSystemService(Base64Decryptor.decodeString(new byte[] {}, 216))).getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics reports the full physical height, including areas covered by system bars.
        display.getRealMetrics(metrics);
        int heightPixels = metrics.heightPixels;
        boolean hasCutout = false;
        // Display cutouts exist from API 28. On older versions, or when no root insets are
        // attached yet, hasCutout stays false and the checks below decide.
        if (Build.VERSION.SDK_INT >= 28) {
            try {
                WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
                DisplayCutout cutout = null;
                if (insets != null) {
                    cutout = insets.getDisplayCutout();
                }

                if (cutout != null) {
                    hasCutout = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Set to true by the first check that succeeds: a cutout, a property value of 1, the
        // reflected flag, the system feature, or isFeatureEnabled. When all of them fail, the full
        // pixel height is kept.
        boolean subtractStatusBar = false;
        if (!hasCutout) {
            String propertyKey = StringDecoder.decryptString(new byte[] {}, 28);

            // The class is probed with Class.forName first, so the reflective call is tried only
            // when it exists.
            boolean classPresent = false;
            try {
                Class.forName(Base64Decryptor.decodeString(new byte[] {}, 240));
                classPresent = true;
            } catch (Exception e) {
            }

            int propertyValue = 0;
            if (classPresent) {
                try {
                    Class reflectedClass = activity.getClassLoader().loadClass(Base64Decryptor.decodeString(new byte[] {}, 249));
                    // Calls a reflected method with a String key and an int default of 0. Every
                    // listed failure is printed and leaves propertyValue at 0, which falls through
                    // to the next check.
                    propertyValue = (Integer)reflectedClass.getMethod(StringDecoder.decryptString(new byte[] {}, 225), String.class, Integer.TYPE).invoke(reflectedClass, new String(propertyKey), new Integer(0));
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            }

            if (propertyValue != 1) {
                // Any reflection failure counts as the flag not being set.
                boolean flagSet = false;
                Class flagClass = null;
                try {
                    flagClass = activity.getClassLoader().loadClass(Base64Decryptor.decodeString(new byte[] {}, 77));
                } catch (Throwable th) {
                }

                if (flagClass != null) {
                    String flagMethod = StringDecoder.decryptString(new byte[] {}, 238);
                    try {
                        flagSet = (Boolean)flagClass.getMethod(flagMethod).invoke(flagClass);
                    } catch (Throwable th) {
                    }
                }

                if (!flagSet) {
                    String featureTemplate = StringDecoder.decryptString(new byte[] {}, 191);
                    String feature;
                    // The feature name is built by replacing a marker inside the decrypted
                    // template, and the first matching marker wins. No match, or an empty
                    // template, leaves an empty name.
                    if (!TextUtils.isEmpty(featureTemplate)) {
                        String firstReplacement = Base64Decryptor.decodeString(new byte[] {}, 116);
                        String secondReplacement = Base64Decryptor.decodeString(new byte[] {}, 127);
                        if (featureTemplate.contains(StringDecoder.decryptString(new byte[] {}, 114))) {
                            feature = featureTemplate.replace(Base64Decryptor.decodeString(new byte[] {}, 223), firstReplacement);
                        } else if (featureTemplate.contains(StringDecoder.decryptString(new byte[] {}, 171))) {
                            feature = featureTemplate.replace(StringDecoder.decryptString(new byte[] {}, 183), secondReplacement);
                        } else {
                            feature = "";
                        }
                    } else {
                        feature = "";
                    }

                    // Short-circuit: isFeatureEnabled runs only when the package manager does not
                    // report the feature.
                    if (activity.getPackageManager().hasSystemFeature(feature) || isFeatureEnabled(activity)) {
                        subtractStatusBar = true;
                    }
                } else {
                    subtractStatusBar = true;
                }
            } else {
                subtractStatusBar = true;
            }
        } else {
            subtractStatusBar = true;
        }

        float height = (float)heightPixels;
        // The subtraction is done before conversion, so both terms are in pixels. For example,
        // 2400 px minus an 80 px status bar at density 3.0 gives 2320 / 3 + 0.5 = 773.8, so 773
        // dp.
        return pxToDp(activity, subtractStatusBar ? height - getStatusBarHeight(activity) : height);
    }

    /**
     * Loads a class through the context's class loader, calls a reflected method taking one int
     * with the value 32, and returns its Boolean result. If the class cannot be loaded, it returns
     * false at once.
     */
    public static boolean isFeatureEnabled(Context context)
    {
        Class loadclazz;

        try
        {
            loadclazz = context.getClassLoader().loadClass(Base64Decryptor.decodeString(new byte[] {}, 254));
        }
        catch (Throwable th)
        {
            return false;
        }

        String loadpnd = StringDecoder.decryptString(new byte[] {}, 52);

        try
        {
            return (Boolean)loadclazz.getMethod(loadpnd, Integer.TYPE).invoke(loadclazz, 32);
        }
        catch (Throwable th)
        {
            // Any reflection failure counts as not enabled.
        }

        return false;
    }

}
