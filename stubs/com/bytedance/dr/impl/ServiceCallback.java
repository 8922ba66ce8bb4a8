// Stand-in for the Pangle SDK's com.bytedance.dr.impl.ServiceCallback (the SDK is not in this build): only the members its callers use.
package com.bytedance.dr.impl;

public class ServiceCallback<T0, T1> {
    public ServiceCallback() {
    }
}
