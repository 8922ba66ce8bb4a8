// Stand-in for the Pangle SDK's com.ss.android.socialbase.downloader.downloader.m (the SDK is not in this build): only the members its callers use.
package com.ss.android.socialbase.downloader.downloader;

public class m {
    public m() {
    }
}
