// Stand-in for the Pangle SDK's com.bytedance.dr.impl.BaseOaidService (the SDK is not in this build): only the members its callers use.
package com.bytedance.dr.impl;

public class BaseOaidService<T0> {
    public BaseOaidService() {
    }
    public BaseOaidService(java.lang.String a0) {
    }
    public com.bytedance.bdtracker.ServiceConnector.ServiceCallback<com.bytedance.dr.aidl.IVersionQuery, java.lang.String> buildCallback() {
        return null;
    }
    public android.content.Intent buildIntent(android.content.Context a0) {
        return null;
    }
    public com.bytedance.bdtracker.ServiceConnector.ServiceCallback<com.bytedance.dr.aidl.IVersionTwoQuery, java.lang.String> createCallback() {
        return null;
    }
    public java.lang.String getName() {
        return null;
    }
    public com.bytedance.dr.OaidApi.OaidResult getOaid(android.content.Context a0) {
        return null;
    }
}
