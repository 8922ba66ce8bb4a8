// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.ats.ATSMethod (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.ats;

public class ATSMethod {
    public ATSMethod() {
    }
}
