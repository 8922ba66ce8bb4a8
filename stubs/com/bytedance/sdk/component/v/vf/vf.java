// Stand-in for the Pangle SDK's com.bytedance.sdk.component.v.vf.vf (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.v.vf;

// A request's callback.
public abstract class vf {
    public abstract void vf(com.bytedance.sdk.component.fileCache.qv request, com.bytedance.sdk.component.network.s_2 response);

    public abstract void vf(com.bytedance.sdk.component.fileCache.qv request, java.io.IOException error);
}
