// Stand-in for the Pangle SDK's com.bytedance.sdk.component.adexpress.dynamic.flex.WeightDistributor (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.adexpress.dynamic.flex;

public class WeightDistributor {
    public WeightDistributor() {
    }
    public static java.lang.Object distribute(float a0) {
        return null;
    }
    public static java.lang.Object distribute(float a0, java.util.List a1) {
        return null;
    }
}
