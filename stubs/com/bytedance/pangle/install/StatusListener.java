// Stand-in for the Pangle SDK's com.bytedance.pangle.install.StatusListener (the SDK is not in this build): only the members its callers use.
package com.bytedance.pangle.install;

public class StatusListener {
    public StatusListener() {
    }
}
