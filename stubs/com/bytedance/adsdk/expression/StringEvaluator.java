// Stand-in for the Pangle SDK's com.bytedance.adsdk.expression.StringEvaluator (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.expression;

public class StringEvaluator implements Evaluator {
    public StringEvaluator() {
    }
    @Override
    public Object evaluate(org.json.JSONObject a0, Object[] a1) {
        return null;
    }
}
