/*
 * Builds and caches an Android Resources object for an extra resource path, so code loaded from
 * that path can read its resources alongside the host app's. loadResources checks a lock-guarded
 * map keyed by path. On a miss, createResources reflectively makes an AssetManager, feeds it the
 * given path, the host package path and extra paths taken from ApplicationInfo, then hands it to
 * buildResources. buildResources compares the class name of the host's Resources against decoded
 * names and picks a nested loader. Each loader tries a Resources class of its own, then
 * FallbackLoader, then a plain Resources.
 */
package com.kwad.library.resource;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import app.crypto.Base64Decryptor;
import guard.strings.cipher.core.impl.StringCipher;
import com.kwad.library.solder.lib.SolderLog;
import com.kwad.sdk.utils.Reflector;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

public final class ResourceLoader {

    /**
     * Guards every read and write of resourcesCache; creation runs inside the lock, so two threads
     * asking for the same path build only one Resources.
     */
    private final static Object cacheLock = new Object();
    /**
     * Maps a resource path to the Resources built for it; nothing here removes entries, so the
     * first successful result for a path is returned on every later call.
     */
    private static Map<String, Resources> resourcesCache = new HashMap<>();

    /**
     * Returns the cached Resources for resPath or builds one. Only the path is the key, so later
     * calls get the same instance even when they pass a different context or originalResources.
     * Exceptions from the reflective setup propagate and leave nothing cached.
     */
    @NonNull
    public static Resources loadResources(Context context, Resources originalResources, String resPath) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        synchronized (cacheLock) {
            Resources resources = resourcesCache.get(resPath);
            if (resources == null) {
                resources = createResources(context, originalResources, resPath);

                // A null result becomes a RuntimeException carrying the path, so callers never see
                // null; since nothing is stored, the same path is attempted again on the next
                // call.
                if (resources == null) {
                    throw new RuntimeException(Base64Decryptor.decodeString(new byte[]{}, 98) + resPath);
                }
                resourcesCache.put(resPath, resources);
            }
            return resources;
        }
    }

    /**
     * Invokes one reflectively named method on the AssetManager with the path, retrying under a
     * second name if the first throws anything; a failure of the second attempt propagates. The
     * returned 0 is constant and does not report success.
     */
    private static int addAssetPath(AssetManager assetManager, String resPath) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        try {
            Reflector.invokeMethod(assetManager, Base64Decryptor.decodeString(new byte[]{}, 18), resPath);
        } catch (Throwable e) {
            Reflector.invokeMethod(assetManager, StringCipher.decrypt(new byte[]{}, 106), resPath);
        }
        return 0;
    }

    /**
     * Each of these checks compares the exact runtime class name of the given Resources with a
     * decoded name, so a subclass of a matching class does not match.
     */
    private static boolean isFifthVariant(Resources resources) {
        return Base64Decryptor.decodeString(new byte[]{}, 251).equals(resources.getClass().getName());
    }

    private static boolean isThirdVariant(Resources resources) {
        return StringCipher.decrypt(new byte[]{}, 236).equals(resources.getClass().getName());
    }

    private static boolean isFourthVariant(Resources resources) {
        return Base64Decryptor.decodeString(new byte[]{}, 122).equals(resources.getClass().getName());
    }

    private static boolean isOtherVariant(Resources resources) {
        return StringCipher.decrypt(new byte[]{}, 108).equals(resources.getClass().getName());
    }

    private static boolean isSixthVariant(Resources resources) {
        return StringCipher.decrypt(new byte[]{}, 55).equals(resources.getClass().getName());
    }

    /**
     * Unlike the other checks this one is negated: it is true for every class name except the
     * decoded one.
     */
    private static boolean isFirstVariant(Resources resources) {
        return !StringCipher.decrypt(new byte[]{}, 214).equals(resources.getClass().getName());
    }

    // Chooses how to build the plugin Resources based on the class of the host's Resources.
    private static Resources buildResources(Context context, AssetManager assetManager, DisplayMetrics displayMetrics, Configuration configuration) {
        Resources originalResources = context.getResources();
        // The first matching check wins, so order matters. Because isFirstVariant is true for all
        // but one name, the plain Resources branch is reached only for that exact class name. The
        // loaders take metrics and configuration from context.getResources(); only the last branch
        // uses the displayMetrics and configuration passed in.
        if (isFifthVariant(originalResources))
            return HookLoader.load(originalResources, assetManager);
        else if (isThirdVariant(originalResources))
            return ProxyLoader.load(originalResources, assetManager);
        else if (isSixthVariant(originalResources))
            return DirectLoader.load(originalResources, assetManager);
        else if (isFourthVariant(originalResources))
            return SyncLoader.load(context, originalResources, assetManager);
        else if (isOtherVariant(originalResources))
            return ReflectiveLoader.load(originalResources, assetManager);
        else if (isFirstVariant(originalResources))
            return FallbackLoader.load(originalResources, assetManager);
        else return new Resources(assetManager, displayMetrics, configuration);
    }

    /**
     * Feeds the AssetManager in a fixed order: the requested path, then the host package path,
     * then String entries of an ApplicationInfo array field, then qualifying shared library files,
     * before choosing how to wrap it.
     */
    private static Resources createResources(Context context, Resources originalResources, String resourcePath) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The AssetManager is created reflectively. A failure on the next line, which passes
        // resourcePath to it, propagates to loadResources, unlike the optional additions further
        // down.
        AssetManager assetManager = (AssetManager) Reflector.newInstance(AssetManager.class);
        Reflector.invokeMethod(assetManager, Base64Decryptor.decodeString(new byte[]{}, 94), resourcePath);
        // With a context, the host APK path from getPackageResourcePath is passed to the
        // AssetManager through another reflectively named method; without one, only a log line is
        // written.
        if (context != null) {
            final String assetPath = context.getPackageResourcePath();
            Reflector.callMethod(assetManager, StringCipher.decrypt(new byte[]{}, 53), assetPath);
        } else {
            SolderLog.logInfo(Base64Decryptor.decodeString(new byte[]{}, 85), Base64Decryptor.decodeString(new byte[]{}, 24));
        }
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        try {
            // Reads an ApplicationInfo field by decoded name. Only a non-empty array is walked,
            // and only its String elements are added, so null or other element types are skipped.
            // A Throwable from any step, including a failing addAssetPathFallback, ends the loop
            // early but is printed and ignored, so creation continues.
            Object o = Reflector.getField(applicationInfo, Base64Decryptor.decodeString(new byte[]{}, 139));
            if (o != null && o.getClass().isArray() && ((Object[]) o).length > 0) {
                for (Object item : (Object[]) o) {
                    if (item instanceof String) {
                        addAssetPathFallback(assetManager, (String) item);
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        try {
            // Only non-null entries ending with the decoded suffix are added. An exception from
            // addAssetPath skips the remaining entries, yet it is caught, so the Resources is
            // still built.
            String[] strArr = applicationInfo.sharedLibraryFiles;
            if (strArr != null && strArr.length > 0) {
                for (String str : strArr) {
                    if (str != null && str.endsWith(Base64Decryptor.decodeString(new byte[]{}, 140))) {
                        addAssetPath(assetManager, str);
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // Passes the caller's metrics and configuration along with the prepared AssetManager.
        return buildResources(context, assetManager, originalResources.getDisplayMetrics(), originalResources.getConfiguration());
    }

    /**
     * Uses the same two-name retry as addAssetPath, with a different pair of method names and no
     * return value; a second failure propagates to the caller's catch block.
     */
    private static void addAssetPathFallback(AssetManager assetManager, String path) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        try {
            Reflector.invokeMethod(assetManager, StringCipher.decrypt(new byte[]{}, 58), path);
        } catch (Throwable e) {
            Reflector.invokeMethod(assetManager, Base64Decryptor.decodeString(new byte[]{}, 165), path);
        }
    }

    /**
     * Shared last resort: every other nested loader calls it after its own attempt fails, and
     * buildResources uses it for every host class name but one that the earlier checks leave
     * unmatched.
     */
    public static final class FallbackLoader {
        // Creates an instance of the host's own Resources class on top of the new AssetManager.
        private static Resources instantiateResources(Resources originalResources,
                                                      AssetManager assetManager) {
            try {
                Resources resources = (Resources) Reflector.construct(
                        originalResources.getClass(),
                        assetManager, originalResources.getDisplayMetrics(), originalResources.getConfiguration());
                // The null check throws inside the try, so a null result reaches the catch below
                // just like a failed constructor lookup.
                if (resources == null) {
                    throw new RuntimeException(StringCipher.decrypt(new byte[]{}, 172));
                }
                return resources;
            } catch (Exception e) {
                // Any Exception ends in a plain android Resources built from the same
                // AssetManager, metrics and configuration, so only an Error can escape load.
                return new Resources(assetManager, originalResources.getDisplayMetrics(), originalResources.getConfiguration());
            }
        }

        public static Resources load(Resources originalResources, AssetManager assetManager) {
            return instantiateResources(originalResources, assetManager);
        }
    }

    /**
     * Tries a Resources class named by a decoded string, then FallbackLoader, then plain
     * Resources; unlike the sibling loaders it drops the failures without printing them.
     */
    public static final class HookLoader {
        private static Resources instantiateResources(Resources originalResources,
                                                      AssetManager assetManager) {
            // constructByName passes the new AssetManager, host metrics and configuration to the
            // named class's constructor; a null result is turned into an exception so
            // loadWithFallback moves to the next step.
            Resources resources = (Resources) Reflector.constructByName(
                    StringCipher.decrypt(new byte[]{}, 109),
                    assetManager, originalResources.getDisplayMetrics(), originalResources.getConfiguration());
            if (resources == null) {
                throw new RuntimeException(StringCipher.decrypt(new byte[]{}, 157));
            }
            return resources;
        }

        private static Resources loadWithFallback(Resources originalResources, AssetManager assetManager) {
            try {
                return instantiateResources(originalResources, assetManager);
            } catch (Exception ex) {
                try {
                    return FallbackLoader.load(originalResources, assetManager);
                } catch (Exception fallbackEx) {
                    return new Resources(assetManager, originalResources.getDisplayMetrics(), originalResources.getConfiguration());
                }
            }
        }

        public static Resources load(Resources originalResources, AssetManager assetManager) {
            return loadWithFallback(originalResources, assetManager);
        }
    }

    /**
     * Chosen when isSixthVariant matches; same three-step chain as HookLoader with its own class
     * name, printing each failure's stack trace before trying the next step.
     */
    public static final class DirectLoader {
        private static Resources instantiateResources(Resources originalResources,
                                                      AssetManager assetManager) {
            Resources resources = (Resources) Reflector.constructByName(
                    StringCipher.decrypt(new byte[]{}, 231),
                    assetManager, originalResources.getDisplayMetrics(), originalResources.getConfiguration());
            if (resources == null) {
                throw new RuntimeException(Base64Decryptor.decodeString(new byte[]{}, 74));
            }
            return resources;
        }

        private static Resources loadWithFallback(Resources originalResources, AssetManager assetManager) {
            try {
                return instantiateResources(originalResources, assetManager);
            } catch (Exception ex) {
                ex.printStackTrace();
                try {
                    return FallbackLoader.load(originalResources, assetManager);
                } catch (Exception fallbackEx) {
                    fallbackEx.printStackTrace();
                    return new Resources(assetManager, originalResources.getDisplayMetrics(), originalResources.getConfiguration());
                }
            }
        }

        public static Resources load(Resources originalResources, AssetManager assetManager) {
            return loadWithFallback(originalResources, assetManager);
        }
    }

    /**
     * Chosen when isThirdVariant matches; same chain with its own class name, printing each
     * failure before falling back.
     */
    public static final class ProxyLoader {
        private static Resources instantiateResources(Resources originalResources,
                                                      AssetManager assetManager) {
            Resources resources = (Resources) Reflector.constructByName(
                    StringCipher.decrypt(new byte[]{}, 65),
                    assetManager, originalResources.getDisplayMetrics(), originalResources.getConfiguration());
            if (resources == null) {
                throw new RuntimeException(StringCipher.decrypt(new byte[]{}, 193));
            }
            return resources;
        }

        private static Resources loadWithFallback(Resources originalResources, AssetManager assetManager) {
            try {
                return instantiateResources(originalResources, assetManager);
            } catch (Exception ex) {
                ex.printStackTrace();
                try {
                    return FallbackLoader.load(originalResources, assetManager);
                } catch (Exception fallbackEx) {
                    fallbackEx.printStackTrace();
                    return new Resources(assetManager, originalResources.getDisplayMetrics(), originalResources.getConfiguration());
                }
            }
        }

        public static Resources load(Resources originalResources, AssetManager assetManager) {
            return loadWithFallback(originalResources, assetManager);
        }
    }

    /**
     * Chosen when isOtherVariant matches; same chain with a class name decoded by Base64Decryptor
     * instead of StringCipher.
     */
    public static final class ReflectiveLoader {
        private static Resources instantiateViaReflection(Resources originalResources,
                                                          AssetManager assetManager) {
            Resources resources = (Resources) Reflector.constructByName(
                    Base64Decryptor.decodeString(new byte[]{}, 117),
                    assetManager, originalResources.getDisplayMetrics(), originalResources.getConfiguration());
            if (resources == null) {
                throw new RuntimeException(Base64Decryptor.decodeString(new byte[]{}, 197));
            }
            return resources;
        }

        private static Resources loadWithFallback(Resources originalResources, AssetManager assetManager) {
            try {
                return instantiateViaReflection(originalResources, assetManager);
            } catch (Exception ex) {
                ex.printStackTrace();
                try {
                    return FallbackLoader.load(originalResources, assetManager);
                } catch (Exception fallbackEx) {
                    fallbackEx.printStackTrace();
                    return new Resources(assetManager, originalResources.getDisplayMetrics(), originalResources.getConfiguration());
                }
            }
        }

        public static Resources load(Resources originalResources, AssetManager assetManager) {
            return loadWithFallback(originalResources, assetManager);
        }
    }

    /**
     * The only loader that needs the Context: after constructing its Resources class it passes the
     * package name to a reflectively named method and copies one field value from the host
     * Resources onto the new instance.
     */
    public static final class SyncLoader {
        private static Resources loadAndConfigure(Context context, Resources originalResources,
                                                  AssetManager assetManager) {
            Resources customResources = (Resources) Reflector.constructByName(
                    StringCipher.decrypt(new byte[]{}, 144),
                    assetManager, originalResources.getDisplayMetrics(), originalResources.getConfiguration());

            // Only a failed construction escapes to loadWithFallback; the two setup steps below
            // log their own errors and still return the instance.
            if (customResources == null) {
                throw new RuntimeException(Base64Decryptor.decodeString(new byte[]{}, 163));
            }

            try {
                // context.getPackageName() runs inside the try, so a null context is logged here
                // rather than aborting the load.
                Reflector.invokeMethod(customResources, Base64Decryptor.decodeString(new byte[]{}, 16), context.getPackageName());
            } catch (Exception ex) {
                SolderLog.e(StringCipher.decrypt(new byte[]{}, 175), StringCipher.decrypt(new byte[]{}, 238), ex);
            }

            // Copies a field value from the host's Resources onto the new instance.
            try {
                // If the read fails nothing is written; if the write fails the new instance keeps
                // its own value. Either way the error is logged and the instance is still
                // returned.
                Object fieldValue = Reflector.getFieldValue(originalResources, StringCipher.decrypt(new byte[]{}, 229));
                Reflector.setField(customResources, StringCipher.decrypt(new byte[]{}, 172), fieldValue);
            } catch (Exception ex) {
                SolderLog.e(Base64Decryptor.decodeString(new byte[]{}, 16), Base64Decryptor.decodeString(new byte[]{}, 161), ex);
            }

            return customResources;
        }

        private static Resources loadWithFallback(Context context, Resources originalResources,
                                                  AssetManager assetManager) {
            try {
                // Falls back only when construction fails, since loadAndConfigure already handles
                // errors in its setup steps.
                return loadAndConfigure(context, originalResources, assetManager);
            } catch (Exception ex) {
                ex.printStackTrace();
                try {
                    return FallbackLoader.load(originalResources, assetManager);
                } catch (Exception fallbackEx) {
                    fallbackEx.printStackTrace();
                    return new Resources(assetManager, originalResources.getDisplayMetrics(), originalResources.getConfiguration());
                }
            }
        }

        public static Resources load(Context context, Resources originalResources, AssetManager assetManager) {
            return loadWithFallback(context, originalResources, assetManager);
        }
    }
}
