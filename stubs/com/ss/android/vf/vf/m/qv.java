// Stand-in for the Pangle SDK's com.ss.android.vf.vf.m.qv (the SDK is not in this build): only the members its callers use.
package com.ss.android.vf.vf.m;

public class qv {
    public qv() {
    }
}
