// Stand-in for the Pangle SDK's com.bytedance.adsdk.expression.parser.node.ExpressionNode (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.expression.parser.node;

public interface ExpressionNode {
    java.lang.Object evaluate(java.util.Map<java.lang.String, org.json.JSONObject> a0);
    com.bytedance.adsdk.expression.parser.types.ValueType getResultType();
    java.lang.String toExpressionString();
    default java.lang.Object type() {
        return null;
    }
}
