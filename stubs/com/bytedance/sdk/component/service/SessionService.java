// Stand-in for the Pangle SDK's com.bytedance.sdk.component.service.SessionService (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.service;

public class SessionService {
    public SessionService() {
    }
    public android.content.SharedPreferences getPreferences(String name) {
        return null;
    }
    public com.bytedance.sdk.component.storage.api.Encoder getEncoder(int a0) {
        return null;
    }
}
