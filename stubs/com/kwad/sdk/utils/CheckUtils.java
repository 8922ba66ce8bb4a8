// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.utils.CheckUtils: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.utils;

public class CheckUtils {
    public CheckUtils() {}
    public static void checkNotNull(android.content.Context p0) {}
    public static void checkAllNotNull(java.lang.String p0, com.kwad.sdk.core.videocache.CacheInfo p1) {}
    public static void checkNotEmpty(java.lang.String p0) {}
    public static void checkNotNull(android.database.sqlite.SQLiteDatabase p0) {}
}
