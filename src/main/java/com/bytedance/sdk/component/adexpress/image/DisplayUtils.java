/*
 * Converts between dp and pixels, reads screen sizes, derives a language code from the device
 * locale, and packs float colour channels into an ARGB int. Each conversion and size method that
 * receives a null context falls back to the context from AdExpressGlobal's provider. The dp and
 * pixel conversions take their scale from getDensity, which tries a reflective lookup only while
 * the static reflectDensityEnabled flag is set and otherwise reads the resource display metrics.
 * getLanguage reads the first configured locale, may override the language from the country, then
 * passes the result through mapLanguageCode.
 */
package com.bytedance.sdk.component.adexpress.image;

import android.content.Context;
import android.content.res.Configuration;
import android.os.LocaleList;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.bytedance.sdk.component.adexpress.global.config.AdExpressGlobal;
import com.bytedance.sdk.component.utils.ColorUtils;
import com.strings.codec.runtime.StringDecoder;

import java.lang.reflect.Method;
import java.util.Locale;

import app.crypto.Base64Decryptor;

public class DisplayUtils {
    /**
     * While true, getDensity tries the reflective lookup first. Any exception there falls through
     * to the resource display metrics.
     */
    private static boolean reflectDensityEnabled;

    private static float getDensity(Context context) {
        try {
            if (reflectDensityEnabled) {
                // The class and method names come from decoded constants. The method is looked up
                // among declared methods with no parameters, so private methods are reachable once
                // setAccessible is called.
                Class<?> targetClass = context.getClassLoader().loadClass(StringDecoder.decryptString(new byte[]{}, 214));
                Method densityMethod = targetClass.getDeclaredMethod(StringDecoder.decryptString(new byte[]{}, 94));
                densityMethod.setAccessible(true);
                int density = (int) densityMethod.invoke(targetClass);
                // The int result is divided by 160, the baseline density of DisplayMetrics, so a
                // result of 480 gives a scale of 3.0.
                return density / 160.0f;
            }
        } catch (Exception ignored) {
        }

        // Also reached when the reflective path throws, so callers always get a scale from one of
        // the two sources.
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * Returns the unrounded product, so 10 dp at a scale of 2.75 gives 27.5.
     */
    public static float dpToPx(Context context, float dpValue) {
        float scale;
        if (context == null) {
            scale = getDensity(AdExpressGlobal.getInstance().getProvider().getContext());
        } else {
            scale = getDensity(context);
        }
        return dpValue * scale;
    }

    public static String getLanguage(Context context) {
        // Starts empty, so a failure anywhere below, such as a locale list with no entries, sends
        // an empty string to mapLanguageCode.
        String language = "";
        try {
            Configuration configuration = ColorUtils.getResources(context).getConfiguration();
            LocaleList localeList = configuration.getLocales();
            Locale locale = localeList.get(0);
            language = locale.getLanguage();
            String country = locale.getCountry();
            // When the country equals one decoded constant, the language is replaced wholesale by
            // another decoded value before mapping.
            if (country.equals(StringDecoder.decryptString(new byte[]{}, 120))) {
                language = StringDecoder.decryptString(new byte[]{}, 25);
            }
        } catch (Throwable ignored) {
        }

        return mapLanguageCode(language);
    }

    public static int pxToDp(Context context, float pxValue) {
        float scale;
        if (context == null) {
            scale = getDensity(AdExpressGlobal.getInstance().getProvider().getContext());
        } else {
            scale = getDensity(context);
        }
        // Guards the division below against a zero or negative scale.
        if (scale <= 0) {
            scale = 1;
        }
        // Adding 0.5 before truncating rounds non-negative results to the nearest dp. For example,
        // 100 px at scale 3.0 gives 33.33 + 0.5, which truncates to 33.
        return (int) (pxValue / scale + 0.5f);
    }

    public static float dpToPxRounded(Context context, float dpValue) {
        float scale;
        if (context == null) {
            scale = getDensity(AdExpressGlobal.getInstance().getProvider().getContext());
        } else {
            scale = getDensity(context);
        }
        // Adds 0.5 but stays a float, so the caller must truncate to get rounding. For example, 10
        // dp at 2.75 gives 28.0, which truncates to 28.
        return (dpValue * scale)+0.5f;
    }
    public static int getScreenRealHeight(Context context) {
        if (context == null) {
            context = AdExpressGlobal.getInstance().getProvider().getContext();
        }
        // The service name is decoded at call time, and the result is cast to WindowManager.
        WindowManager windowManager = (WindowManager) context.getSystemService(Base64Decryptor.decodeString(new byte[]{}, 132));
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics realMetrics = new DisplayMetrics();
        // getRealMetrics reports the full display size, including areas used by system
        // decorations.
        display.getRealMetrics(realMetrics);
        return realMetrics.heightPixels;
    }

    public static int getScreenHeight(Context context) {
        if (context == null) {
            context = AdExpressGlobal.getInstance().getProvider().getContext();
        }
        // Resource metrics describe the space given to the app, so this height may be smaller than
        // getScreenRealHeight.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    public static int getScreenWidth(Context context) {
        if (context == null) {
            context = AdExpressGlobal.getInstance().getProvider().getContext();
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    // Replaces a few language codes with their mapped values; others are returned unchanged.
    private static String mapLanguageCode(String deviceLanguage) {
        // Stays at -1 unless a case below confirms a match, and -1 falls to the default branch,
        // which returns the input unchanged.
        byte index = -1;
        // Switching on the hash narrows the input to one candidate. Each case then confirms with
        // equals, because different strings can share a hash code.
        switch (deviceLanguage.hashCode()) {
            case 3121:
                if (deviceLanguage.equals(StringDecoder.decryptString(new byte[]{}, 176))) {
                    index = 3;
                }
                break;
            case 3383:
                if (deviceLanguage.equals(StringDecoder.decryptString(new byte[]{}, 18))) {
                    index = 0;
                }
                break;
            case 3428:
                if (deviceLanguage.equals(Base64Decryptor.decodeString(new byte[]{}, 58))) {
                    index = 1;
                }
                break;
            case 3494:
                if (deviceLanguage.equals(StringDecoder.decryptString(new byte[]{}, 94))) {
                    index = 4;
                }
                break;
            case 3886:
                if (deviceLanguage.equals(Base64Decryptor.decodeString(new byte[]{}, 233))) {
                    index = 2;
                }
                break;
        }

        // Each confirmed index selects one decoded replacement code.
        switch (index) {
            case 0:
                deviceLanguage = StringDecoder.decryptString(new byte[]{}, 15);
                break;
            case 1:
                deviceLanguage = Base64Decryptor.decodeString(new byte[]{}, 78);
                break;
            case 2:
                deviceLanguage = Base64Decryptor.decodeString(new byte[]{}, 217);
                break;
            case 3:
                deviceLanguage = StringDecoder.decryptString(new byte[]{}, 57);
                break;
            case 4:
                deviceLanguage = StringDecoder.decryptString(new byte[]{}, 225);
                break;
            default:
                break;
        }

        return deviceLanguage;
    }

    /**
     * Each channel is expected in 0..1, scaled to 0..255 and rounded, with alpha in the top byte.
     * For example, (1, 1, 0.5, 0) gives 255, 255, 128, 0, that is 0xFFFF8000, which is negative as
     * an int. Values above 1 spill into the neighbouring channel's bits.
     */
    public static int toColorInt(float alpha, float red, float green, float blue) {
        return (int) (alpha * 255 + 0.5f) << 24 |
                (int) (red * 255 + 0.5f) << 16 |
                (int) (green * 255 + 0.5f) << 8 |
                (int) (blue * 255 + 0.5f);
    }
}
