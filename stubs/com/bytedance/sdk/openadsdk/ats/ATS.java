// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.ats.ATS annotation (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.ats;

public @interface ATS {
    String value() default "";
    boolean single() default false;
}
