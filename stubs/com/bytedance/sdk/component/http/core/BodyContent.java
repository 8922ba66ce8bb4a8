// Stand-in for the Pangle SDK's com.bytedance.sdk.component.http.core.BodyContent (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.http.core;

public class BodyContent {
    public BodyContent() {
    }
}
