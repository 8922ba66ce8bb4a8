// Stand-in for the Pangle SDK's com.bytedance.adsdk.ugeno.expression.Expression (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.ugeno.expression;

public class Expression {
    public Expression() {
    }
    public com.bytedance.adsdk.ugeno.expression.Expression.Evaluator parse(java.lang.String a0) {
        return null;
    }
    public static class Evaluator {
        public Evaluator() {
        }
        public java.lang.Object evaluate(org.json.JSONObject a0) {
            return null;
        }
    }
}
