// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.context.SdkConfigHolder: the SDK's init state; the stand-in SDK's init
// always completes, so it reads as initialized.
package com.kwad.sdk.context;

public final class SdkConfigHolder {
    private static final SdkConfigHolder INSTANCE = new SdkConfigHolder();

    private SdkConfigHolder() {}

    public static SdkConfigHolder getInstance() {
        return INSTANCE;
    }

    public boolean isInitialized() {
        return true;
    }
}
