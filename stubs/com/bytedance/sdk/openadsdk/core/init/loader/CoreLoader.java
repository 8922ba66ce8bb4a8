// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.init.loader.CoreLoader (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.init.loader;

public class CoreLoader {
    public CoreLoader() {
    }
    public static void load() {
    }
}
