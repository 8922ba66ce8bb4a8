// Stand-in for the Pangle SDK's com.bykv.vk.openvk.api.proto.T (the SDK is not in this build): only the members its callers use.
package com.bykv.vk.openvk.api.proto;

public class T {
    public T() {
    }
}
