// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.utils.SharedPrefsUtils: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.utils;

public class SharedPrefsUtils {
    public SharedPrefsUtils() {}
    public static android.content.SharedPreferences getSharedPreferences(java.lang.String p0) { return null; }
}
