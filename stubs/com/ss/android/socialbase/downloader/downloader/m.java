// Stand-in for the Pangle SDK's com.ss.android.socialbase.downloader.downloader.m (the SDK is not in this build): only the members its callers use.
package com.ss.android.socialbase.downloader.downloader;

public class m {
    public m() {
    }
    public static java.lang.Object vf(android.content.Context a0) {
        return null;
    }
    public static java.lang.Object zg() {
        return null;
    }
}
