// Stand-in for the Pangle SDK's com.ss.android.download.api.config.DeepLinkCallback (the SDK is not in this build): only the members its callers use.
package com.ss.android.download.api.config;

public class DeepLinkCallback {
    public DeepLinkCallback() {
    }
}
