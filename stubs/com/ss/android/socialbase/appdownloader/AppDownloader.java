// Stand-in for the Pangle SDK's com.ss.android.socialbase.appdownloader.AppDownloader (the SDK is not in this build): only the members its callers use.
package com.ss.android.socialbase.appdownloader;

public class AppDownloader {
    public AppDownloader() {
    }
    public static java.lang.Object getInstance() {
        return null;
    }
    public static boolean installApp(android.content.Context a0, int a1) {
        return false;
    }
}
