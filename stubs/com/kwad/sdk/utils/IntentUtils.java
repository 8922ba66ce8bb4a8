// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.utils.IntentUtils: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.utils;

public class IntentUtils {
    public IntentUtils() {}
    public static android.app.PendingIntent createBroadcastIntent(android.content.Context p0, int p1, android.content.Intent p2) { return null; }
    public static android.app.PendingIntent createInstallIntent(android.content.Context p0, java.io.File p1, java.lang.Object p2, java.lang.Object p3) { return null; }
    public static android.app.PendingIntent createLaunchIntent(android.content.Context p0, java.lang.Object p1, java.lang.Object p2) { return null; }
}
