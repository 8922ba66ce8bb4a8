// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.ugeno.component.s.DefaultItemEvents (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.component.s;

public class DefaultItemEvents {
    public DefaultItemEvents() {
    }
}
