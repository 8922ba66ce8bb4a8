// Stand-in for the Pangle SDK's com.bytedance.adsdk.ugeno.ExpressionRegistry (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.ugeno;

public class ExpressionRegistry {
    public ExpressionRegistry() {
    }
    public static java.lang.Object getInstance() {
        return null;
    }
}
