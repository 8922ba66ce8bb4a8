/*
 * Finds and caches the host Application and converts Contexts between host contexts and
 * SDK-wrapped ones, which are either PluginContext instances or resource contexts recognized by
 * ContextUtils. The wrap and unwrap entry points return their input unchanged when the SDK is not
 * initialized or the config service turns context wrapping off. Otherwise they delegate to
 * ContextWrapperHelper or ContextUtils, chosen by ContextWrapperHelper.isEnabled(). A result of
 * the wrong kind is reported through ServiceProvider.reportSdkCaughtException instead of thrown,
 * so callers always get a value back. The static application field is shared by findApplication,
 * getApplication2 and setApplication.
 */
package com.kwad.sdk.context;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.library.context.PluginContext;
import com.kwad.sdk.core.lifecycle.ActivityMonitor;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;
import com.kwad.sdk.utils.ReflectUtils;

import FormatPackage.ParamBuilder.StringBuilderHelper;
import obfuscator.strings.decoding.support.common.PackedStringDecoder;

public final class ContextHelper {
    /**
     * Cached application. findApplication returns it directly once it is non-null, and
     * setApplication never overwrites it, but getApplication2 can replace it with a wrapped form.
     */
    private static Application application;

    /**
     * Returns whether SdkConfigHolder reports initialization. When it does not, a RuntimeException
     * is reported and false returned, so callers can hand the context back untouched.
     */
    private static boolean checkSdkEnabled() {
        if (SdkConfigHolder.getInstance().isInitialized()) {
            return true;
        }
        ServiceProvider.reportSdkCaughtException(new RuntimeException(StringDecoder.decode(new byte[]{}, 55)));
        return false;
    }

    public static Application getApplication2() {
        Application findApplication;
        // The result is ignored here: an uninitialized SDK is only reported, and resolution goes
        // on.
        checkSdkEnabled();
        findApplication = findApplication();
        // With ContextWrapperHelper enabled, the cache is overwritten with the wrapped
        // application, so later findApplication calls return the wrapped value.
        if (ContextWrapperHelper.isEnabled()) {
            application = (Application) ContextWrapperHelper.wrapContextIfNeed(findApplication);
        }
        // Returns the field rather than findApplication's result. The two match when wrapping is
        // off, because every return path of findApplication assigns the field.
        return application;
    }

    /**
     * Lookup order is the cache, then the provider's context if it is an Application, then its
     * application context, then an unwrapped SDK wrapper, then ActivityMonitor's application, then
     * the base context's application context, and finally reflection. Each hit is stored in the
     * field.
     */
    private static Application findApplication() {
        Application cached = application;
        if (cached != null) {
            return cached;
        }
        Context context = ServiceProvider.getContext();
        if (context instanceof Application) {
            return application = (Application) context;
        }
        Context applicationContext = context.getApplicationContext();
        if (applicationContext instanceof Application) {
            return application = (Application) applicationContext;
        }
        Context resolvedContext;
        // The application context is itself an SDK wrapper, so the helper that owns that wrapper
        // kind is asked for the context underneath.
        if (isDelegatedContext(applicationContext)) {
            resolvedContext = ContextWrapperHelper.getAppContext(applicationContext);
        } else if (ContextUtils.isResContext(applicationContext)) {
            resolvedContext = ContextUtils.getAppContext(applicationContext);
        } else {
            // Neither wrapper kind: the plain application context is carried into the checks
            // below.
            resolvedContext = context.getApplicationContext();
        }
        if (resolvedContext instanceof Application) {
            application = (Application) resolvedContext;
        } else {
            // ActivityMonitor's application is preferred over peeling the wrapper's base context.
            Application monitoredApplication = ActivityMonitor.getInstance().getApplication();
            if (monitoredApplication != null) {
                application = monitoredApplication;
            } else if (resolvedContext instanceof ContextWrapper) {
                Context baseContext = ((ContextWrapper) resolvedContext).getBaseContext();
                if (baseContext != null) {
                    baseContext = baseContext.getApplicationContext();
                }
                if (baseContext instanceof Application) {
                    application = (Application) baseContext;
                }
            }
        }
        // Reflection is tried only when every step above left the field null.
        if (application == null) {
            application = getApplicationByReflection();
        }
        // A non-Application or null value is reported and stored as null, so the next call repeats
        // the whole lookup.
        return application = reportNonApplication(application);
    }

    /**
     * Tries two static reflective calls in order. The first non-null result wins, and the second
     * call's result is returned even when it is null.
     */
    private static Application getApplicationByReflection() {
        Application application;
        application = (Application) ReflectUtils.invokeStatic(PackedStringDecoder.decode(new byte[]{}, 165), PackedStringDecoder.decode(new byte[]{}, 51));
        if (application != null) {
            return application;
        }
        return (Application) ReflectUtils.invokeStatic(StringDecoder.decode(new byte[]{}, 26), StringDecoder.decode(new byte[]{}, 248));
    }

