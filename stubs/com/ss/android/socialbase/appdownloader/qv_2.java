// Stand-in for the Pangle SDK's com.ss.android.socialbase.appdownloader.qv_2 (the SDK is not in this build): only the members its callers use.
package com.ss.android.socialbase.appdownloader;

public class qv_2 {
    public qv_2() {
    }
    public static java.lang.Object vf(android.content.Context a0, int a1) {
        return null;
    }
}
