/*
 * Works out how far content must be inset to clear a screen notch, returning a Bounds of left,
 * top, right and bottom insets, or null. getSafeInsets is the entry point. On API 28 and later it
 * reads the window's DisplayCutout. On older releases it tries three checks in order until one
 * gives a non-null Bounds. Those checks look up classes and methods by name through the context's
 * ClassLoader or query the PackageManager, and the reflective ones catch their failures, answering
 * false, {0, 0} or null instead of throwing.
 */
package app.bitmap;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import com.strings.codec.runtime.StringDecoder;

import java.lang.reflect.Method;

import app.crypto.Base64Decryptor;
import app.geometry.Bounds;

public class NotchHelper {
    /**
     * 通过反射查找并调用判断方法，判断是否存在刘海屏
     */
    public static boolean hasNotchViaReflection(Context context) {
        // Never reassigned, so every path that does not find and invoke a matching method answers
        // false, including a missing class or an invocation error caught below.
        boolean hasNotch = false;
        try {
            ClassLoader classLoader = context.getClassLoader();
            Class notchClass = classLoader.loadClass(StringDecoder.decryptString(new byte[]{}, 152));
            Method[] methods = notchClass.getDeclaredMethods();
            if (methods != null) {
                for (int i = 0; i < methods.length; i++) {
                    Method method = methods[i];
                    if (method != null) {
                        // The first declared method whose name matches, ignoring case, wins. It is
                        // invoked with the class object as receiver, which only works for a static
                        // method, and with the argument 32; a null or non-Boolean result fails the
                        // cast and lands in the catch, giving false.
                        if (method.getName().equalsIgnoreCase(Base64Decryptor.decodeString(new byte[]{}, 65))) {
                            return (boolean) method.invoke(notchClass, 32);
                        }
                    }
                }
            }
            return hasNotch;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasNotch;
    }

    public static Bounds getFeatureNotchInsets(Context context) {
        if (hasSystemNotchFeature(context)) {
            return new Bounds(0, getStatusBarHeight(context), 0, 0);
        }
        return null;
    }

    public static Bounds getReflectedNotchInsets(Context context) {
        if (hasNotchViaReflection(context)) {
            return new Bounds(0, getStatusBarHeight(context), 0, 0);
        }
        return null;
    }

    public static Bounds getVendorNotchInsets(Context context) {
        if (isVendorNotchDevice(context)) {
            int[] notchSize = getNotchSize(context);
            // Only index 1 becomes the top inset: a returned array {120, 80} yields Bounds(0, 80,
            // 0, 0). A failed lookup yields {0, 0}, which still produces a non-null Bounds with a
            // zero top.
            if (notchSize != null && notchSize.length >= 2) {
                return new Bounds(0, notchSize[1], 0, 0);
            }
        }
        return null;
    }

    public static int[] getNotchSize(Context context) {
        int[] notchSize = new int[]{0, 0};
        Class notchClass;
        try {
            ClassLoader classLoader = context.getClassLoader();
            notchClass = classLoader.loadClass(Base64Decryptor.decodeString(new byte[]{}, 211));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return notchSize;
        } catch (Exception e) {
            e.printStackTrace();
            return notchSize;
        } catch (Throwable e) {
            // Throwable also covers Errors such as a LinkageError during loading, which the
            // Exception clause would miss; these return the default without logging.
            return notchSize;
        }
        String methodName = StringDecoder.decryptString(new byte[]{}, 90);
        try {
            // getMethod sees only public methods; the no-argument method is invoked statically and
            // a null result passes straight back to the caller, which guards against it.
            return (int[]) notchClass.getMethod(methodName).invoke(notchClass);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
            return notchSize;
        }
        return notchSize;
    }

    public static boolean isVendorNotchDevice(Context context) {
        boolean result = false;
        Class notchClass;
        try {
            ClassLoader classLoader = context.getClassLoader();
            notchClass = classLoader.loadClass(Base64Decryptor.decodeString(new byte[]{}, 43));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return result;
        } catch (Throwable e) {
            return false;
        }
        String methodName = StringDecoder.decryptString(new byte[]{}, 79);
        try {
            // Same static no-argument pattern; a null or non-Boolean result fails the cast and is
            // caught, ending in false.
            return (boolean) notchClass.getMethod(methodName).invoke(notchClass);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
            return false;
        }
        return result;
    }

    /**
     * 通过反射调用方法，返回值为 1 时表示已开启
     */
    public static boolean isNotchEnabledSetting(Context context) {
        Class notchClass;
        try {
            ClassLoader classLoader = context.getClassLoader();
            notchClass = classLoader.loadClass(StringDecoder.decryptString(new byte[]{}, 217));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } catch (Throwable e) {
            return false;
        }
        String methodName = Base64Decryptor.decodeString(new byte[]{}, 159);
        try {
            // Calls a static method taking a String and an int, passing the string from
            // Base64Decryptor.decodeString and 0; only a returned 1 counts as enabled, so any
            // other number or any failure gives false.
            int result = (int) notchClass.getMethod(methodName, String.class, int.class)
                    .invoke(notchClass, Base64Decryptor.decodeString(new byte[]{}, 170), 0);
            return result == 1;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
            return false;
        }
        return false;
    }

    public static boolean hasSystemNotchFeature(Context context) {
        return context.getPackageManager().hasSystemFeature(StringDecoder.decryptString(
                new byte[]{}, 164));
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // getIdentifier returns 0 when no resource matches the name, type and package, so the
        // guard leaves the height at 0 instead of passing an invalid id to getDimensionPixelSize.
        int resourceId = context.getResources().getIdentifier(Base64Decryptor.decodeString(new byte[]{}, 96), StringDecoder.decryptString(new byte[]{}, 155), StringDecoder.decryptString(new byte[]{}, 93));
        if (resourceId > 0)
            return context.getResources().getDimensionPixelSize(resourceId);
        return result;
    }

    public static Bounds getSafeInsets(Activity activity) {
        // On API 28 and later only the DisplayCutout path runs, so a null from it is returned with
        // no fallback to the older checks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return getDisplayCutoutInsets(activity);
        } else {
            // The vendor check runs first, and once it reports a notch its Bounds is returned even
            // if the size lookup failed and the top inset is 0.
            Bounds safeInsets = getVendorNotchInsets(activity);
            if (safeInsets == null) {
                safeInsets = getFeatureNotchInsets(activity);
            }
            if (safeInsets == null) {
                safeInsets = getReflectedNotchInsets(activity);
            }
            return safeInsets;
        }
    }

    public static Bounds getDisplayCutoutInsets(Activity activity) {
        View view = activity.getWindow().getDecorView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // getRootWindowInsets is null until the decor view is attached to a window, so calling
            // this too early returns null; a null DisplayCutout also gives null.
            WindowInsets windowInsets = view.getRootWindowInsets();
            if (windowInsets != null) {
                DisplayCutout displayCutout = windowInsets.getDisplayCutout();
                if (displayCutout != null) {
                    return new Bounds(displayCutout.getSafeInsetLeft(), displayCutout.getSafeInsetTop(),
                            displayCutout.getSafeInsetRight(),
                            displayCutout.getSafeInsetBottom());
                }
            }
        }
        return null;
    }
}
