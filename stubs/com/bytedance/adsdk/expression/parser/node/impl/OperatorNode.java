// Stand-in for the Pangle SDK's com.bytedance.adsdk.expression.parser.node.impl.OperatorNode (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.expression.parser.node.impl;

public class OperatorNode implements com.bytedance.adsdk.expression.parser.node.ExpressionNode {
    public OperatorNode() {
    }
    public OperatorNode(com.bytedance.adsdk.expression.parser.operator.Operator a0) {
    }
    @Override
    public Object evaluate(java.util.Map<String, org.json.JSONObject> a0) {
        return null;
    }
    @Override
    public com.bytedance.adsdk.expression.parser.types.ValueType getResultType() {
        return null;
    }
    @Override
    public String toExpressionString() {
        return null;
    }
}
