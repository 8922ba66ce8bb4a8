// Stand-in for the Pangle SDK's com.bytedance.sdk.component.loader.LoadListener (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.loader;

public class LoadListener {
    public LoadListener() {
    }
    public LoadListener(com.bytedance.sdk.component.image.NetResponse a0) {
    }
}
