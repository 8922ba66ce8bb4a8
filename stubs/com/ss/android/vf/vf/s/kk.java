// Stand-in for the Pangle SDK's com.ss.android.vf.vf.s.kk (the SDK is not in this build): only the members its callers use.
package com.ss.android.vf.vf.s;

public class kk extends com.ss.android.download.api.config.DeepLinkCallback {
    public kk() {
    }
}