    /**
     * Goes through getLayoutInflater, so the context is wrapped first. The two-argument inflate
     * attaches the view to a non-null root.
     */
    public static View inflate(Context context, @LayoutRes int i, @Nullable ViewGroup viewGroup) {
        return getLayoutInflater(context).inflate(i, viewGroup);
    }

    /**
     * Same as inflate, but the caller decides through z whether the view is attached to the root.
     */
    public static View inflateView(Context context, @LayoutRes int i, @Nullable ViewGroup viewGroup, boolean z) {
        return getLayoutInflater(context).inflate(i, viewGroup, z);
    }

    private static boolean isDelegatedContext(Context context) {
        return context instanceof PluginContext;
    }

    /**
     * A context counts as base when it is neither a PluginContext nor a resource context by
     * ContextUtils' test.
     */
    public static boolean isBaseContext(Context context) {
        if (isDelegatedContext(context) || ContextUtils.isResContext(context)) {
            return false;
        }
        return true;
    }

    /**
     * Strips a resource wrapper and then a PluginContext delegation, repeating that pair until a
     * base context appears. The pass before the loop checks the resource wrapper before the plugin
     * one, so a PluginContext delegating to a resource context needs a loop pass. If no base
     * context is reached, or something throws, the last context reached is returned, possibly
     * still wrapped.
     */
    public static Context unwrapToBaseContext(Context context) {
        try {
            if (ContextUtils.isResContext(context)) {
                context = ContextUtils.unwrapResContext(context);
            }
            if (context instanceof PluginContext) {
                context = ((PluginContext) context).getDelegatedContext();
            }
            if (isBaseContext(context)) {
                return context;
            }
            // Peel off at most a few more wrapper layers
            for (int i = 0; i < 5; i++) {
                if (ContextUtils.isResContext(context)) {
                    context = ContextUtils.unwrapResContext(context);
                }
                if (context instanceof PluginContext) {
                    context = ((PluginContext) context).getDelegatedContext();
                }
                if (isBaseContext(context)) {
                    return context;
                }
            }
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
        return context;
    }

    /**
     * Passes the context through when the SDK is uninitialized, wrapping is off, or it is already
     * base. Otherwise it performs one unwrap through the helper matching the wrapper kind.
     */
    @NonNull
    public static Context unwrapContext(Context context) {
        if (!checkSdkEnabled()) {
            return context;
        }
        if (!ServiceProvider.get(ConfigService.class).isContextWrapEnabled()) {
            return context;
        }
        if (isBaseContext(context)) {
            return context;
        }
        // Unlike unwrapToBaseContext, this does not loop. checkUnwrapped only reports a result
        // that is still wrapped.
        return checkUnwrapped(isDelegatedContext(context) ? ContextWrapperHelper.unwrapContext(context) : ContextUtils.unwrapContextIfNeed(context));
    }

    /**
     * Peels exactly one ContextWrapper layer. Any other context is returned as is.
     */
    private static Context unwrapBaseContext(Context context) {
        if (context instanceof ContextWrapper) {
            return ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    /**
     * A framework ContextThemeWrapper is read through a reflective call, giving 0 when that yields
     * null. AppCompat's wrapper has a public getter. Every other context gives 0.
     */
    public static int getThemeResId(Context context) {
        Object value;
        if (context instanceof ContextThemeWrapper) {
            value = ReflectUtils.callMethod(context, PackedStringDecoder.decode(new byte[]{}, 214), PackedStringDecoder.decode(new byte[]{}, 114));
            if (value != null) {
                return ((Integer) value).intValue();
            }
            return 0;
        } else if (context instanceof androidx.appcompat.view.ContextThemeWrapper) {
            return ((androidx.appcompat.view.ContextThemeWrapper) context).getThemeResId();
        } else {
            return 0;
        }
    }

    /**
     * Tries the context itself, then its unwrapped form (subject to the same enable checks as
     * unwrapContext), then falls back to ActivityMonitor's current activity, which need not be
     * related to the given context.
     */
    @Nullable
    public static Activity getActivity(@Nullable Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        context = unwrapContext(context);
        if (context instanceof Activity) {
            return (Activity) context;
        }
        ActivityMonitor.getInstance();
        return ActivityMonitor.getCurrentActivity();
    }

    /**
     * Cleanup for the activity is left entirely to ContextUtils.onDestroy.
     */
    public static void releaseActivity(Activity activity) {
        ContextUtils.onDestroy(activity);
    }

    /**
     * Writes one boolean into a private (mode 0) preferences file with apply(), so the write is
     * asynchronous. Any failure, such as a null context, is only logged.
     */
    public static void putSharedBoolean(Context context, boolean z) {
        try {
            context.getSharedPreferences(StringDecoder.decode(new byte[]{}, 4), 0).edit().putBoolean(PackedStringDecoder.decode(new byte[]{}, 82), z).apply();
        } catch (Throwable throwable) {
            Logger2.printStackTrace(throwable);
        }
    }

    /**
     * Gated like unwrapContext. The helper is chosen by ContextWrapperHelper.isEnabled(), and the
     * result's kind is then checked by reportContextMismatch.
     */
    @NonNull
    public static Context wrapContextIfNeed(Context context) {
        if (!checkSdkEnabled()) {
            return context;
        }
        if (!ServiceProvider.get(ConfigService.class).isContextWrapEnabled()) {
            return context;
        }
        if (ContextWrapperHelper.isEnabled()) {
            context = ContextWrapperHelper.wrapContextIfNeed(context);
        } else {
            context = ContextUtils.wrapContextIfNeed(context);
        }
        return reportContextMismatch(context);
    }

    /**
     * Reports a context that is still a resource or plugin wrapper after unwrapping. The context
     * is returned either way, and the detail flag shapes the message.
     */
    private static Context checkUnwrapped(Context context) {
        if (ContextUtils.isResContext(context) || (context instanceof PluginContext)) {
            boolean detailed = ServiceProvider.get(ConfigService.class).isReportDetailEnabled();
            StringBuilder append = new StringBuilder(StringDecoder.decode(new byte[]{}, 106)).append(context.getClass().getName());
            String message = StringBuilderHelper.appendAndFinish(new byte[]{}, 147, append, detailed);
            ServiceProvider.reportSdkCaughtException(new RuntimeException(message));
        }
        return context;
    }

    /**
     * Only fills an empty cache. Passing null while the cache is empty leaves it empty.
     */
    public static void setApplication(Application application) {
        if (ContextHelper.application == null) {
            ContextHelper.application = application;
        }
    }

    /**
     * The inflater's context is the wrapped one. The two reflected fields are cleared only when
     * that context is a resource context.
     */
    public static LayoutInflater getLayoutInflater(Context context) {
        context = wrapContextIfNeed(context);
        if (ContextUtils.isResContext(context)) {
            LayoutInflater inflater = LayoutInflater.from(context);
            resetFactories(inflater);
            return inflater;
        }
        return LayoutInflater.from(context);
    }

    /**
     * The inflater comes from the first context's base and is cloned for the second context.
     * cloneInContext returns a new instance, so the clearing touches only the clone.
     */
    public static LayoutInflater cloneLayoutInflater(Context context, Context context2) {
        LayoutInflater cloneInContext = LayoutInflater.from(unwrapBaseContext(context)).cloneInContext(context2);
        resetFactories(cloneInContext);
        return cloneInContext;
    }

    /**
     * Sets two fields of the given inflater to null through ReflectUtils.
     */
    private static void resetFactories(LayoutInflater layoutInflater) {
        ReflectUtils.setField(layoutInflater, StringDecoder.decode(new byte[]{}, 227), null);
        ReflectUtils.setField(layoutInflater, PackedStringDecoder.decode(new byte[]{}, 21), null);
    }

    /**
     * Returns the value cast when it is an Application. Otherwise it reports the class name (or
     * the text null) plus the wrap-enabled flag, and returns null even for a non-null context.
     */
    private static Application reportNonApplication(Context context) {
        if (context instanceof Application) {
            return (Application) context;
        }
        boolean detailed = ServiceProvider.get(ConfigService.class).isReportDetailEnabled();
        StringBuilder append = new StringBuilder(PackedStringDecoder.decode(new byte[]{}, 204));
        append.append(context != null ? context.getClass().getName() : null);
        StringBuilderHelper.appendIfEnabled(new byte[]{}, 70, append, detailed);
        append.append(StringDecoder.decode(new byte[]{}, 237)).append(ServiceProvider.get(ConfigService.class).isContextWrapEnabled());
        ServiceProvider.reportSdkCaughtException(new RuntimeException(append.toString()));
        return null;
    }

    /**
     * The expected kind depends on the mode: a PluginContext when ContextWrapperHelper is enabled,
     * a resource context otherwise. A mismatch is reported, and the context is returned unchanged.
     */
    @NonNull
    private static Context reportContextMismatch(Context context) {
        if (ContextWrapperHelper.isEnabled() && !isDelegatedContext(context)) {
            boolean detailed = ServiceProvider.get(ConfigService.class).isReportDetailEnabled();
            StringBuilder append = new StringBuilder(StringDecoder.decode(new byte[]{}, 126)).append(context.getClass().getName());
            String message = StringBuilderHelper.appendAndBuild(new byte[]{}, 149, append, detailed);
            ServiceProvider.reportSdkCaughtException(new RuntimeException(message));
        } else if (!ContextWrapperHelper.isEnabled() && !ContextUtils.isResContext(context)) {
            boolean detailed2 = ServiceProvider.get(ConfigService.class).isReportDetailEnabled();
            StringBuilder append2 = new StringBuilder(StringDecoder.decode(new byte[]{}, 59)).append(context.getClass().getName());
            String message2 = StringBuilderHelper.appendAndBuild(new byte[]{}, 107, append2, detailed2);
            ServiceProvider.reportSdkCaughtException(new RuntimeException(message2));
        }
        return context;
    }
}
