// Stand-in for the Pangle SDK's com.ss.android.socialbase.appdownloader.provider.ExtraInfoProvider (the SDK is not in this build): only the members its callers use.
package com.ss.android.socialbase.appdownloader.provider;

public class ExtraInfoProvider {
    public ExtraInfoProvider() {
    }
    public java.util.Map getExtraInfo(java.lang.Object a0) {
        return null;
    }
}
