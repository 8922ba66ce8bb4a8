// Stand-in for the Pangle SDK's com.bytedance.adsdk.ugeno.core.resource.ResourceHolder (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.ugeno.core.resource;

public class ResourceHolder {
    public ResourceHolder() {
    }
}
