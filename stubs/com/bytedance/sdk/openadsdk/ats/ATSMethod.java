// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.ats.ATSMethod annotation (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.ats;

public @interface ATSMethod {
    int value() default 0;
}
