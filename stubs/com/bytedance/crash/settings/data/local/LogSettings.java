// Stand-in for the Pangle SDK's com.bytedance.crash.settings.data.local.LogSettings (the SDK is not in this build): only the members its callers use.
package com.bytedance.crash.settings.data.local;

public class LogSettings {
    public LogSettings() {
    }
}
