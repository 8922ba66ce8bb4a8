// Stand-in for the Pangle SDK's com.ss.android.socialbase.downloader.qv.bz (the SDK is not in this build): only the members its callers use.
package com.ss.android.socialbase.downloader.qv;

public class bz {
    public bz() {
    }
    public android.net.Uri vf(java.lang.String a0, java.lang.String a1) {
        return null;
    }
}
