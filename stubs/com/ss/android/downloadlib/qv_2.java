// Stand-in for the Pangle SDK's com.ss.android.downloadlib.qv_2 (the SDK is not in this build): only the members its callers use.
package com.ss.android.downloadlib;

public class qv_2 {
    public qv_2() {
    }
}
