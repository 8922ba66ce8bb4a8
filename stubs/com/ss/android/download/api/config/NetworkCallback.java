// Stand-in for the Pangle SDK's com.ss.android.download.api.config.NetworkCallback (the SDK is not in this build): only the members its callers use.
package com.ss.android.download.api.config;

public class NetworkCallback<T0> {
    public NetworkCallback() {
    }
    public void onError(java.lang.Throwable a0) {
    }
    public void onResponse(java.lang.String a0) {
    }
}
