// Stand-in for the Pangle SDK's com.ss.android.socialbase.downloader.depend.IntentInterceptor (the SDK is not in this build): only the members its callers use.
package com.ss.android.socialbase.downloader.depend;

public class IntentInterceptor {
    public IntentInterceptor() {
    }
    public boolean intercept(android.content.Intent a0) {
        return false;
    }
}
