// Stand-in for the Pangle SDK's com.bykv.vk.openvk.api.proto.ValueSet (the SDK is not in this build): only the members its callers use.
package com.bykv.vk.openvk.api.proto;

public class ValueSet {
    public ValueSet() {
    }
    public java.lang.String stringValue(int a0) {
        return null;
    }
    public static class ValueGetter {
        public ValueGetter() {
        }
        public java.lang.Object get() {
            return null;
        }
    }
}
