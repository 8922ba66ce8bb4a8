// Stand-in for the Pangle SDK's com.bykv.vk.openvk.api.proto.Bridge (the SDK is not in this build): only the members its callers use.
package com.bykv.vk.openvk.api.proto;

public class Bridge {
    public Bridge() {
    }
    public <T> T call(int a0, com.bykv.vk.openvk.api.proto.ValueSet a1, java.lang.Class<T> a2) {
        return null;
    }
    public com.bykv.vk.openvk.api.proto.PluginValueSet values() {
        return null;
    }
}
