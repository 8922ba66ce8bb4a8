// Stand-in for the Pangle SDK's com.bytedance.adsdk.expression.ValueEvaluator (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.expression;

public class ValueEvaluator implements Evaluator {
    public ValueEvaluator() {
    }
    @Override
    public Object evaluate(org.json.JSONObject a0, Object[] a1) {
        return null;
    }
}
