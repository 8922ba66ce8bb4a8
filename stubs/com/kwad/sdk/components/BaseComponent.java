// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.components.BaseComponent: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.components;

public class BaseComponent {
    public java.lang.Object egidPolicySwitch;
    public BaseComponent() {}
    public void onFailed(int p0, java.lang.String p1) {}
    public void onSuccess(java.lang.String p0, java.lang.String p1) {}
    public int priority() { return 0; }
    public void setLastUpdateTime(long p0) {}
    public void setEgid(java.lang.String p0) {}
    public java.lang.Class getComponentsType() { return null; }
    public void init(android.content.Context p0) {}
    public java.lang.String getDeviceId() { return ""; }
    public boolean isDfpIdForced() { return false; }
    public com.kwad.sdk.core.crypto.RequestCodec getStrategy() { return null; }
}
