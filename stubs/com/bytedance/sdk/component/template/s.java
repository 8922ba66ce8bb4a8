// Stand-in for the Pangle SDK's com.bytedance.sdk.component.template.s (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.template;

public class s {
    public java.lang.Object vf;
    public s() {
    }
}
