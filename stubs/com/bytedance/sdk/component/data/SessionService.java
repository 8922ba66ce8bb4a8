// Stand-in for the Pangle SDK's com.bytedance.sdk.component.data.SessionService (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.data;

public class SessionService {
    public SessionService() {
    }
    public void onActivityStopped() {
    }
}
