// Stand-in for the Pangle SDK's com.ss.android.download.api.config.SwitchProvider (the SDK is not in this build): only the members its callers use.
package com.ss.android.download.api.config;

public class SwitchProvider {
    public SwitchProvider() {
    }
    public boolean isOn() {
        return false;
    }
}
