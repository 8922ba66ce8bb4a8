// Stand-in for the Pangle SDK's com.bytedance.adsdk.expression.Evaluator (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.expression;

public interface Evaluator {
    java.lang.Object evaluate(org.json.JSONObject a0, java.lang.Object[] a1);
}
