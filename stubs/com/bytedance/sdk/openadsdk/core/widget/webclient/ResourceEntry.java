// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.widget.webclient.ResourceEntry (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.widget.webclient;

public class ResourceEntry {
    public ResourceEntry() {
    }
}
