// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.context.ContextWrapperHelper: wrapping of contexts for a dynamically
// loaded SDK plugin. The SDK is built into the app here, so wrapping is off and contexts pass through; a plugin context is
// unwrapped to the context it delegates to.
package com.kwad.sdk.context;

import android.content.Context;

import com.kwad.library.context.PluginContext;

public final class ContextWrapperHelper {
    private ContextWrapperHelper() {}

    public static boolean isEnabled() {
        return false;
    }

    public static Context wrapContextIfNeed(Context context) {
        return context;
    }

    public static Context unwrapContext(Context context) {
        if (context instanceof PluginContext) {
            Context delegated = ((PluginContext) context).getDelegatedContext();
            return delegated != null ? delegated : context;
        }
        return context;
    }

    public static Context getAppContext(Context context) {
        Context unwrapped = unwrapContext(context);
        return unwrapped == null ? null : unwrapped.getApplicationContext();
    }
}
