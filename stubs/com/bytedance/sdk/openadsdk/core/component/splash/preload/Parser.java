// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.component.splash.preload.Parser (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash.preload;

public class Parser {
    public Parser() {
    }
}
