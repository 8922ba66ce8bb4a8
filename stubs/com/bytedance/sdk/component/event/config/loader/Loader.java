// Stand-in for the Pangle SDK's com.bytedance.sdk.component.event.config.loader.Loader (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.event.config.loader;

public class Loader {
    public Loader() {
    }
    public static void load(org.json.JSONObject a0) {
    }
}
