// Stand-in for the Pangle SDK's com.bytedance.sdk.component.utils.ScriptUtils (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.utils;

public class ScriptUtils {
    public ScriptUtils() {
    }
    public static void injectScript(android.webkit.WebView a0, java.lang.String a1) {
    }
}
