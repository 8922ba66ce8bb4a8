/*
 * Looks up a value for a string key by invoking, through reflection, a static single-String method
 * on Build, found once and cached per instance. getBestIdentifier picks a key from feature flags
 * and passes it to getSystemProperty. It keeps the result only if the result is non-empty and
 * differs from one fixed rejected value. Lookup and invocation failures are printed and turned
 * into an empty string.
 */
package app.sys;

import android.os.Build;
import android.text.TextUtils;

import app.crypto.Base64Decryptor;
import app.sys.flags.FeatureFlags;

import com.strings.codec.runtime.StringDecoder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SystemPropertyReader {

    public static final String KEY_PRIMARY = Base64Decryptor.decodeString(new byte[]{}, 0xf5);
    public static final String KEY_SECONDARY = Base64Decryptor.decodeString(new byte[]{}, 0x6e);
    public static final String KEY_TERTIARY = StringDecoder.decryptString(new byte[]{}, 0x74);
    public static final String KEY_QUATERNARY = Base64Decryptor.decodeString(new byte[]{}, 0xd3);

    private Method cachedMethod;

    /**
     * Double-checked locking: the outer test skips the lock once the method is cached, and the
     * inner test stops a second thread from repeating the lookup. If the method is not found,
     * cachedMethod stays null and every later call tries again.
     */
    private void initMethod() {
        if (cachedMethod == null) {
            synchronized (this) {
                if (cachedMethod != null) {
                    return;
                }

                Method method = null;
                try {
                    method = Build.class.getDeclaredMethod(Base64Decryptor.decodeString(new byte[]{}, '\3'), String.class);
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                }

                if (method != null) {
                    // getDeclaredMethod may return a non-public method; without this, invoke would
                    // throw IllegalAccessException.
                    method.setAccessible(true);
                    cachedMethod = method;
                }

            }
        }
    }

    /**
     * Later flags override earlier ones: with the first and third flags both on, the third key
     * wins. With no flag on, the key stays empty and is still looked up.
     */
    public String getBestIdentifier() {
        String selectedKey = "";
        if (FeatureFlags.isFirstSourceEnabled()) {
            selectedKey = StringDecoder.decryptString(new byte[]{}, 155);
        }
        if (FeatureFlags.isSecondSourceEnabled()) {
            selectedKey = Base64Decryptor.decodeString(new byte[]{}, 147);
        }
        if (FeatureFlags.isThirdSourceEnabled()) {
            selectedKey = StringDecoder.decryptString(new byte[]{}, 211);
        }
        if (FeatureFlags.isFourthSourceEnabled()) {
            selectedKey = Base64Decryptor.decodeString(new byte[]{}, 247);
        }

        String value = getSystemProperty(selectedKey);

        // Filters out an empty result and one fixed value, so callers get either a usable value or
        // an empty string.
        if (!TextUtils.isEmpty(value) && !StringDecoder.decryptString(new byte[]{}, 'h').equals(value)) {
            return value;
        }

        return "";
    }

    public String getSystemProperty(String key) {
        initMethod();

        String result = "";
        // A failed lookup skips the invoke, and a null return is also mapped to an empty string.
        if (cachedMethod != null) {
            try {
                // The null receiver treats the method as static, and the cast assumes a String
                // result.
                String ret = (String) cachedMethod.invoke(null, key);
                if (ret != null) {
                    result = ret;
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }

        return result;
    }
}
