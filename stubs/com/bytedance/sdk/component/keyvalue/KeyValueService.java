// Stand-in for the Pangle SDK's com.bytedance.sdk.component.keyvalue.KeyValueService (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.keyvalue;

public interface KeyValueService {
    boolean getBoolean(java.lang.String a0);
    int getInt(java.lang.String a0);
    long getLong(java.lang.String a0);
    java.lang.String getString(java.lang.String a0);
    void putString(java.lang.String a0, java.lang.String a1);
}
