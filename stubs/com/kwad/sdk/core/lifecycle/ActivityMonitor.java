// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.lifecycle.ActivityMonitor: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.lifecycle;

public class ActivityMonitor {
    private static final ActivityMonitor sInstance = new ActivityMonitor();
    public ActivityMonitor() {}
    public static void init() {}
    public static void register(com.kwad.sdk.core.lifecycle.ActivityCallback p0) {}
    public static boolean isAppOnForeground() { return false; }
    public static void unregister(com.kwad.sdk.core.lifecycle.ActivityCallback p0) {}
    public static com.kwad.sdk.core.lifecycle.ActivityMonitor getInstance() { return sInstance; }
    public static void unregisterListener(com.kwad.sdk.core.lifecycle.ActivityCallback p0) {}
    public static void unregisterListener(com.kwad.sdk.core.lifecycle.ActivityListener p0) {}
    public static android.app.Activity getCurrentActivity() { return null; }
    public static void registerListener(com.kwad.sdk.core.lifecycle.ActivityListener p0) {}
    public static java.lang.Object addCallback(com.kwad.sdk.core.lifecycle.ActivityCallback p0) { return null; }
    public android.app.Application getApplication() { return null; }
}
