// Stand-in for the Pangle SDK's com.bytedance.adsdk.expression.parser.node.TernaryBuilder (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.expression.parser.node;

public interface TernaryBuilder {
    java.lang.Object evaluate(java.util.Map<java.lang.String, org.json.JSONObject> a0);
    com.bytedance.adsdk.expression.parser.types.ValueType getResultType();
    void setCondition(com.bytedance.adsdk.expression.parser.node.ExpressionNode a0);
    void setFalseBranch(com.bytedance.adsdk.expression.parser.node.ExpressionNode a0);
    void setTrueBranch(com.bytedance.adsdk.expression.parser.node.ExpressionNode a0);
    java.lang.String toExpressionString();
}
