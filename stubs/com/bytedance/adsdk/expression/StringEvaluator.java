// Stand-in for the Pangle SDK's com.bytedance.adsdk.expression.StringEvaluator (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.expression;

public class StringEvaluator {
    public StringEvaluator() {
    }
}
