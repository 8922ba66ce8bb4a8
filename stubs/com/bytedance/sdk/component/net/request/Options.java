// Stand-in for the Pangle SDK's com.bytedance.sdk.component.net.request.Options (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.net.request;

public class Options {
    public Options() {
    }
}
