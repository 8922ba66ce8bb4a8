// Stand-in for the Pangle SDK's com.bytedance.sdk.component.ei.chain.Errors (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.ei.chain;

public class Errors {
    public Errors() {
    }
}
