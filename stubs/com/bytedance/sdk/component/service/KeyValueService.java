// Stand-in for the Pangle SDK's com.bytedance.sdk.component.service.KeyValueService (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.service;

public class KeyValueService {
    public KeyValueService() {
    }
    public int queryInt(java.lang.String a0) {
        return 0;
    }
}
