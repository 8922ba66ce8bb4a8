// Stand-in for the Pangle SDK's com.bytedance.sdk.component.network.s_2 (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.network;

public class s_2 {
    public s_2() {
    }
    public boolean ei() {
        return false;
    }
    public java.lang.String qv() {
        return null;
    }
    public java.lang.String b() {
        return null;
    }
}
