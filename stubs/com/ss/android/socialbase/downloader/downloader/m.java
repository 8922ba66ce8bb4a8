// Stand-in for the Pangle SDK's com.ss.android.socialbase.downloader.downloader.m (the SDK is not in this build): only the members its callers use.
package com.ss.android.socialbase.downloader.downloader;

public class m {
    private static android.content.Context context;
    public m() {
    }
    public static java.lang.Object vf(android.content.Context a0) {
        context = a0;
        return null;
    }
    public static android.content.Context zg() {
        return context;
    }
}
